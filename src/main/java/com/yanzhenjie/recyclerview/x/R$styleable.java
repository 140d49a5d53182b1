/*
 * SwipeMenuLayout lists the content, left and right IDs from R$attr in that order; the index
 * constants 0 to 2 select each one.
 */
package com.yanzhenjie.recyclerview.x;

public final class R$styleable {
  public static final int[] SwipeMenuLayout = new int[] { 2130968866, 2130969450, 2130969747 };
  
  public static final int SwipeMenuLayout_contentViewId = 0;
  
  public static final int SwipeMenuLayout_leftViewId = 1;
  
  public static final int SwipeMenuLayout_rightViewId = 2;
  
  private R$styleable() {}
}
