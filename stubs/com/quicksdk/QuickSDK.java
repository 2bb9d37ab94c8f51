// Stand-in for QuickSDK: keeps the game's notifiers.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

public class QuickSDK
{
	private static final QuickSDK instance = new QuickSDK();

	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance()
	{
		return instance;
	}

	public void setInitNotifier(InitNotifier notifier)
	{
		initNotifier = notifier;
	}

	public InitNotifier getInitNotifier()
	{
		return initNotifier;
	}

	public void setLoginNotifier(LoginNotifier notifier)
	{
		loginNotifier = notifier;
	}

	public LoginNotifier getLoginNotifier()
	{
		return loginNotifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier)
	{
		logoutNotifier = notifier;
	}

	public LogoutNotifier getLogoutNotifier()
	{
		return logoutNotifier;
	}

	public void setPayNotifier(PayNotifier notifier)
	{
		payNotifier = notifier;
	}

	public PayNotifier getPayNotifier()
	{
		return payNotifier;
	}

	public void setExitNotifier(ExitNotifier notifier)
	{
		exitNotifier = notifier;
	}

	public ExitNotifier getExitNotifier()
	{
		return exitNotifier;
	}

	// The stand-in channel shows no screens, so the orientation changes nothing.
	public void setIsLandScape(boolean isLandScape)
	{
	}

	// The stand-in channel has no exit dialog of its own.
	public boolean isShowExitDialog()
	{
		return false;
	}
}
