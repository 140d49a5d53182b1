// Stand-in for the Xiaomi MiMo ads SDK (com.miui.zeus.mimo.sdk): version constant.
package com.miui.zeus.mimo.sdk;

public final class BuildConfig {
    public static final String VERSION_NAME = "0";
}
