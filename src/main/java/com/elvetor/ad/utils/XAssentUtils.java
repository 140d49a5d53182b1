package com.elvetor.ad.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON text shipped in the app's assets.
 */
public class XAssentUtils {
    /** The asset's text, or null when it is missing. */
    public static String getJsonFromAssent(Context context, String fileName) {
        // Both streams close on every path, errors included.
        try (InputStream in = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks, so lines are joined with nothing between them.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            XLog.e("XAssentUtils", "getJsonFromAssent " + fileName + " " + e);
            return null;
        }
    }
}
