// Stand-in for QuickSDK: what the channel tells the game about exit.
package com.quicksdk.notifier;

public interface ExitNotifier
{
	void onSuccess();

	void onFailed(String message, String trace);
}
