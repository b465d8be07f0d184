/* Stand-in for the push SDK core, whose server can't be reached here: starts the core once for the app. */
package cn.jiguang.api;

import android.content.Context;

import cn.jiguang.b.b.b;
import cn.jiguang.c.d;

public class JCoreInterface {
	private static boolean ready;

	/** True when the core is ready. */
	public static synchronized boolean init(Context context, boolean force) {
		if (!ready) {
			b.a(context);
			ready = true;
			d.e("JCoreInterface", "core ready");
		}
		return ready;
	}
}
