/*
 * Exposes three permission name strings as public constants in a nested class, each prefixed by
 * this package name.
 */
package com.dalrilia.jingweidriver;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.dalrilia.jingweidriver.permission.C2D_MESSAGE";
    public static final String MESSAGE="com.dalrilia.jingweidriver.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE="com.dalrilia.jingweidriver.permission.MIPUSH_RECEIVE";
  }
}
