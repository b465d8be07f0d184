/* Stand-in for the push SDK core, whose server can't be reached here: the service's binder. */
package cn.jiguang.e.a;

public class a_2 extends cn.jiguang.android.b {
}
