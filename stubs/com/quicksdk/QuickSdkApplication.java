// Stand-in for QuickSDK: the Application that the game's own Application extends.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application
{
}
