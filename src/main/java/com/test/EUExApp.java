/*
 * Plugin methods that page JavaScript calls with a String[] of arguments and that return strings.
 * They report the app label, version name and package name from PackageManager. They also read or
 * set the web view's user agent, and report Wi-Fi MAC, IP, SSID and BSSID from the current
 * WifiInfo, with MAC strings normalized by macFormat. Results that arrive later go back to the
 * page through callBackPluginJs (button clicks) or callbackToJs (activity results for request code
 * 10000).
 */
package com.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.zywx.wbpalmstar.engine.EBrowserView;
import org.zywx.wbpalmstar.engine.universalex.EUExBase;

public class EUExApp extends EUExBase {

	private static final String TAG = "";
	private ViewDataVO mAddViewData;
	private ViewDataVO mAddFragmentData;
	private DemoFragment mAddFragmentView;
	private View mAddView;
	private Vibrator m_v;
	/**
	 * Only activity results that carry this request code are forwarded to the page.
	 */
	static final int mMyActivityRequestCode = 10000;
	/**
	 * Callback id that onActivityResult passes to callbackToJs; it is -1 until assigned.
	 */
	int mFuncActivityCallback = -1;
	private EBrowserView webView;
	private String userAgentDefault = "";
	private static final String CALLBACK_ON_VIEW_BUTTON_CLICK = "uexApp.onViewButtonClick";
	private static final String CALLBACK_ON_FRAGMENT_BUTTON_CLICK = "uexApp.onFragmentButtonClick";

	public EUExApp(Context context, EBrowserView eBrowserView) {
		super(context, eBrowserView);
		con = context;
		webView = eBrowserView;
		// Read before any setUserAgent call, so getUserAgentDefault keeps the original value after
		// the user agent is changed.
		userAgentDefault = webView.getSettings().getUserAgentString();
	}

	/**
	 * Used by the package and Wi-Fi lookups; getDeviceIMEI uses the base class's mContext instead.
	 */
	Context con;



