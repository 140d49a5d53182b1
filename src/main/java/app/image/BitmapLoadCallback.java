/*
 * Callback pair for bitmap loading: onSuccess hands back the Bitmap with its ImageSource, source
 * Uri and an optional output Uri, while onError receives the failure.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import images.ImageSource;

/**
 * 初始化位图完成或失败, 通知调用者
 **/
public interface BitmapLoadCallback {
    void onSuccess(final @NonNull Bitmap img,
                   final @NonNull ImageSource posterImageSource,
                   final @NonNull Uri srcUri,
                   final @Nullable Uri finalOutputPosterUri);

    void onError(@NonNull Exception e);
}
