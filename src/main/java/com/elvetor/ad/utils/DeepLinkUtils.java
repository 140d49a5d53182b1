package com.elvetor.ad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an ad's deeplink in the app that handles it.
 */
public class DeepLinkUtils {

    /** Returns false when no app handles the link or it cannot be started. */
    public static boolean startAction(Context context, String deepLink) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            // Needed when context is not an Activity; starting an activity from another context
            // without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // No handling app gives false before startActivity could throw.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            XLog.e("DeepLinkUtils", "startAction " + e);
            return false;
        }
    }
}
