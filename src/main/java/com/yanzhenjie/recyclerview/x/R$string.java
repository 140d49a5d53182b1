/*
 * String resource ID constants for the load-more, empty-data and load-error messages; the class
 * cannot be instantiated.
 */
package com.yanzhenjie.recyclerview.x;

public final class R$string {
  public static final int x_recycler_click_load_more = 2131886764;
  
  public static final int x_recycler_data_empty = 2131886765;
  
  public static final int x_recycler_load_error = 2131886766;
  
  public static final int x_recycler_load_more_message = 2131886767;
  
  public static final int x_recycler_more_not = 2131886768;
  
  private R$string() {}
}
