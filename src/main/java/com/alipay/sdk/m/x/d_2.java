/*
 * Local file helpers for WebView content and configuration loading. One wraps a file as a
 * WebResourceResponse whose MIME type comes from the file extension, one deletes a directory tree
 * recursively, and one reads a text file into a JSONObject. Failures are logged through f_2 and
 * become a null result rather than being thrown.
 */
package com.alipay.sdk.m.x;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class d_2 {

	/**
	 * Returns null for an empty path, a missing file or any error. The response keeps the open
	 * stream and declares UTF-8, and the wildcard CORS header lets pages from any origin read it.
	 */
	public static WebResourceResponse a(String path) {
		WebResourceResponse resourceResponse = null;
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists()) {
				try {
					FileInputStream fis = new FileInputStream(file);
					String mimeType = MimeTypeMap.getSingleton()
							.getMimeTypeFromExtension(c(path));
					String encoding = "UTF-8";
					Map<String, String> map = new HashMap<>();
					map.put("Access-Control-Allow-Origin", "*");
					resourceResponse = new WebResourceResponse(mimeType,
							encoding, fis);
					resourceResponse.setResponseHeaders(map);
				} catch (Throwable e) {
					f_2.a(e);
				}
			}
		}

		return resourceResponse;
	}

	/**
	 * Text after the last dot, so "a/b.js" gives "js"; with no dot, lastIndexOf gives -1 and the
	 * whole name comes back.
	 */
	public static String c(String fileName) {
		return fileName.substring(fileName.lastIndexOf(".") + 1);
	}

	/**
	 * Works depth-first, removing children before the directory itself because a non-empty
	 * directory can't be deleted; a plain file or missing path does nothing.
	 */
	public static void b(String fileName) {
		File parentFile = new File(fileName);
		if (parentFile.exists() && parentFile.isDirectory()) {
			File[] files = parentFile.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.isDirectory()) {
						b(file.getAbsolutePath());
					} else {
						file.delete();
					}
				}
			}
			parentFile.delete();
		}
	}

	public static JSONObject d(String path) {
		try {
			StringBuilder sb = new StringBuilder();
			FileInputStream fis = new FileInputStream(path);
			BufferedReader bd = new BufferedReader(
					new InputStreamReader(fis));
			String str;
			// Lines are concatenated with their breaks dropped, which JSON tolerates outside
			// string values.
			while ((str = bd.readLine()) != null) {
				sb.append(str);
			}
			bd.close();
			String local = sb.toString();
			f_2.b("mspl", "readFileToJSON result=" + local);
			// Malformed JSON throws here and ends up as a null return.
			return new JSONObject(local);
		} catch (Throwable throwable) {
			f_2.a(throwable);
			return null;
		}
	}
}
