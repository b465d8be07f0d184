/*
 * Drives PushService through Robolectric's service lifecycle and checks what it passes to the core
 * objects e, m and g, which are process-wide singletons or statics shared by every test. The first
 * test checks several things: create and start leave e running with the service attached, each
 * start command hands its action and extras to m, a second start on the live service does not
 * start the core again, onBind returns one reused binder, and unbind plus destroy clear e. The
 * second test checks that an intent with no extras never reaches m.
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import cn.jiguang.b.b.e;
import cn.jiguang.b.b.g;
import cn.jiguang.b.d.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

	@Test
	public void lifecycleHandsActionsToTheCore() {
		// g.a is static and can already have been raised by other tests, so only its change from
		// this baseline is checked.
		int starts = g.a.get();
		Intent intent = new Intent("push.ONE").putExtra("k", "v1");
		ServiceController<PushService> controller = Robolectric.buildService(PushService.class, intent);
		PushService service = controller.create().startCommand(0, 1).get();
		assertTrue(e.a().running);
		assertSame(service, e.a().service);
		assertEquals("push.ONE", m.a().action);
		assertEquals("v1", m.a().extras.getString("k"));

		controller.withIntent(new Intent("push.TWO").putExtra("k", "v2")).startCommand(0, 2);
		assertEquals("push.TWO", m.a().action);
		assertEquals("v2", m.a().extras.getString("k"));
		// e.a(Context) counts a start only when the core is not running, so the second start
		// command on the still-running service must leave the count one above the baseline.
		assertEquals(starts + 1, g.a.get());

		IBinder binder = service.onBind(intent);
		assertNotNull(binder);
		assertSame(binder, service.onBind(intent));
		controller.unbind().destroy();
		assertFalse(e.a().running);
		assertNull(e.a().service);
	}

	@Test
	public void intentWithoutExtrasIsNotHandedOn() {
		// m is a singleton that can still hold an action from an earlier test, so it is cleared to
		// make the null check below meaningful.
		m.a().action = null;
		Robolectric.buildService(PushService.class, new Intent("push.BARE")).create().startCommand(0, 1);
		assertNull(m.a().action);
	}
}
