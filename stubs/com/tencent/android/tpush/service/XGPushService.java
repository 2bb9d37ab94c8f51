// Stand-in for Tencent XG push: the service that receives messages; a start with the extras title, content
// and custom_content delivers one, as the push server would, to the callback set with setNotifactionCallback.
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;

public class XGPushService extends Service
{
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		if(intent != null && intent.hasExtra("content") && XGPushManager.getNotifactionCallback() != null)
		{
			XGPushManager.getNotifactionCallback().handleNotify(new XGNotifaction(this, intent.getStringExtra("title"),
				intent.getStringExtra("content"), intent.getStringExtra("custom_content")));
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
