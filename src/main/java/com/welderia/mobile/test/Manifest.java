/*
 * Holds the push message permission name as a string constant.
 */
package com.welderia.mobile.test;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="org.zywx.wbpalmstar.widgetone.uexJPushDemo.permission.JPUSH_MESSAGE";
  }
}
