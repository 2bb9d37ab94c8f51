// Stand-in for QuickSDK's channel functions: user center (102), show toolbar (103), hide toolbar (104).
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

public class Extend
{
	private static final Extend instance = new Extend();
	private static final int CHANNEL_TYPE = 0;
	private static final String[] FUNCTION_NAMES = { "user center", "show toolbar", "hide toolbar" };

	public static Extend getInstance()
	{
		return instance;
	}

	public int getChannelType()
	{
		// This stub always reports channel 0, whereas QuickSDK reports the channel of the build.
		return CHANNEL_TYPE;
	}

	public boolean isFunctionSupported(int functionType)
	{
		return functionType >= 102 && functionType <= 104;
	}

	public void callFunction(Activity activity, int functionType)
	{
		Log.d("QuickSDK", "function " + functionType + ": " + FUNCTION_NAMES[functionType - 102]);
	}
}
