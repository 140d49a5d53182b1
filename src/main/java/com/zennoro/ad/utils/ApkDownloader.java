/*
 * Downloads an APK through the system DownloadManager into the public Downloads folder and reports
 * start, progress, success or failure to a DownloadListener; installApk separately launches the
 * installer for a finished file. After enqueueing, downloadApk both registers a completion
 * broadcast receiver and starts a 500 ms polling loop on the main thread. The receiver handles any
 * completion while the poll handles only a successful one, and whichever acts first calls
 * checkDownloadStatus and tears both down. The downloadId and listener fields track one download,
 * so a second downloadApk call replaces them.
 */
package com.zennoro.ad.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * APK下载和安装工具类
 */
public class ApkDownloader {
    private static final String TAG = "ApkDownloader";
    private Context context;
    private DownloadManager downloadManager;
    /**
     * Holds the ID returned by enqueue. A value of 0 means nothing has been enqueued, which
     * cancelDownload checks before removing.
     */
    private long downloadId;
    private BroadcastReceiver downloadCompleteReceiver;
    private Handler handler;
    private Runnable progressUpdateRunnable;
    /**
     * Set by downloadApk and read by the receiver, the poll and checkDownloadStatus. It may be
     * null, so every callback is guarded.
     */
    private DownloadListener listener;

    /**
     * Progress and result callbacks run on the main thread, because polling uses the main-looper
     * handler and the receiver is registered without a handler. onStart runs on the thread that
     * called downloadApk.
     */
    public interface DownloadListener {
        void onStart(long downloadId);

        void onProgress(int progress);

        void onSuccess(Uri uri);

        void onFailure();
    }

    public ApkDownloader(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context.getApplicationContext();
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Log.d(TAG, "ApkDownloader initialized");
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        Log.d(TAG, "Cancelling download with ID: " + downloadId);
        // DownloadManager.remove cancels the entry and deletes its file. The receiver and polling
        // are torn down even when nothing was enqueued.
        if (downloadManager != null && downloadId != 0) {
            try {
                // 移除下载
                int removeResult = downloadManager.remove(downloadId);
                Log.d(TAG, "DownloadManager.remove returned: " + removeResult);
            } catch (Exception e) {
                Log.e(TAG, "Error cancelling download: " + e.getMessage(), e);
            }
        }
        // 注销广播接收器
        unregisterReceiver();
        // 停止进度更新
        stopProgressUpdate();
    }

