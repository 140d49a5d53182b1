/*
 * Drives the download page's progress button through one APK download. A click with isStart true
 * marks the button as downloading and asks ApkDownloader for the ad's APK, passing this object as
 * the DownloadListener, so progress, success and failure come back to the same button. A click
 * with isStart false cancels the download and stops the button. The ad is read again from the page
 * intent's "insert_type" extra on every start.
 */
package ad.sdk.internal.listener;

import android.net.Uri;

import com.zennoro.ad.activity.DownloadActivity;
import com.zennoro.ad.bean.SelfDevelopAdBean;
import com.zennoro.ad.bean.YyAdMaterial;
import com.zennoro.ad.utils.ApkDownloader;
import com.zennoro.ad.widget.ProgressButton;

/**
 * Download button of the download page: starts or cancels the ad's APK download and shows its
 * progress; a finished download is handed to the installer.
 */
public class ProgressButtonListener implements ProgressButton.OnProgressButtonClickListener, ApkDownloader.DownloadListener {

    private final DownloadActivity activity;
    private final ApkDownloader downloader;
    private final ProgressButton progressButton;

    public ProgressButtonListener(DownloadActivity activity, ApkDownloader downloader, ProgressButton progressButton) {
        this.activity = activity;
        this.downloader = downloader;
        this.progressButton = progressButton;
    }

    @Override
    public void onClick(boolean isStart) {
        // Cancelling is handled before the intent is read, so it works even when the ad extra is
        // missing.
        if (!isStart) {
            downloader.cancelDownload();
            progressButton.stopDownload();
            return;
        }
        SelfDevelopAdBean bean = (SelfDevelopAdBean) activity.getIntent().getSerializableExtra("insert_type");
        YyAdMaterial material = bean == null ? null : bean.getAdMaterial();
        String apkUrl = material == null ? null : material.getApkUrl();
        // The file is named after the package, e.g. a.b.c gives a.b.c.apk; without a package name
        // it falls back to ad_ plus the current milliseconds.
        String name = material == null || material.getPackageName() == null ? "ad_" + System.currentTimeMillis() : material.getPackageName();
        progressButton.startDownload();
        downloader.downloadApk(apkUrl, name + ".apk", this);
    }

    @Override
    public void onStart(long downloadId) {
    }

    @Override
    public void onProgress(int progress) {
        progressButton.setProgress(progress);
    }

    @Override
    public void onSuccess(Uri uri) {
        // The button is marked complete before the installer is launched with the downloaded
        // file's Uri.
        progressButton.downloadComplete();
        ApkDownloader.installApk(activity, uri);
    }

    @Override
    public void onFailure() {
        progressButton.stopAndReset();
    }
}
