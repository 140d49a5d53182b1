/*
 * Two int constants, 0x7F110001 and 0x7F110003, in a class that cannot be instantiated.
 */
package com.elvetor.ad;

public final class R$raw {
  public static final int keep = 2131820545;
  
  public static final int zeus_keep_res_live = 2131820547;
  
  private R$raw() {}
}
