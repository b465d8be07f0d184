/* Stand-in for the push SDK core, whose server can't be reached here: how many times the core was started. */
package cn.jiguang.b.b;

import java.util.concurrent.atomic.AtomicInteger;

public class g {
	public static final AtomicInteger a = new AtomicInteger();
}
