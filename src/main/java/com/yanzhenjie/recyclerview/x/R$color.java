/*
 * Holds one color resource ID constant for the recycler library.
 */
package com.yanzhenjie.recyclerview.x;

public final class R$color {
  public static final int x_recycler_color_text_gray = 2131100177;
  
  private R$color() {}
}
