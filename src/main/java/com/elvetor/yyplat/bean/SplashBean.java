package com.elvetor.yyplat.bean;

/**
 * Splash part of a yy_plat ad (read by nothing here).
 */
public class SplashBean {
}
