/* Stand-in for the push SDK core, whose server can't be reached here: the binder that the service hands out. */
package cn.jiguang.android;

import android.os.Binder;

public class b extends Binder {
}
