// Stand-in for libpag's PAGFile (its native renderer can't load on the JVM), written from this app's callers.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** A PAG animation file found in the app's assets; its content is not decoded. */
public class PAGFile {

    private PAGFile() {
    }

    /** Returns a file for the asset at {@code path}; null when the asset is missing or unreadable. */
    public static PAGFile Load(AssetManager manager, String path) {
        if (manager == null || path == null) {
            return null;
        }
        try (InputStream ignored = manager.open(path)) {
            // Any readable asset gives a file here, even one that is not valid PAG.
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
