// Stand-in for the Unity engine: the activity that hosts the game, here a plain Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity
{
}
