// Stand-in for QuickSDK's billing: it takes no payment, so every order answers unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment
{
	private static final Payment instance = new Payment();

	public static Payment getInstance()
	{
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo)
	{
		Log.d("QuickSDK", "pay " + orderInfo + " for " + roleInfo);
		String cpOrderID = orderInfo.getCpOrderID();
		QuickSDK.getInstance().getPayNotifier().onFailed(cpOrderID, "order " + cpOrderID + " was not paid", "");
	}
}
