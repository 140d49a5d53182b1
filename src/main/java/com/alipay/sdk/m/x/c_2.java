/*
 * Reports device identity and network facts. A lazily created shared instance supplies fixed
 * identifier strings, from which a combined key and its eight-character prefix are built. Static
 * helpers read the current locale and classify the active network into h_2 values.
 */
package com.alipay.sdk.m.x;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alipay.sdk.m.z.b_2;

public class c_2 {

	public static final String a = "00:00:00:00:00:00";

	public static c_2 b;

	/**
	 * Returns the shared instance, built from the context given on the first call; contexts passed
	 * later are ignored.
	 */
	public static c_2 b(Context context) {
		if (b == null) {
			b = new c_2(context);
		}
		return b;
	}

	/**
	 * Returns the locale's string form, or an empty string for a null context or any failure.
	 */
	public static String c(Context context) {
		if (context == null) {
			return "";
		}

		try {
			Configuration configuration = context.getResources()
					.getConfiguration();
			return configuration.locale.toString();
		} catch (Throwable throwable) {
			return "";
		}
	}

	/**
	 * Mobile connections map their subtype through h_2.a, and Wi-Fi gives WIFI; no active info,
	 * any other type or an exception gives NONE.
	 */
	public static h_2 d(Context context) {
		try {
			NetworkInfo networkInfo = b_2.a(null,
					context);

			if ((networkInfo != null)
					&& (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
				return h_2.a(networkInfo.getSubtype());
			}

			if ((networkInfo != null)
					&& (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
				return h_2.WIFI;
			} else {
				return h_2.NONE;
			}
		} catch (Exception e) {
			return h_2.NONE;
		}
	}

	public c_2(Context context) {
	}

	public String b() {
		return "000000000000000";
	}

	public String c() {
		return "000000000000000";
	}

	public String d() {
		return "00:00:00:00:00:00";
	}

	/**
	 * Joins b() and c() with a pipe, and fifteen zeros replace an empty c().
	 */
	public String a() {
		String key = b() + "|";

		String meid = c();
		if (TextUtils.isEmpty(meid)) {
			key += "000000000000000";
		}
		else {
			key += meid;
		}

		return key;
	}

	public static String a(Context context) {
		// Takes the first 8 characters of a(); b() is 15 characters long here, so the prefix comes
		// from b() alone.
		return b(context).a().substring(0, 8);
	}
}
