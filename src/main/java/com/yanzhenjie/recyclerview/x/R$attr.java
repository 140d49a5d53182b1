/*
 * Resource ID constants for three attributes: content, left and right view IDs.
 */
package com.yanzhenjie.recyclerview.x;

public final class R$attr {
  public static final int contentViewId = 2130968866;
  
  public static final int leftViewId = 2130969450;
  
  public static final int rightViewId = 2130969747;
  
  private R$attr() {}
}
