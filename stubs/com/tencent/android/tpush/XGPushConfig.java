// Stand-in for Tencent XG push: the access id, access key and token, kept in the app's SharedPreferences.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig
{
	static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences("XGPush", Context.MODE_PRIVATE);
	}

	public static void setAccessId(Context context, long accessId)
	{
		prefs(context).edit().putLong("accessId", accessId).apply();
	}

	public static void setAccessKey(Context context, String accessKey)
	{
		prefs(context).edit().putString("accessKey", accessKey).apply();
	}

	public static String getToken(Context context)
	{
		return prefs(context).getString("token", null);
	}
}
