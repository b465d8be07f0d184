/* Stand-in for the push SDK core, whose server can't be reached here: takes in the actions that reach the service. */
package cn.jiguang.b.d;

import android.app.Service;
import android.os.Bundle;

import cn.jiguang.c.d;

public class m {
	private static final m INSTANCE = new m();
	public String action;
	public Bundle extras;

	public static m a() {
		return INSTANCE;
	}

	public void a(Service service, String a, Bundle b) {
		action = a;
		extras = b;
		d.d("m", "action " + a);
	}
}
