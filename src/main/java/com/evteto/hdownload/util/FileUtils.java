package com.evteto.hdownload.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the download service keeps its APKs: the app's external downloads folder (the internal
 * files folder when there is no external storage).
 */
public class FileUtils {

    public static String getDownloadsPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // An existing folder is used as it is. "" means the folder could not be created, so
        // callers check for it.
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }
}
