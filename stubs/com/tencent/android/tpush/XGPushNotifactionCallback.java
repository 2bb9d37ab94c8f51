// Stand-in for Tencent XG push: hands a delivered message to the game.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback
{
	void handleNotify(XGNotifaction notification);
}
