// Stand-in for QuickSDK's sign-in: login signs in a local guest account that it makes.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User
{
	private static final User instance = new User();

	private UserInfo userInfo;

	public static User getInstance()
	{
		return instance;
	}

	public void login(Activity activity)
	{
		if(userInfo == null)
		{
			userInfo = new UserInfo("guest-" + UUID.randomUUID().toString().substring(0, 8), UUID.randomUUID().toString());
		}
		QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
	}

	public void logout(Activity activity)
	{
		userInfo = null;
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole)
	{
		Log.d("QuickSDK", (isCreateRole ? "role created: " : "role updated: ") + roleInfo);
	}
}
