/* Stand-in for the push SDK core, whose server can't be reached here: prepares the core's settings. */
package cn.jiguang.e;

import android.content.Context;

import cn.jiguang.c.d;

public class a_2 {
	public static void p(Context context) {
		d.a("a_2", "settings of " + context.getPackageName());
	}
}
