/*
 * Exposes the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.welbezo.play;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.welbezo.play.permission.JPUSH_MESSAGE";
  }
}
