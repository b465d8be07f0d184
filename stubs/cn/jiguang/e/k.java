/* Stand-in for the push SDK core, whose server can't be reached here: times the start of the service. */
package cn.jiguang.e;

import android.os.SystemClock;

import cn.jiguang.c.d;

public class k {
	private final long start = SystemClock.elapsedRealtime();

	public void a(String tag, String msg) {
		d.a(tag, msg + " " + (SystemClock.elapsedRealtime() - start) + "ms");
	}
}
