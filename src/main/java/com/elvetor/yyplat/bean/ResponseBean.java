package com.elvetor.yyplat.bean;

/**
 * Answer of a yy_plat tracking request (only logged).
 */
public class ResponseBean {
}