    public String getAppName(String[] parm){
         
        String result = "";

        // If the package is not found, the stack trace is printed and "" is returned.
        try {
            PackageManager packageManager = con.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(con.getPackageName(), 0);
            result = (String)packageManager.getApplicationLabel(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }
    public String getVersionName(String[] parm){
         
        String result = "";

        try {
            PackageManager packageManager = con.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(con.getPackageName(), 0);
            result = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }
    public String getPackageName(String[] parm){
         
        String result = "";
        try {
            PackageManager packageManager = con.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(con.getPackageName(), 0);
            result = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }
    public String setUserAgent(String[] parm){
        // Returns "0" when no argument is given, otherwise sets parm[0] as the user agent and
        // returns "1".
        String result = "0";
        if (parm.length < 1){
        	return result;
        }
        String userAgent = parm[0];
        webView.getSettings().setUserAgentString(userAgent);
        result = "1";

        return result;
    }
    public String getUserAgent(String[] parm){
        return webView.getSettings().getUserAgentString();
    }
    public String getUserAgentDefault(String[] parm){
        return userAgentDefault;
    }
    private void callBackPluginJs(String methodName, String jsonData) {
        // escape for the single-quoted JS string literal
        String safeData = jsonData.replace("\\", "\\\\").replace("'", "\\'");
        // The if-guard skips the call when the page has not defined the function, e.g. data a'b
        // gives javascript:if(f){f('a\'b');}.
        String js = "javascript:" + "if(" + methodName + "){" + methodName
                + "('" + safeData + "');" + "}";
        onCallback(js);
    }
	@Override
	protected boolean clean() {
		return true;
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(requestCode == mMyActivityRequestCode){
			JSONObject jsonObject = new JSONObject();
    		try{
	    		//获取返回值  
	    		if(resultCode == Activity.RESULT_OK){
		    		String result = data.getStringExtra("result");
		    		jsonObject.put("result", result);
	    		}else{
					jsonObject.put("result", "cancel");
	    		}
    		}catch (JSONException e){
    			e.printStackTrace();
    		}
    		callbackToJs(mFuncActivityCallback,false,0, jsonObject);
    	}
    }

	/**
	 * Each of the two listeners below calls its page function with empty data.
	 */
	public interface OnButtonClick {
		void onButtonClick();
	}

	OnButtonClick onViewButtonClick = new OnButtonClick() {
		public void onButtonClick() {
			callBackPluginJs(CALLBACK_ON_VIEW_BUTTON_CLICK, "");
		}
	};
	OnButtonClick onFragmentButtonClick = new OnButtonClick() {
		public void onButtonClick() {
			callBackPluginJs(CALLBACK_ON_FRAGMENT_BUTTON_CLICK, "");
		}
	};


	public String getMac(String[] parm){

		String macStr = "";
		WifiInfo info = getWifiInfo(con);
		// With no WifiInfo, "" is returned; otherwise the raw MAC goes through macFormat.
		if(info != null){
			macStr = info.getMacAddress();
			macStr = macFormat(macStr);
		}
		return macStr ;
	}

// 获取ip地址
	public String getIp(String[] parm){
		String ipStr = "";
		WifiInfo info = getWifiInfo(con);
		if(info != null){
			// The int is masked byte by byte, so sign extension into long does not change the
			// output.
			ipStr = intToIpAddress(info.getIpAddress());
		}
		return ipStr ;
	}
	public WifiInfo getWifiInfo(Context ctx){
		// 获取wifi服务
		WifiManager wifi = (WifiManager)ctx.getSystemService(ctx.WIFI_SERVICE) ;
		WifiInfo wifiInfo = null;
		if (wifi != null) {
			wifiInfo = wifi.getConnectionInfo();
		}

		return wifiInfo;

	}
	public long ipAddressToint(String ipStr){
		String strIpArr[] = ipStr.split("\\.");
		return Long.valueOf(strIpArr[0]) << 24 |Long.valueOf(strIpArr[1]) << 16 | Long.valueOf(strIpArr[2]) << 8 |Long.valueOf(strIpArr[3]) ;
	}

	public String intToIpAddress(long addr){

		final StringBuffer addressBuffer = new StringBuffer();
		addressBuffer.append(addr & 0xff).append('.');
		addressBuffer.append(addr >> 8 & 0xff).append('.');
		addressBuffer.append(addr >> 16 & 0xff).append('.');
		addressBuffer.append(addr >> 24 & 0xff);

		return addressBuffer.toString();
	}
	//路由名称
	public String getRouteName(String[] parm){
		String result = "";
		WifiInfo info = getWifiInfo(con);
		if(info != null){
			// The SSID is returned exactly as WifiInfo gives it.
			result = info.getSSID();
		}
		return result;

	}
	public String getRouteMac(String[] parm){

		String macStr = "";
		WifiInfo info = getWifiInfo(con);
		if(info != null){
			macStr = info.getBSSID();
			macStr = macFormat(macStr);
		}
		return macStr ;
	}
	public String macFormat(String wifiMac){
		if(wifiMac == null){
			wifiMac = "" ;
		}
		String newwifiMac = "";
		String split = ":" ;
		// 分割mac
		String new_wifiMac_split[] = wifiMac.split(split);
		// Mac有6段,长度必需是6
		int size = new_wifiMac_split.length ;
		// Anything other than exactly six ':'-separated parts, including null input, yields "".
		if(size != 6){
			return "" ;
		}else{
			// 对长度小于2的字符串补0
			for(int i = 0; i < size ; i ++){
				// Single-character parts get a leading zero, e.g. "a:b:c:d:e:f" becomes
				// "0a:0b:0c:0d:0e:0f".
				if(new_wifiMac_split[i].length() < 2){
					new_wifiMac_split[i] = "0" + new_wifiMac_split[i] ;
				}
				// Six two-character parts plus five separators make 17 characters, so the return
				// keeps the first 17 and drops the trailing ':'.
				newwifiMac += new_wifiMac_split[i] + split;
			}
			// 去掉最后的":"
			return newwifiMac.substring(0, 17);
		}
	}

	/*
	* 手机设备码*/
	public String getDeviceIMEI(String[] parm){

		// Stays "unknown" when there is no service or getDeviceId gives null; a SecurityException
		// also shows a short toast.
		String res = "unknown";
		try {

			TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null && telephonyManager.getDeviceId() != null) {
				res = telephonyManager.getDeviceId();

			}
		} catch (SecurityException se) {
			Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
		}
		return res;
	}


}
