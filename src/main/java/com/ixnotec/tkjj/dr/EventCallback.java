/*
 * Sends native SDK results to Unity. Each typed helper tags a code and message with its event kind
 * and passes them to Callback, which packs them into a JSON string and delivers it to a named
 * Unity object. The helper then logs the message.
 */
package com.ixnotec.tkjj.dr;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class EventCallback
{
	/**
	 * Both names must match a GameObject and its method in the running Unity scene for the message
	 * to arrive.
	 */
	public static final String CallbackObjectName = "PlatformImpl";	//platform to unity object name
	public static final String CallbackFunctionName = "OnEventCallback";
	
	/**
	 * These are the values of the callbackType field, which tell the Unity handler which SDK event
	 * a message answers.
	 */
	public static final int CallbackType_Init 		= 1;
	public static final int CallbackType_Login 		= 2;
	public static final int CallbackType_Logout 	= 3;
	public static final int CallbackType_Pay 		= 4;
	public static final int CallbackType_Exit 		= 5;

	public static void InitCallback(int code, String msg)
	{
		Callback(CallbackType_Init, code, msg);
		Log.d("GameLog", msg);
	}

	public static void LoginCallback(int code, String msg)
	{
		Callback(CallbackType_Login, code, msg);
		Log.d("GameLog", msg);
	}

	public static void LogoutCallback(int code, String msg)
	{
		Callback(CallbackType_Logout, code, msg);
		Log.d("GameLog", msg);
	}

	public static void PayCallback(int code, String msg)
	{
		Callback(CallbackType_Pay, code, msg);
		Log.d("GameLog", msg);
	}

	public static void ExitSDKCallback(int code, String msg)
	{
		Callback(CallbackType_Exit, code, msg);
		Log.d("GameLog", msg);
	}

	/**
	 * Example: LoginCallback(0, "SDK login success") sends {"callbackType":2,"code":0,"data":"SDK
	 * login success"}. Any error while building or sending is printed and swallowed, so callers
	 * never see it.
	 */
	public static void Callback(int callbackType, int code, Object data)
	{
		try 
		{
			JSONObject jdata = new JSONObject();

			jdata.put("callbackType", callbackType);
			jdata.put("code", code);
			jdata.put("data", data);

			UnityPlayer.UnitySendMessage(CallbackObjectName, CallbackFunctionName, jdata.toString());
		} 
		catch (Throwable e) 
		{
			e.printStackTrace();
		}
	}
}
