// Stand-in for QuickSDK: what the channel tells the game about init.
package com.quicksdk.notifier;

public interface InitNotifier
{
	void onSuccess();

	void onFailed(String message, String trace);
}
