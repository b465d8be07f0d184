/* Stand-in for the push SDK core, whose server can't be reached here: keeps the application context. */
package cn.jiguang.b.b;

import android.content.Context;

public class b {
	public static Context context;

	public static void a(Context c) {
		context = c.getApplicationContext();
	}
}
