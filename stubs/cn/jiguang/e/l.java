/* Stand-in for the push SDK core, whose server can't be reached here: schedules the core's first connection after a delay. */
package cn.jiguang.e;

import android.content.Context;

import cn.jiguang.c.d;

public class l {
	public static void a(Context context, long delay) {
		d.a("l", "connect in " + delay + "ms");
	}
}
