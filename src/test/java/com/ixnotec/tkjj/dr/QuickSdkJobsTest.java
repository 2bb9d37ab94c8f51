package com.ixnotec.tkjj.dr;

import static com.ixnotec.tkjj.dr.StartAndDeviceTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickSdkJobsTest
{
	/**
	 * serverID is a number and gameRoleLevel is a string here, yet both show up as plain text
	 * ("3", "12") in the role logs checked below.
	 */
	private static final String ROLE = "{\"serverID\":3,\"serverName\":\"S3\",\"gameRoleID\":\"r9\",\"gameRoleName\":\"Li\",\"gameRoleLevel\":\"12\"}";

	private MainActivity activity;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Init is called after setup, so initSucceedsWithProductCodeAndKey can read its answer
		// without making another call.
		activity.Init();
	}

	// The last message that reached Unity, checked to be the one EventCallback sends.
	private static JSONObject lastCallback(int callbackType, int code) throws Exception
	{
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Unity");
		// Only the newest "Unity" line is read, so a call that sends no answer leaves the previous
		// one there and the type or code check fails.
		String msg = items.get(items.size() - 1).msg;
		String prefix = "PlatformImpl.OnEventCallback: ";
		assertTrue(msg, msg.startsWith(prefix));
		// For example, "PlatformImpl.OnEventCallback: {"callbackType":2,"code":-2,"data":"SDK
		// login cancel"}" parses to type 2 and code -2.
		JSONObject json = new JSONObject(msg.substring(prefix.length()));
		assertEquals(callbackType, json.getInt("callbackType"));
		assertEquals(code, json.getInt("code"));
		return json;
	}

	@Test
	public void initSucceedsWithProductCodeAndKey() throws Exception
	{
		assertEquals("SDK init success", lastCallback(1, 0).getString("data"));
		String code = GlobalParam.Product_Code;
		GlobalParam.Product_Code = "";
		try
		{
			activity.Init();
			lastCallback(1, -1);
		}
		finally
		{
			GlobalParam.Product_Code = code;
		}
	}

	@Test
	public void loginFillsGetDataAndLogoutAnswers() throws Exception
	{
		// Before any login, GetData gives an empty JSON object.
		assertEquals("{}", activity.GetData());
		activity.Login();
		String data = lastCallback(2, 0).getString("data");
		JSONObject user = new JSONObject(activity.GetData());
		assertTrue(data, data.contains("uid=" + user.getString("userID") + " token=" + user.getString("token")));
		assertEquals("0", user.getString("channelType"));
		activity.Logout();
		lastCallback(3, 0);
	}

	@Test
	public void payReadsOrderAndRoleAndAnswersUnpaid() throws Exception
	{
		activity.Pay("{\"goodsID\":7,\"goodsName\":\"Gems\",\"cpOrderID\":\"o-42\",\"price\":\"600\",\"amount\":6,\"count\":60}", ROLE);
		assertTrue(lastCallback(4, -1).getString("data").contains("o-42"));
		String order = logs("QuickSDK");
		// Keys missing from either JSON show as empty rather than null, as Util.GetJsonValue gives
		// "" for a missing key. The text price "600" and the number amount 6 both print as ints.
		assertTrue(order, order.contains("pay goodsID=7 goodsName=Gems goodsDesc= quantifier= cpOrderID=o-42 callbackUrl= extrasParams= price=600 amount=6 count=60"
			+ " for serverID=3 serverName=S3 gameRoleID=r9 gameRoleName=Li gameUserLevel=12 gameBalance= vipLevel= partyName="));
	}

	@Test
	public void synchroDataPassesRoleAndFlag()
	{
		activity.SynchroData(true, ROLE);
		activity.SynchroData(false, ROLE);
		String log = logs("QuickSDK");
		// true logs "role created", false logs "role updated"; the JSON key gameRoleLevel is
		// reported as gameUserLevel.
		assertTrue(log, log.contains("role created: serverID=3 serverName=S3 gameRoleID=r9 gameRoleName=Li gameUserLevel=12"));
		assertTrue(log, log.contains("role updated: serverID=3"));
	}

	@Test
	public void exitAnswersAndHasNoDialog() throws Exception
	{
		activity.Exit();
		lastCallback(5, 0);
		assertFalse(activity.ExitDlgSupported());
	}

	@Test
	public void extendFunctionsRun()
	{
		assertTrue(activity.UserCenterSupported());
		activity.UserCenter();
		activity.ShowToolBar();
		activity.HideToolBar();
		// endsWith, because the same tag also holds the lifecycle lines from setup; function types
		// 102, 103 and 104 map to the three names in order.
		assertTrue(logs("QuickSDK").endsWith("function 102: user center\nfunction 103: show toolbar\nfunction 104: hide toolbar\n"));
	}

	@Test
	public void jsonValueIsTextOrEmpty()
	{
		// A number comes back as its text; a missing key and unparsable input both give "".
		assertEquals("6", Util.GetJsonValue("{\"n\":6}", "n"));
		assertEquals("", Util.GetJsonValue("{\"n\":6}", "m"));
		assertEquals("", Util.GetJsonValue("not json", "n"));
	}

	@Test
	public void callbackMessageShape() throws Exception
	{
		EventCallback.Callback(2, StatusCode.Cancel, "SDK login cancel");
		JSONObject json = lastCallback(2, -2);
		assertEquals("SDK login cancel", json.getString("data"));
		// Exactly three keys, so any extra field in the message would fail here.
		assertEquals(3, json.length());
	}
}
