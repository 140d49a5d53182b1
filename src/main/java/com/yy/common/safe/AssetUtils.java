/*
 * Reads text assets from the APK, preferring a "qd_"-prefixed variant of a requested file, and
 * tests whether an asset name exists by listing an assets directory. readJsonFromAssets calls
 * hasAsset before opening, so a missing file gives an empty string rather than an exception.
 */
package com.yy.common.safe;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {
    public static String readJsonFromAssets(Context context,String fileName) {
        SafeLog.log("AssentUtils","getJsonFromAssent fileName = "+fileName);
        // The prefixed asset wins only when it reads back non-empty. The recursive call first
        // checks for a "qd_qd_" name in the same way, and an empty result falls through to the
        // plain file.
        if (hasAsset(context,"qd_"+fileName)){
            String qdJson = readJsonFromAssets(context,"qd_"+fileName);
            if (TextUtils.isEmpty(qdJson)==false) {
                return qdJson;
            }
            SafeLog.log("AssentUtils","getJsonFromAssent not have qd_"+fileName);
        }
        if (hasAsset(context, fileName)==false){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            AssetManager am = context.getAssets();
            br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined with no separator, so line breaks are lost. An exception
                // mid-read keeps whatever was appended so far.
                sb.append(line);
            }
        } catch (Exception e) {
            SafeLog.log("AssentUtils","getJsonFromAssent Exception "+e);
        } finally {
            if (br != null) {try {br.close();} catch (IOException e) {}}
        }
        return sb.toString();
    }

    public static boolean hasAssetInDir(Context context, String dir, String name) {
        try
        {
            // Matching is by exact name among the entries listed directly in dir. An empty dir
            // lists the assets root, and any listing failure gives false.
            String[] files = context.getAssets().list(dir);
            if (files != null && files.length > 0) {
                for (String file : files) {
                    if (file.equals(name)) {
                        return true;
                    }
                }
            }
        }catch (Exception e){}
        return false;
    }
    public static boolean hasAsset(Context context, String name) {
        return hasAssetInDir(context,"", name);
    }
}
