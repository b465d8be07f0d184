/* Stand-in for the push SDK core, whose server can't be reached here: starts the core, attaches the service, stops the core. */
package cn.jiguang.b.b;

import android.app.Service;
import android.content.Context;

public class e {
	private static final e INSTANCE = new e();
	public boolean running;
	public Service service;

	public static e a() {
		return INSTANCE;
	}

	public void a(Context context) {
		if (!running) {
			running = true;
			g.a.incrementAndGet();
		}
	}

	public void a(Service s) {
		service = s;
	}

	public void c() {
		running = false;
		service = null;
	}
}
