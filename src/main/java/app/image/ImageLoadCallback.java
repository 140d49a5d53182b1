/*
 * Callback pair that reports image load progress for a request Uri, image hash and frame count,
 * and reports load failures.
 */
package app.image;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * 图片加载进度与失败时, 通知调用者
 **/
public interface ImageLoadCallback {

    void onProgress(@NonNull Uri requestImageUri, int imageHash,
                    int currentPos, int allSize, int frameCount);

    void onFailure(@NonNull Throwable t);
}
