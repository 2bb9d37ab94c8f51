// Stand-in for QuickSDK: what the channel tells the game about logout.
package com.quicksdk.notifier;

public interface LogoutNotifier
{
	void onSuccess();

	void onFailed(String message, String trace);
}
