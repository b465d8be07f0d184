/*
 * Checks EUExApp's answers on a fresh Robolectric activity and web view for each test. It covers
 * the app's identity strings and setting and reading the user agent. It also covers reading MAC,
 * IP, network name and router MAC from a faked Wi-Fi connection, and the device id with and
 * without permission. Activity results are checked through the script the page last received.
 */
package com.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.InetAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.zywx.wbpalmstar.engine.EBrowserView;

@RunWith(RobolectricTestRunner.class)
public class EUExAppTest {
	static final String[] NONE = {};
	Activity activity;
	EBrowserView view;
	EUExApp app;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new EBrowserView(activity);
		app = new EUExApp(activity, view);
	}

	@Test
	public void appIdentity() {
		assertEquals("Hybrid App", app.getAppName(NONE));
		assertEquals("2.0.023", app.getVersionName(NONE));
		assertEquals("com.welderia.mobile", app.getPackageName(NONE));
	}

	@Test
	public void userAgent() {
		// Read before any change so that a rejected empty call and the default agent can both be
		// compared with it.
		String original = view.getSettings().getUserAgentString();
		assertEquals("0", app.setUserAgent(NONE));
		assertEquals(original, app.getUserAgent(NONE));
		assertEquals("1", app.setUserAgent(new String[] {"Agent/1"}));
		// A second agent replaces the first and still reports "1".
		assertEquals("1", app.setUserAgent(new String[] {"Agent/2"}));
		assertEquals("Agent/2", app.getUserAgent(NONE));
		// The default agent stays the original one even after setUserAgent changed the view's
		// agent.
		assertEquals(original, app.getUserAgentDefault(NONE));
	}

	private void connectWifi(String mac) throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress(mac);
		shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
		shadowOf(info).setSSID("home");
		shadowOf(info).setBSSID("10:20:30:a:b:c");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	@Test
	public void wifiFacts() throws Exception {
		connectWifi("a:b:c:1d:2e:3f");
		// Each part is padded to two digits: "a" becomes "0a", while "1d" stays as it is.
		assertEquals("0a:0b:0c:1d:2e:3f", app.getMac(NONE));
		assertEquals("192.168.1.20", app.getIp(NONE));
		// The network name comes back with its surrounding quotes.
		assertEquals("\"home\"", app.getRouteName(NONE));
		// The router MAC gets the same padding, so "10:20:30:a:b:c" becomes "10:20:30:0a:0b:0c".
		assertEquals("10:20:30:0a:0b:0c", app.getRouteMac(NONE));
	}

	@Test
	public void macOfOtherThanSixPartsIsEmpty() throws Exception {
		connectWifi("a:b:c");
		// A MAC that does not split into six parts gives an empty string rather than a padded one.
		assertEquals("", app.getMac(NONE));
	}

	@Test
	public void deviceId() {
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// With no device id set, the plugin answers "unknown".
		assertEquals("unknown", app.getDeviceIMEI(NONE));
		shadowOf(phone).setDeviceId("356938035643809");
		assertEquals("356938035643809", app.getDeviceIMEI(NONE));
		assertEquals(0, ShadowToast.shownToastCount());
		// Without the phone-state permission the answer falls back to "unknown", and exactly one
		// toast is shown.
		shadowOf(phone).setReadPhoneStatePermission(false);
		assertEquals("unknown", app.getDeviceIMEI(NONE));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void activityResult() {
		app.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("result", "ok"));
		// Request code 10001 is ignored, so nothing has been loaded into the page yet.
		assertNull(shadowOf(view).getLastLoadedUrl());
		app.onActivityResult(10000, Activity.RESULT_OK, new Intent().putExtra("result", "done"));
		// callbackToJs writes the id -1, then 0 for no further calls, then the args 0 and the JSON
		// object, which is not quoted because it is not a String.
		assertEquals("javascript:uexCallback.callback(-1,0,0,{\"result\":\"done\"});", shadowOf(view).getLastLoadedUrl());
		app.onActivityResult(10000, Activity.RESULT_CANCELED, null);
		assertEquals("javascript:uexCallback.callback(-1,0,0,{\"result\":\"cancel\"});", shadowOf(view).getLastLoadedUrl());
	}
}
