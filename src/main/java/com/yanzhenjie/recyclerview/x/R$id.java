/*
 * Resource ID constants for views: a progress bar, swipe content and side slots, and a load-more
 * message text.
 */
package com.yanzhenjie.recyclerview.x;

public final class R$id {
  public static final int progress_bar = 2131298054;
  
  public static final int swipe_content = 2131298253;
  
  public static final int swipe_left = 2131298254;
  
  public static final int swipe_right = 2131298255;
  
  public static final int tv_load_more_message = 2131298481;
  
  private R$id() {}
}
