/* Stand-in for the push SDK core, whose server can't be reached here: its version. */
package cn.jiguang.b;

public class a_2 {
	public static String c_3 = "1.0";
}
