/*
 * Permission name strings kept as constants in a nested class; each begins with the same package
 * name as BuildConfig.APPLICATION_ID.
 */
package com.ds.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ds.chayu.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.ds.chayu.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.ds.chayu.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.ds.chayu.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.ds.chayu.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.ds.chayu.permission.PUSH_WRITE_PROVIDER";

    /**
     * Private, so the class is never instantiated and only its static fields are used.
     */
    private permission() {
    }
  }
}