    /**
     * 下载APK文件
     *
     * @param apkUrl   APK文件的URL
     * @param fileName 保存的文件名
     * @param listener 下载监听器
     */
    public void downloadApk(final String apkUrl, String fileName, final DownloadListener listener) {
        // A null or empty URL fails at once and leaves the previous listener and download state
        // untouched.
        if (apkUrl == null || apkUrl.isEmpty()) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        // 保存监听器引用
        this.listener = listener;

        // 创建下载请求
        Log.d(TAG, "Starting download. URL: " + apkUrl + ", FileName: " + fileName);

        try {
            // The Request constructor rejects schemes other than http and https, and the
            // destination setup can throw when the directory cannot be created. The catch reports
            // onFailure, and neither the receiver nor polling is started.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            // 设置通知栏显示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // 设置标题和描述
            request.setTitle(fileName);
            request.setDescription("正在下载...");
            // 设置保存路径
            File targetFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            Log.d(TAG, "Download directory: " + targetFile.getAbsolutePath());
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    fileName);

            // 开始下载
            downloadId = downloadManager.enqueue(request);

            // 通知监听器开始下载
            if (listener != null) {
                // onStart receives the new ID first. The receiver and polling start afterwards
                // because both match against downloadId, which enqueue has just set.
                listener.onStart(downloadId);
            }

            // 注册广播接收器以监听下载完成
            registerDownloadReceiver();

            // 开始进度更新
            startProgressUpdate();

        } catch (Exception e) {
            Log.e(TAG, "Download failed: " + e.getMessage(), e);
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    /**
     * 注册下载完成的广播接收器
     */
    private void registerDownloadReceiver() {
        Log.d(TAG, "Registering download complete receiver");

        // Ignores completions of other downloads by comparing the broadcast's ID, which is -1 when
        // the extra is absent, with downloadId.
        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (id == downloadId) {
                        // Reports the result first, then removes the receiver and any queued poll,
                        // so the poll cannot run checkDownloadStatus a second time.
                        checkDownloadStatus();
                        // 注销广播接收器
                        unregisterReceiver();
                        // 停止进度更新
                        stopProgressUpdate();
                    }
                }
            }
        };

        // 注册广播接收器
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(downloadCompleteReceiver, filter);
    }

    /**
     * 开始定期更新下载进度
     */
    @SuppressLint("Range")
    private void startProgressUpdate() {
        Log.d(TAG, "Starting progress updates");

        // Each run reads the status and byte counts for downloadId, then either ends or reposts
        // itself after 500 ms. If the query returns no row, the loop ends without any callback.
        progressUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);

                try (Cursor cursor = downloadManager.query(query)) {
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        long bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        // The total size is -1 until the server reports it, and progress is
                        // skipped until then. Multiplying before dividing, in long arithmetic,
                        // keeps the result exact: 3,500,000 of 7,000,000 bytes gives 350,000,000 /
                        // 7,000,000 = 50.
                        if (bytesTotal > 0) {
                            int progress = (int) ((bytesDownloaded * 100) / bytesTotal);
                            if (listener != null) {
                                listener.onProgress(progress);
                            }

                            // 如果下载完成或失败，停止更新
                            if (progress == 100 && status == DownloadManager.STATUS_SUCCESSFUL) {
                                // 触发完成回调
                                checkDownloadStatus();
                                // Unregistering the receiver here means the completion broadcast
                                // that follows does not report the result again.
                                unregisterReceiver();
                                stopProgressUpdate();
                                return;
                            }
                        }

                        // A failure, or a success whose total was never known, only stops polling;
                        // the completion receiver is left to report the result.
                        if (status == DownloadManager.STATUS_SUCCESSFUL ||
                                status == DownloadManager.STATUS_FAILED) {
                            stopProgressUpdate();
                            return;
                        }

                        // 每500毫秒更新一次进度
                        handler.postDelayed(this, 500);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error checking download progress: " + e.getMessage(), e);
                    // Any query error ends polling without a callback. The receiver stays
                    // registered and can still report the result.
                    stopProgressUpdate();
                }
            }
        };

        // 开始进度更新
        handler.post(progressUpdateRunnable);
    }

    /**
     * 停止进度更新
     */
    private void stopProgressUpdate() {
        if (progressUpdateRunnable != null) {
            handler.removeCallbacks(progressUpdateRunnable);
            progressUpdateRunnable = null;
            Log.d(TAG, "Stopped progress updates");
        }
    }

    /**
     * 注销广播接收器
     */
    private void unregisterReceiver() {
        if (downloadCompleteReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is swallowed here. The field is nulled either way.
                context.unregisterReceiver(downloadCompleteReceiver);
            } catch (Exception e) {
                // 忽略可能的异常
            }
            downloadCompleteReceiver = null;
        }
    }

    /**
     * 检查下载状态
     */
    @SuppressLint("Range")
    private void checkDownloadStatus() {
        Log.d(TAG, "Checking download status for ID: " + downloadId);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        // Reads the state once. A successful row yields the file's URI from
        // getUriForDownloadedFile; any other status, including one still running, a missing row or
        // an exception, calls onFailure.
        try (Cursor cursor = downloadManager.query(query)) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // 下载成功
                    Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                    Log.d(TAG, "Download succeeded. File URI: " + uri);
                    if (listener != null) {
                        listener.onSuccess(uri);
                    }
                } else {
                    // 下载失败
                    int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                    Log.e(TAG, "Download failed. Reason code: " + reason);
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            } else {
                Log.e(TAG, "No download found with ID: " + downloadId);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error checking download status: " + e.getMessage(), e);
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    /**
     * 安装APK文件
     *
     * @param context     上下文
     * @param downloadUri 下载文件的URI
     */
    public static void installApk(Context context, Uri downloadUri) {
        if (downloadUri == null) {
            Log.e(TAG, "Cannot install APK - URI is null");
            return;
        }

        Log.d(TAG, "Installing APK from URI: " + downloadUri);

        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(downloadUri, "application/vnd.android.package-archive");

            // 添加FLAG_ACTIVITY_NEW_TASK和FLAG_GRANT_READ_URI_PERMISSION标志
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer open a content URI owned by this
            // app. NEW_TASK is needed because context may not be an Activity.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Log.d(TAG, "Adding FLAG_GRANT_READ_URI_PERMISSION for Android N+");

            // 如果下载的文件是使用file://协议，需要转换为FileProvider可以处理的URI
            if ("file".equals(downloadUri.getScheme())) {
                String authority = context.getPackageName() + ".fileprovider";
                Log.d(TAG, "Using FileProvider with authority: " + authority);

                Uri contentUri = FileProvider.getUriForFile(
                        context,
                        authority,
                        new File(downloadUri.getPath()));
                installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }

            Log.d(TAG, "Starting installation intent");
            // Failures to start, such as no activity handling the intent, are logged and not
            // reported to the caller.
            context.startActivity(installIntent);
        } catch (Exception e) {
            Log.e(TAG, "Failed to install APK: " + e.getMessage(), e);
        }
    }
}
