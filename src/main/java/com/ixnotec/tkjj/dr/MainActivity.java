/*
 * Unity activity that bridges the game to the QuickSDK channel SDK and to the XGPush service.
 * onCreate stores the activity and application context in static fields, registers push, and
 * forwards the event to the SDK. Every later lifecycle callback is forwarded to the SDK in the
 * same way. Init installs the notifiers that turn SDK results into EventCallback messages, then
 * starts SDK init on the UI thread. Login, Pay, SynchroData, Exit and the toolbar calls also post
 * their SDK work to the UI thread. A successful login fills the user fields that GetData returns
 * as JSON.
 */
package com.ixnotec.tkjj.dr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.tencent.android.tpush.service.XGPushService;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity
{
	/**
	 * Both are set in onCreate. The runnables and push calls read these static copies, so every
	 * method that uses them depends on onCreate having run.
	 */
	private static Activity m_activity = null;
	private static Context m_context = null;
	
	/**
	 * These three are filled only by the login success notifier and read by GetData. They stay
	 * null until then.
	 */
	private String m_userID;
	private String m_channelType; //渠道号 如Vivo..
	private String m_token;
	
	/**
	 * Reads the device ID from TelephonyManager. The call needs the phone-state permission and
	 * throws SecurityException without it.
	 */
	public String GetIMEI()
	{
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	/**
	 * Same permission rule as GetIMEI. Returns the SIM subscriber ID, which can be null when no
	 * SIM is available.
	 */
	public String GetIMSI()
	{
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}

	// 判断SD卡是否存在
	public boolean IsExternalStorageAvailable()
	{
		String state = Environment.getExternalStorageState();
		// Only the read-write mounted state counts, so a read-only mount returns false.
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	// 获取内存存储空间，返回的是字节数
	public long GetAvailableInternalMemorySize()
	{
		File rootDir = Environment.getDataDirectory();
		StatFs sf = new StatFs(rootDir.getPath());

		// Both counts are held as long before multiplying. For example, 4096-byte blocks times
		// 1,000,000 free blocks gives 4,096,000,000 bytes instead of overflowing int.
		long blockSize = sf.getBlockSize();
		long availableBlocks = sf.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	// 获取外存存储空间，返回的是字节数
	public long GetAvailableExternalMemorySize()
	{
		// Stays 0 when external storage is not mounted, so 0 means either no storage or no free
		// space.
		long result = 0;
		if(IsExternalStorageAvailable())
		{
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			long blockSize = sf.getBlockSize();
			long availableBlocks = sf.getAvailableBlocks();
			result = availableBlocks * blockSize;
		}
		return result;
	}
	
	//-------------------------------------------push interface-----------------------------------------//
	private void OnCreatePush()
	{
		//注册push服务，注册成功会向反馈信息
		XGPushManager.registerPush(m_context, new XGIOperateCallback()
		{
			@Override
			public void onSuccess(Object data, int flag)
			{
				Log.d("GameLog", "XGPush register success");
			}
 
			@Override
			public void onFail(Object data, int errCode, String msg)
			{
				Log.d("GameLog", "XGPush register fail");
			}
		});      
	   
		// Starts the push service explicitly after requesting registration. The registration
		// result above goes only to the log.
		Intent service = new Intent(m_context, XGPushService.class);
		m_context.startService(service);
		
		//通知回调
		XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {

            // Runs for each incoming notification. It logs the title, content and custom content,
            // then hands the notification back through doNotify.
            @Override
            public void handleNotify(XGNotifaction notification) {
                String title = notification.getTitle();
                String content = notification.getContent();
                String customContent = notification.getCustomContent();
                Log.d("GameLog", "XGPush notifaction: |title:" + title + " |content:" + content + " |customContent:" + customContent);

                notification.doNotify();
            }
        });
	}

	//Tencent Push
	public void SetPushAccessID(long accessID)
	{
		// Writes into XGPushConfig through the application context, so m_context must already be
		// set by onCreate.
		XGPushConfig.setAccessId(m_context, accessID);
	}

	public void SetPushAccessKey(String accessKey)
	{
		XGPushConfig.setAccessKey(m_context, accessKey);
	}

	/**
	 * Registers for push with the same logging callback as onCreate. The result is not reported to
	 * Unity.
	 */
	public void StartPush()
	{
		XGPushManager.registerPush(m_context, new XGIOperateCallback()
		{
			@Override
			public void onSuccess(Object data, int flag)
			{
				Log.d("GameLog", "XGPush register success");
			}

			@Override
			public void onFail(Object data, int errCode, String msg)
			{
				Log.d("GameLog", "XGPush register fail");
			}
		});
	}

	public void StopPush()
	{
		XGPushManager.unregisterPush(m_context);
	}

	/**
	 * Registers push under the given alias. The outcome is only logged.
	 */
	public void SetPushAlias(String alias)
	{
		XGPushManager.registerPush(m_context, alias, new XGIOperateCallback()
		{
			@Override
			public void onSuccess(Object data, int flag)
			{
				Log.d("GameLog", "XGPush set alias success");
			}

			@Override
			public void onFail(Object data, int errCode, String msg)
			{
				Log.d("GameLog", "XGPush set alias fail");
			}
		});
	}

	//params not using
	public void DelectePushAlias(String alias)
	{
		XGPushManager.registerPush(m_context, "*");
	}

	/**
	 * The whole string is passed as one tag; nothing here splits it into several.
	 */
	public void SetPushTags(String tags)
	{
		XGPushManager.setTag(m_context, tags);
	}

	public void DeletePushTags(String tags)
	{
		XGPushManager.deleteTag(m_context, tags);
	}

	public String GetPushToken()
	{
		return XGPushConfig.getToken(m_context);
	}
	
	//------------------------------quick sdk interface----------------------------------//
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The static activity and context must be set before OnCreatePush, which uses m_context,
		// and before any SDK call that reads m_activity.
		m_activity = this;
		m_context = this.getApplicationContext();

		//Tencent push
		OnCreatePush();
		// The SDK gets onCreate after push setup. The lifecycle overrides below each call super
		// first, then pass the same event to the SDK.
		Sdk.getInstance().onCreate(this);
	}
	
	@Override
    protected void onStart() 
	{
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

	@Override
    protected void onRestart() 
	{
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

	@Override
    protected void onPause() 
	{
        super.onPause();
        // Push is told the activity stopped on pause and started on resume, so its foreground
        // tracking follows pause and resume, not stop and start.
        Sdk.getInstance().onPause(this);
        
        //Tencent push
        XGPushManager.onActivityStoped(this);
    }

	@Override
    protected void onResume() 
	{
        super.onResume();
        Sdk.getInstance().onResume(this);
    
        //Tencent push
        XGPushManager.onActivityStarted(this);
    }

	@Override
    protected void onStop()	
	{
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

	@Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

	@Override
    protected void onNewIntent(Intent intent) 
	{
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the SDK along with this activity, whatever the request
        // code.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

	/**
	 * The notifiers are installed before init is posted, so the InitNotifier already exists when
	 * init reports success or failure.
	 */
	public void Init()
	{
		QuickSDK.getInstance().setInitNotifier(new InitNotifier()
		{
			@Override
			public void onSuccess() 
			{
				EventCallback.InitCallback(StatusCode.SUCCESS, "SDK init success");
			}
			
			@Override
			public void onFailed(String message, String trace) 
			{
				EventCallback.InitCallback(StatusCode.FAIL, "SDK init failed |message:"+message+"|trace:"+trace);
			}
		});
		
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) 
			{
				// Caches the user ID, token and channel type as text for GetData. For example,
				// channel type 5 becomes "5" by string concatenation.
				int channelType = Extend.getInstance().getChannelType();
				m_userID = userInfo.getUID();
				m_channelType = "" + channelType;
				m_token = userInfo.getToken();
				// The message embeds userInfo through its toString, so its text depends on the
				// UserInfo class.
				EventCallback.LoginCallback(StatusCode.SUCCESS, "SDK login success |userInfo:"+userInfo);
			}

			@Override
			public void onCancel() 
			{
				EventCallback.LoginCallback(StatusCode.Cancel, "SDK login cancel");
			}

			@Override
			public void onFailed(String message, String trace) 
			{
				EventCallback.LoginCallback(StatusCode.FAIL, "SDK login failed |message:"+message+"|trace:"+trace);
			}
		});
		
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() 
			{
				EventCallback.LogoutCallback(StatusCode.SUCCESS, "SDK logout success");
			}

			@Override
			public void onFailed(String message, String trace) 
			{
				EventCallback.LogoutCallback(StatusCode.FAIL, "SDK logout failed |message:"+message+"|trace:"+trace);
			}
		});
		
		// On success the message carries both order IDs and the extras. On cancel it carries
		// cpOrderID. The codes sent are SUCCESS, Cancel or FAIL.
		QuickSDK.getInstance().setPayNotifier(new PayNotifier(){
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) 
			{
				EventCallback.PayCallback(StatusCode.SUCCESS, "SDK pay success |sdkOrderID:"+sdkOrderID+"|cpOrderID:"+cpOrderID+"|extrasParams:"+extrasParams);
			}

			@Override
			public void onCancel(String cpOrderID) 
			{
				EventCallback.PayCallback(StatusCode.Cancel, "SDK pay cancel |cpOrderID:"+cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) 
			{
				EventCallback.PayCallback(StatusCode.FAIL, "SDK pay failed |message:"+message+"|trace:"+trace);
			}
		});

		// Reports the SDK exit outcome to Unity. Nothing here finishes the activity.
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				EventCallback.ExitSDKCallback(StatusCode.SUCCESS, "SDK exit success");
			}

			@Override
			public void onFailed(String message, String trace) {
				EventCallback.ExitSDKCallback(StatusCode.FAIL, "SDK exit failed |message:"+message+"|trace:"+trace);
			}
		});
		
		// Posted to the UI thread after all notifiers are set. Landscape is set before init, which
		// receives the product code and key from GlobalParam.
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				QuickSDK.getInstance().setIsLandScape(true);
				Sdk.getInstance().init(m_activity, GlobalParam.Product_Code, GlobalParam.Product_Key);
			}
		});
	}

	/**
	 * Login, Logout and Exit only post the SDK call to the UI thread and return at once. Their
	 * results arrive later through the notifiers set in Init.
	 */
	public void Login()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(m_activity);
			}
		});
	}

	public void Logout()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(m_activity);
			}
		});
	}
	
	/**
	 * Both arguments are JSON texts read field by field with Util.GetJsonValue, so a missing key
	 * becomes an empty string rather than an error.
	 */
	public void Pay(final String orderInfoJson, final String roleInfoJson)
	{
		runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				String goodsID = Util.GetJsonValue(orderInfoJson, "goodsID");
				String goodsName = Util.GetJsonValue(orderInfoJson, "goodsName");
				String goodsDesc = Util.GetJsonValue(orderInfoJson, "goodsDesc");
				String quantifier = Util.GetJsonValue(orderInfoJson, "quantifier");
				String cpOrderID = Util.GetJsonValue(orderInfoJson, "cpOrderID");
				String callbackUrl = Util.GetJsonValue(orderInfoJson, "callbackUrl");
				String extrasParams = Util.GetJsonValue(orderInfoJson, "extrasParams");
				String price = Util.GetJsonValue(orderInfoJson, "price");
				String amount = Util.GetJsonValue(orderInfoJson, "amount");
				String count = Util.GetJsonValue(orderInfoJson, "count");
				
				OrderInfo orderInfo = new OrderInfo();
				orderInfo.setGoodsID(goodsID);
				orderInfo.setGoodsName(goodsName);
				orderInfo.setGoodsDesc(goodsDesc);
				orderInfo.setQuantifier(quantifier);
				orderInfo.setCpOrderID(cpOrderID);
				orderInfo.setCallbackUrl(callbackUrl);
				orderInfo.setExtrasParams(extrasParams);
				// price, amount and count must hold integer text. A missing key gives "", and
				// Integer.valueOf then throws NumberFormatException on the UI thread, which
				// nothing here catches. Example: {"price":6} reads as "6" and becomes 6.
				orderInfo.setPrice(Integer.valueOf(price));
				orderInfo.setAmount(Integer.valueOf(amount));
				orderInfo.setCount(Integer.valueOf(count));

				// Role fields use the same keys as SynchroData. gameRoleLevel and gameRoleBalance
				// go to setGameUserLevel and setGameBalance.
				String serverID = Util.GetJsonValue(roleInfoJson, "serverID");
				String serverName = Util.GetJsonValue(roleInfoJson, "serverName");
				String gameRoleID = Util.GetJsonValue(roleInfoJson, "gameRoleID");
				String gameRoleName = Util.GetJsonValue(roleInfoJson, "gameRoleName");
				String gameRoleLevel = Util.GetJsonValue(roleInfoJson, "gameRoleLevel");
				String gameRoleBalance = Util.GetJsonValue(roleInfoJson, "gameRoleBalance");
				String vipLevel = Util.GetJsonValue(roleInfoJson, "vipLevel");
				String partyName = Util.GetJsonValue(roleInfoJson, "partyName");
				
				GameRoleInfo roleInfo = new GameRoleInfo();
				roleInfo.setServerID(serverID);
				roleInfo.setServerName(serverName);
				roleInfo.setGameRoleID(gameRoleID);
				roleInfo.setGameRoleName(gameRoleName);
				roleInfo.setGameUserLevel(gameRoleLevel);
				roleInfo.setGameBalance(gameRoleBalance);
				roleInfo.setVipLevel(vipLevel);
				roleInfo.setPartyName(partyName);
				
				// The payment result comes back through the PayNotifier from Init, not from this
				// call.
				Payment.getInstance().pay(m_activity, orderInfo, roleInfo);
			}
		});
	}
	
	/**
	 * Builds the role from the same JSON keys as Pay. isCreateRole is passed unchanged as the last
	 * argument of setGameRoleInfo.
	 */
	public void SynchroData(final boolean isCreateRole, final String roleInfoJson)
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String serverID = Util.GetJsonValue(roleInfoJson, "serverID");
				String serverName = Util.GetJsonValue(roleInfoJson, "serverName");
				String gameRoleID = Util.GetJsonValue(roleInfoJson, "gameRoleID");
				String gameRoleName = Util.GetJsonValue(roleInfoJson, "gameRoleName");
				String gameRoleLevel = Util.GetJsonValue(roleInfoJson, "gameRoleLevel");
				String gameRoleBalance = Util.GetJsonValue(roleInfoJson, "gameRoleBalance");
				String vipLevel = Util.GetJsonValue(roleInfoJson, "vipLevel");
				String partyName = Util.GetJsonValue(roleInfoJson, "partyName");

				GameRoleInfo roleInfo = new GameRoleInfo();
				roleInfo.setServerID(serverID);
				roleInfo.setServerName(serverName);
				roleInfo.setGameRoleID(gameRoleID);
				roleInfo.setGameRoleName(gameRoleName);
				roleInfo.setGameUserLevel(gameRoleLevel);
				roleInfo.setGameBalance(gameRoleBalance);
				roleInfo.setVipLevel(vipLevel);
				roleInfo.setPartyName(partyName);
				User.getInstance().setGameRoleInfo(m_activity, roleInfo, isCreateRole);
			}
		});
	}
	
	public void Exit()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Sdk.getInstance().exit(m_activity);
			}
		});
	}

	/**
	 * Asks QuickSDK whether it shows its own exit dialog. Unlike most SDK calls here, this one is
	 * read synchronously on the calling thread.
	 */
	public boolean ExitDlgSupported()
	{
		return QuickSDK.getInstance().isShowExitDialog();
	}

	// Extend function ids used below: 102 user center, 103 show toolbar, 104 hide toolbar
	public boolean UserCenterSupported()
	{
		// Checks support synchronously. UserCenter, ShowToolBar and HideToolBar repeat the check
		// on the UI thread and do nothing when a function is unsupported.
		return Extend.getInstance().isFunctionSupported(102);
	}

	public void UserCenter()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if(Extend.getInstance().isFunctionSupported(102))
				{
					Extend.getInstance().callFunction(m_activity, 102);
				}
			}
		});
	}

	public void ShowToolBar()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(Extend.getInstance().isFunctionSupported(103)) {
					Extend.getInstance().callFunction(m_activity, 103);
				}
			}
		});
	}

	public void HideToolBar()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(Extend.getInstance().isFunctionSupported(104)) {
					Extend.getInstance().callFunction(m_activity, 104);
				}
			}
		});
	}

	/**
	 * Returns the cached login fields as JSON, or an empty string if building it throws. Example
	 * after login: {"userID":"u1","token":"t","channelType":"5"}.
	 */
	public String GetData()
	{
		String jsonText = "";
		try
		{
			JSONObject jdata = new JSONObject();
			// A null value makes JSONObject.put remove the key, so before any login the result is
			// "{}".
			jdata.put("userID", m_userID);
			jdata.put("token", m_token);
			jdata.put("channelType", m_channelType);

			jsonText = jdata.toString();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}

		return jsonText;
	}
}
