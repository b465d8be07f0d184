/*
 * Prints, rather than asserts, what the app plugin and the preference plugin return on a
 * Robolectric activity with a faked Wi-Fi connection and device id. It then runs PushService
 * through create, start, bind, unbind and destroy. Calls that answer through the page return null
 * here, so show prints the script the web view last loaded instead.
 */
package com.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.welderia.EUExPrenference;

import java.net.InetAddress;

import cn.jpush.android.service.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.zywx.wbpalmstar.engine.EBrowserView;

/** Does the engine's part for both plugins and Android's part for PushService, printing what each gives. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
	/**
	 * Set in run before any call to show, which reads it to find the script last sent to the page.
	 */
	EBrowserView view;

	/** Prints what the call returned or, for a call that answers through the page, the script the page got. */
	void show(String call, String result) {
		System.out.println(call + " -> " + (result != null ? result : "page got " + shadowOf(view).getLastLoadedUrl()));
	}

	@Test
	public void run() throws Exception {
		// Sends android.util.Log output, including the core's log lines, to standard output so it
		// appears next to the printed results.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		android.net.wifi.WifiInfo wifi = ShadowWifiInfo.newInstance();
		// Single-digit MAC parts exercise getMac's padding, which turns a part like "a" into "0a"
		// as EUExAppTest shows.
		shadowOf(wifi).setMacAddress("a:b:c:d:e:f");
		shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.20"));
		shadowOf(wifi).setSSID("home");
		shadowOf(wifi).setBSSID("10:20:30:40:50:60");
		// The plugin reads these values through the activity's system services, so the shadows are
		// filled before the plugin is built.
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");

		view = new EBrowserView(activity);
		EUExApp app = new EUExApp(activity, view);
		// One shared empty argument array for every call that takes no arguments.
		String[] none = {};
		show("getAppName", app.getAppName(none));
		show("getVersionName", app.getVersionName(none));
		show("getPackageName", app.getPackageName(none));
		show("getUserAgentDefault", app.getUserAgentDefault(none));
		// An empty argument list returns "0" and leaves the agent unchanged, while a given agent
		// string returns "1".
		show("setUserAgent([])", app.setUserAgent(none));
		show("setUserAgent([Example/1.0])", app.setUserAgent(new String[] {"Example/1.0"}));
		show("getUserAgent", app.getUserAgent(none));
		show("getMac", app.getMac(none));
		show("getIp", app.getIp(none));
		show("getRouteName", app.getRouteName(none));
		show("getRouteMac", app.getRouteMac(none));
		show("getDeviceIMEI", app.getDeviceIMEI(none));
		// Only request code 10000 makes the plugin call the page, so the script printed next comes
		// from this call.
		app.onActivityResult(10000, Activity.RESULT_OK, new Intent().putExtra("result", "done"));
		show("onActivityResult(10000, RESULT_OK, result=done)", null);
		// A cancelled result with no data still reaches the page, as a "cancel" result.
		app.onActivityResult(10000, Activity.RESULT_CANCELED, null);
		show("onActivityResult(10000, RESULT_CANCELED)", null);

		EUExPrenference pref = new EUExPrenference(activity, view);
		// Arguments are the preferences file, the key and the value; the apostrophe shows how the
		// callback escapes text.
		pref.putString(new String[] {"settings", "name", "it's me"});
		pref.getString(new String[] {"settings", "name", "nobody"});
		show("putString + getString", null);
		pref.putInt(new String[] {"settings", "count", "42"});
		pref.getInt(new String[] {"settings", "count", "0"});
		show("putInt + getInt", null);
		// After removal, the getString below answers with its default, "nobody".
		pref.remove(new String[] {"settings", "name"});
		pref.getString(new String[] {"settings", "name", "nobody"});
		show("remove + getString", null);

		Intent intent = new Intent("example.ACTION").putExtra("message", "hello");
		ServiceController<PushService> service = Robolectric.buildService(PushService.class, intent);
		service.create().startCommand(0, 1);
		System.out.println("PushService bound: " + service.get().onBind(intent));
		// onUnbind is called directly because only bind was done by hand, not through the
		// controller.
		service.get().onUnbind(intent);
		service.destroy();
	}
}
