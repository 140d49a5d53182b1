/*
 * Layout resource IDs for a recycler item and its load-more footer.
 */
package com.yanzhenjie.recyclerview.x;

public final class R$layout {
  public static final int x_recycler_view_item = 2131493544;
  
  public static final int x_recycler_view_load_more = 2131493545;
  
  private R$layout() {}
}
