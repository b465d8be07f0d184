/*
 * Android service that checks JCoreInterface.init in onCreate and onStartCommand and stops early
 * when it fails. After a successful init, onCreate builds the binder that onBind later returns and
 * records the creating thread's id. onStartCommand passes an intent's action and extras to m.a().a
 * only when both are present. Every log text comes from the STRINGS table, which is filled once in
 * the static initializer.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.b.b.b;
import cn.jiguang.b.b.e;
import cn.jiguang.b.b.g;
import cn.jiguang.b.d.m;
import cn.jiguang.c.d;
import cn.jiguang.e.k;
import cn.jiguang.e.l;

public class PushService extends Service {
	/**
	 * Built once at class load, with STRINGS[i] matching encoded[i], so the indices used below
	 * depend on the order of the encoded array.
	 */
	private static final String[] STRINGS;
	/**
	 * Set only after init succeeds.
	 */
	private long mThreadId;
	/**
	 * Stays null if init fails in onCreate, so onBind then returns null.
	 */
	private cn.jiguang.android.b mPushBinder = null;

	static {
		String[] encoded = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		STRINGS = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			STRINGS[i] = decode(encoded[i]);
		}
	}

	// Each character is XORed with a repeating five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key repeats every five characters, so position 7 uses 7 % 5 = 2 and gets key 32.
			switch (i % 5) {
				case 0:
					key = 48;
					break;
				case 1:
					key = 41;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 31;
					break;
				default:
					key = 14;
					break;
			}
			// XOR undoes itself, so running decode twice on a string gives the input back.
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	@Override
	public IBinder onBind(Intent intent) {
		d.c(STRINGS[1], STRINGS[0]);
		b.a(this);
		return mPushBinder;
	}
	@Override
	public void onCreate() {
		d.e(STRINGS[1], STRINGS[12]);
		d.a(STRINGS[1], STRINGS[11] + Thread.currentThread().getId());
		k startupLog = new k();

		// On failure this returns before the binder is created and before super.onCreate runs.
		if (!JCoreInterface.init(this, false)) {
			d.h(STRINGS[1], STRINGS[9]);
			return;
		}
		b.a(this);

		mThreadId = Thread.currentThread().getId();

		mPushBinder = new cn.jiguang.e.a.a_2();
		cn.jiguang.e.a_2.p(getApplicationContext());
		e.a().a((Context) this);
		e.a().a(this);
		// An OutOfMemoryError from l.a is caught and logged, so startup still reaches the final
		// log and super.onCreate.
		try{
			l.a(getApplicationContext(), 0L);
		}catch(OutOfMemoryError e){
			d.g(STRINGS[1],STRINGS[8]);
		}
		startupLog.a(STRINGS[1], STRINGS[10]);
		super.onCreate();
	}

	public void onDestroy() {
		// The superclass runs first, then the pid log and e.a().c().
		super.onDestroy();
		d.c(STRINGS[1], STRINGS[2] + android.os.Process.myPid());
		e.a().c();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle bundle = null;
		d.d(STRINGS[1], STRINGS[3] + intent + STRINGS[6] + cn.jiguang.b.a_2.c_3 + STRINGS[4] + g.a.get());
		b.a(this);

		// Even a failed init returns START_STICKY, so the system may restart the service later.
		if (!JCoreInterface.init(this, false)) {
			d.h(STRINGS[1], STRINGS[7]);
			return Service.START_STICKY;
		}

		String action = null;
		// A null intent, as the system may send on a sticky restart, leaves action and bundle
		// null, so nothing is forwarded.
		if (intent != null) {
			action = intent.getAction();
			bundle = intent.getExtras();
		}
		if (bundle != null) {
			d.a(STRINGS[1], STRINGS[5] + bundle.toString());
		}
		// An intent with an action but no extras is logged at most and not forwarded.
		if (action != null && bundle != null) {
			m.a().a(this, action, bundle);
		}
		return Service.START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		d.i(STRINGS[1], STRINGS[13]);
		return super.onUnbind(intent);
	}

}
