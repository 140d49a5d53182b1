package com.elvetor.yyplat.bean;

/**
 * Video part of a yy_plat ad (read by nothing here).
 */
public class VideoBean {
}
