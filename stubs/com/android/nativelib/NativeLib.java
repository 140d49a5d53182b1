package com.android.nativelib;

import android.content.Context;

/**
 * Stand-in for the vendor's native JNI library (libnative-lib), which cannot load on the JVM.
 * Its d/e calls decrypt/encrypt payloads with a key held in native code; this stand-in returns
 * the text as given (the stand-in server sends plain data), like the string resolver.
 */
public class NativeLib {
    public static String d(Context context, String text, int mode) {
        return text;
    }

    public static String e(Context context, String text, int mode) {
        return text;
    }
}
