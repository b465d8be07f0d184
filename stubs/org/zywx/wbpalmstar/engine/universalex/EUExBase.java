/* Stand-in for the hybrid web-app engine's plugin base: only the members the plugins call. */
package org.zywx.wbpalmstar.engine.universalex;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.zywx.wbpalmstar.engine.EBrowserView;

public abstract class EUExBase {
	protected Context mContext;
	protected EBrowserView mBrwView;

	public EUExBase(Context context, EBrowserView view) {
		mContext = context;
		mBrwView = view;
	}

	/** Runs the script in the page. */
	public void onCallback(String js) {
		mBrwView.loadUrl(js);
	}

	/** Calls the page's callback with this id, whether more calls follow, and the args. */
	public void callbackToJs(int callbackId, boolean hasNext, Object... args) {
		StringBuilder js = new StringBuilder("javascript:uexCallback.callback(")
				.append(callbackId).append(',').append(hasNext ? 1 : 0);
		for (Object arg : args) {
			js.append(',');
			if (arg instanceof String) {
				js.append(JSONObject.quote((String) arg));
			} else {
				js.append(arg);
			}
		}
		onCallback(js.append(");").toString());
	}

	protected abstract boolean clean();

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
