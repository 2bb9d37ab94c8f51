/*
 * Application subclass that only runs the QuickSDK base application startup.
 */
package com.ixnotec.tkjj.dr;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();
	}
}
