/*
 * Downloads one URL into a file in a directory. download returns a Builder whose build gives a
 * Request, the Request's setters store listeners, and start queues run on a shared pool. run
 * streams the body into a ".temp" file beside the target, replaces any existing target with it,
 * and posts the start and progress events and the final callback to the main looper. Any failure
 * deletes the temp file and reports onError.
 */
package v1;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * File downloader of the download service: download(url, dir, fileName).build() gives a request
 * whose listeners and callback are called on the main thread; start() runs it on a worker thread,
 * writing to a temporary file that is renamed when complete.
 */
public class SafeModeConditions {

    /**
     * The pool is shared by all requests, so at most three downloads run at once and the others
     * wait in its queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request build() {
            return new Request(url, dirPath, fileName);
        }
    }

    public interface OnStartOrResumeListener {
        void onStartOrResume();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnProgressListener {
        void onProgress(Progress progress);
    }

    public static class Progress {
        public final long currentBytes;
        public final long totalBytes;

        Progress(long currentBytes, long totalBytes) {
            this.currentBytes = currentBytes;
            this.totalBytes = totalBytes;
        }
    }

    public static class Request {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private OnStartOrResumeListener startListener;
        private OnPauseListener pauseListener;
        private OnCancelListener cancelListener;
        private OnProgressListener progressListener;

        Request(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            startListener = listener;
            return this;
        }

        public Request setOnPauseListener(OnPauseListener listener) {
            pauseListener = listener;
            return this;
        }

        public Request setOnCancelListener(OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Request setOnProgressListener(OnProgressListener listener) {
            progressListener = listener;
            return this;
        }

        /** Starts the download; returns its id. */
        public int start(DownloadCallback callback) {
            // The id is the hash of url, dir and file name joined by the path separator, so the
            // same three values always give the same id; different values can still collide.
            int id = (url + File.separator + dirPath + File.separator + fileName).hashCode();
            // start returns before any network work begins, and the callback arrives later on the
            // main looper.
            EXECUTOR.execute(() -> run(callback));
            return id;
        }

        private void run(DownloadCallback callback) {
            File target = new File(dirPath, fileName);
            File temp = new File(dirPath, fileName + ".temp");
            HttpURLConnection connection = null;
            try {
                if (startListener != null) {
                    MAIN.post(startListener::onStartOrResume);
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                int code = connection.getResponseCode();
                // Any status outside 200 to 299, for example 404 or 304, fails the download
                // through the catch below.
                if (code < 200 || code > 299) {
                    throw new Exception("HTTP " + code);
                }
                // getContentLengthLong returns -1 when the server sends no length. In that case no
                // progress is posted, because only a positive total is reported.
                long total = connection.getContentLengthLong();
                long current = 0;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        if (progressListener != null && total > 0) {
                            Progress progress = new Progress(current, total);
                            // A fresh Progress is made for each chunk, so each posted lambda
                            // reports the byte count at the time that chunk was written, not the
                            // latest count.
                            MAIN.post(() -> progressListener.onProgress(progress));
                        }
                    }
                }
                // An existing file with the target name is removed before the rename, so a
                // completed download replaces it. The target is touched only after the whole body
                // has been written.
                if (target.exists()) {
                    target.delete();
                }
                if (!temp.renameTo(target)) {
                    throw new Exception("cannot rename " + temp);
                }
                MAIN.post(callback::onDownloadComplete);
            } catch (Exception e) {
                // This removes the partial temp file. An earlier target file survives unless the
                // failure came after its deletion, that is, when the rename failed.
                temp.delete();
                DownloadError error = new DownloadError(e.toString());
                MAIN.post(() -> callback.onError(error));
            } finally {
                // disconnect runs on success and failure alike, as long as the connection was
                // opened.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
