// Stand-in for the Unity engine: a message to the game arrives as a log line under tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String objectName, String methodName, String message)
	{
		Log.i("Unity", objectName + "." + methodName + ": " + message);
	}
}
