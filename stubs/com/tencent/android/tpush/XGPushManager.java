// Stand-in for Tencent XG push: the device's side of registration, alias and tags; no push server is reached.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager
{
	private static XGPushNotifactionCallback notifactionCallback;

	/**
	 * The callback runs and the token is made before this method returns, unlike XG push, which
	 * answers asynchronously once its server has registered the device.
	 */
	public static void registerPush(Context context, XGIOperateCallback callback)
	{
		SharedPreferences prefs = XGPushConfig.prefs(context);
		if(prefs.getLong("accessId", 0) == 0 || prefs.getString("accessKey", "").isEmpty())
		{
			callback.onFail(null, -1, "access id or access key not set");
			return;
		}
		String token = XGPushConfig.getToken(context);
		if(token == null)
		{
			token = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("token", token).apply();
		}
		callback.onSuccess(token, 0);
	}

	// The account "*" unbinds the alias.
	public static void registerPush(Context context, String account, XGIOperateCallback callback)
	{
		SharedPreferences.Editor editor = XGPushConfig.prefs(context).edit();
		if("*".equals(account))
		{
			editor.remove("alias").apply();
		}
		else
		{
			editor.putString("alias", account).apply();
		}
		if(callback != null)
		{
			callback.onSuccess(account, 0);
		}
	}

	public static void registerPush(Context context, String account)
	{
		registerPush(context, account, null);
	}

	public static void unregisterPush(Context context)
	{
		XGPushConfig.prefs(context).edit().remove("token").apply();
	}

	public static void setTag(Context context, String tagName)
	{
		changeTag(context, tagName, true);
	}

	public static void deleteTag(Context context, String tagName)
	{
		changeTag(context, tagName, false);
	}

	private static void changeTag(Context context, String tagName, boolean add)
	{
		SharedPreferences prefs = XGPushConfig.prefs(context);
		Set<String> tags = new HashSet<String>(prefs.getStringSet("tags", new HashSet<String>()));
		if(add)
		{
			tags.add(tagName);
		}
		else
		{
			tags.remove(tagName);
		}
		prefs.edit().putStringSet("tags", tags).apply();
	}

	public static void setNotifactionCallback(XGPushNotifactionCallback callback)
	{
		notifactionCallback = callback;
	}

	public static XGPushNotifactionCallback getNotifactionCallback()
	{
		return notifactionCallback;
	}

	public static void onActivityStarted(Activity activity)
	{
		Log.d("XGPush", activity.getClass().getSimpleName() + " started");
	}

	public static void onActivityStoped(Activity activity)
	{
		Log.d("XGPush", activity.getClass().getSimpleName() + " stopped");
	}
}
