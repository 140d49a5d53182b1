/*
 * Downloads an APK named by intent extras into the app's downloads folder and hands it to the
 * system installer. Each stage is reported as an action string posted on HRxBus under
 * "HRxBus.action.DownLoadService_Install_" plus the request id. onHandleIntent reads the extras
 * and calls startDownload. That method names the file with setFileName and reuses an APK already
 * on disk, opening or installing it. It refuses when a matching id is already in the shared
 * Constant.nitificationId collection. Otherwise it starts a SafeModeConditions download whose
 * listeners throttle progress, install on completion and retry on error with growing delays.
 */
package com.evteto.hdownload.serv;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.evteto.hdownload.R;
import com.evteto.hdownload.constant.Constant;
import com.evteto.hdownload.util.AppUtils;
import com.evteto.hdownload.util.FileUtils;
import com.evteto.hdownload.util.HRxBus;
import com.evteto.hdownload.util.LogUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

import v1.DownloadCallback;
import v1.DownloadError;
import v1.SafeModeConditions;

public class DownLoadNormalService extends IntentService {

    public static final String PARAM_APK_URL = "apk";
    public static final String PARAM_PACKNAME = "packname";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_OPEN_APP = "open_app";
    public static final String PARAM_REQUEST_ID = "requestId";

    public static final String TAG = "DownLoadNormalService";
    /**
     * 开始下载
     */
    public static final String ACTION_DLE_START = "com.evteto.hdownload.DownLoadNormalService.action.ACTION_DLE_START";
    /**
     * 下载成功
     */
    public static final String ACTION_DLE_SUCCESS = "com.evteto.hdownload.DownLoadNormalService.action.ACTION_DLE_SUCCESS";
    /**
     * 下载失败
     */
    public static final String ACTION_DLE_FAILED = "com.evteto.hdownload.DownLoadNormalService.action.ACTION_DLE_FAILED";
    /**
     * 下载进度
     */
    public static final String ACTION_DLE_PROGRESS = "com.evteto.hdownload.DownLoadNormalService.action.ACTION_DLE_PROGRESS";

    /**
     * 安装开始
     */
    public static final String ACTION_INSTALL_START = "com.evteto.hdownload.DownLoadNormalService.action.ACTION_INSTALL_START";

    /**
     * 安装结束
     */
    public static final String ACTION_INSTALL_SUCCESS = "com.evteto.hdownload.DownLoadNormalService.action.ACTION_INSTALL_SUCCESS";

    /**
     * mBuilder, mNotificationManager and currentId are assigned only in createNotification; cancel
     * reads mNotificationManager and currentId, and skips the manager call while it is still null.
     */
    private NotificationCompat.Builder mBuilder;
    //定义NotificationManager
    private NotificationManager mNotificationManager;
    // 系统通知ID
    private int currentId;

    public final String suffix = ".apk";
    /**
     * Written by setFileName and read immediately afterwards by startDownload. Because every retry
     * calls startDownload again, the name is recomputed on each attempt.
     */
    private String fileName = "";
    private Context mContext;
    /**
     * Holds the time of the last accepted progress update. It is reset at the start of each
     * intent, so the first progress event is accepted only 600 ms after that.
     */
    private long mCurrentTime;
    private Handler mainHandler;
    /**
     * 设置通知栏名称
     */
    public static final String name = "channel_name_1";
    /**
     * 设置通知栏 id
     */
    public static final String channelId = "channel_1";
    /**
     * Starts at -1 so that the first whole percentage reported always differs and gets posted.
     */
    private int mLastProgress = -1;


    private final boolean SHOW_NOTIFICATION = false;

    public DownLoadNormalService() {
        super("DownLoadNormalService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The service itself serves as the context for toasts and AppUtils calls, including those
        // run later from main-thread callbacks.
        mContext = DownLoadNormalService.this;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            mCurrentTime = System.currentTimeMillis();
            String url = intent.getStringExtra(PARAM_APK_URL);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String pack = intent.getStringExtra(PARAM_PACKNAME);
            String title = intent.getStringExtra(PARAM_TITLE);
            long requestId = intent.getLongExtra(PARAM_REQUEST_ID, 0);
            boolean openApp = intent.getBooleanExtra(PARAM_OPEN_APP, false);
            startDownload(url, pack, title, 0,requestId, openApp);

        } catch (Exception e) {

        }


    }

    /**
     * 根据参数设置fileName
     *
     * @param url     下载地址
     * @param title   应用名称
     * @param pkgName 应用包名
     */
    private void setFileName(String url, String title, String pkgName) {

        // Priority is package name, then title, then the last URL path segment, then a random
        // UUID. For example, pkgName "com.a.b" gives "com.a.b.apk" whatever the title is.
        if (!TextUtils.isEmpty(pkgName)) {
            fileName = pkgName + suffix;
        } else if (!TextUtils.isEmpty(title)) {
            // A title that already ends in ".apk" is kept as is, e.g. "Game.apk", while "Game"
            // becomes "Game.apk".
            if (title.endsWith(suffix)) {
                fileName = title;
            } else {
                fileName = title + suffix;
            }
        } else if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.substring(url.lastIndexOf("/") + 1))) {
            fileName = url.substring(url.lastIndexOf("/") + 1) + suffix;
        } else {
            // The hyphens are stripped, giving 32 hex characters plus ".apk".
            fileName = UUID.randomUUID().toString().replaceAll("-", "") + suffix;
        }
        // Slashes become underscores so the name stays a single file in the downloads folder, e.g.
        // title "my/app" gives "my_app.apk".
        fileName = fileName.replace('/', '_').replace(File.separatorChar, '_');
    }

    private void cancel() {
        // Boxing to Integer selects the remove-by-value overload rather than remove-by-index, in
        // case the collection is a List.
        Constant.nitificationId.remove(new Integer(currentId));

        if (mNotificationManager != null) {
            mNotificationManager.cancel(currentId);
        }
    }

    @SuppressLint("WrongConstant")
    private void createNotification(String url) {
        // Builds an ongoing "downloading" notification. Its id is registered in
        // Constant.nitificationId so that cancel can later remove both the id and the
        // notification.
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        final PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        //Android 8.0 需要适配通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 onward a notification must belong to a channel; this one is created
            // with lights, vibration and sound turned off.
            NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            //设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(false);
            //设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(false);
            long[] vibrationPattern  = {0};
            mChannel.setVibrationPattern(vibrationPattern);
            //关闭通知声音
            mChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(mChannel);
            //只在8.0以上设置
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }
        //通知内容
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        RemoteViews customRemoteView = generateIconTextView(this, "下载管理器", "下载中...");
        setView(this, mBuilder, "下载管理器", "下载中...", customRemoteView);
        Notification notification = mBuilder.build();
        // Assigning rather than OR-ing replaces every flag the builder set, including auto-cancel
        // from setView, leaving only FLAG_NO_CLEAR.
        notification.flags = Notification.FLAG_NO_CLEAR;
        // The id is the URL's hash, so it may be negative, and the same URL always maps to the
        // same notification.
        currentId = url.hashCode();
        Constant.nitificationId.add(currentId);
        mNotificationManager.notify(currentId, notification);

    }

    /**
     * 设置自定义通知中的title和content
     */
    public static RemoteViews generateIconTextView(Context context, String titleStr, String contentStr) {
        // Null or empty text hides its view with GONE rather than leaving a blank line in the
        // layout.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
        if (!TextUtils.isEmpty(titleStr)) {
            remoteViews.setViewVisibility(R.id.title, View.VISIBLE);
            remoteViews.setTextViewText(R.id.title, titleStr);
        } else {
            remoteViews.setViewVisibility(R.id.title, View.GONE);
        }
        if (!TextUtils.isEmpty(contentStr)) {
            remoteViews.setViewVisibility(R.id.text, View.VISIBLE);
            remoteViews.setTextViewText(R.id.text, contentStr);
        } else {
            remoteViews.setViewVisibility(R.id.text, View.GONE);
        }


        return remoteViews;
    }


    /**
     * 设置通知的标题、内容、图标和自定义视图
     */
    public static NotificationCompat.Builder setView(Context context, NotificationCompat.Builder builder, String title, String content, RemoteViews customRemoteView) {
        // One RemoteViews object serves as the legacy content, the collapsed view and the expanded
        // view. Title and text are also set on the builder itself. The same builder is returned
        // for chaining.
        builder.setAutoCancel(true)                                       //点击后让通知将消失
                .setContentTitle(title)           //设置通知标题
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_MAX) //显示在屏幕最上边
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_notification_download))
                .setSmallIcon(R.mipmap.ic_down_noti)
                .setContent(customRemoteView);
        builder.setCustomBigContentView(customRemoteView);
        builder.setCustomContentView(customRemoteView);

        return builder;
    }

    private void cancelNotification() {
        cancel();
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Returning null keeps this a started-only service that clients cannot bind to.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegating keeps IntentService's behaviour: intents are queued, handled one by one, and
        // the service stops once the queue is empty.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Toasts need a thread with a Looper, and the IntentService worker thread has none, so the
     * toast is posted to the main looper. The Handler is created lazily and shared with the retry
     * and reopen code.
     */
    private void showToast(String text) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(() -> {

            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        });

    }

    /**
     * times counts retries already made. On error it is passed on as times + 1, so this method is
     * re-entered from the main thread for each retry.
     */
    private void startDownload(String url, String pack, String finalTitle, int times, long requestId, boolean openApp) {
        setFileName(url, finalTitle, pack);
        File apkfile = new File(FileUtils.getDownloadsPath(getApplicationContext()), fileName);

        String mpack = AppUtils.getApkFilePkg(mContext, apkfile);
        // The download is skipped when the file already on disk yields a package and either no
        // package was requested or it matches. ACTION_DLE_START and ACTION_DLE_SUCCESS are posted
        // back to back, so listeners see the same sequence as a real download.
        if (!TextUtils.isEmpty(mpack) && (TextUtils.isEmpty(pack) || mpack.equals(pack))) {
            HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_" + requestId, ACTION_DLE_START);
            HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_" + requestId, ACTION_DLE_SUCCESS);
            // When the first activeAppByPackageName call returns true, the same call is repeated
            // after 1 s and 2 s. Otherwise the existing file is sent to the installer.
            if (openApp && AppUtils.activeAppByPackageName(mContext, mpack)) {
                LogUtil.e("openApp pkg = " + mpack);
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.activeAppByPackageName(mContext, mpack);
                    }
                }, 1000);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.activeAppByPackageName(mContext, mpack);
                    }
                }, 2000);
            } else {
                installFile(mContext, apkfile, requestId, finalTitle);
            }
            return;
        }


        boolean find = false;
        // The duplicate check compares fileName's hash against the registered ids; each Integer is
        // unboxed for the == comparison with the int.
        for (Integer item : Constant.nitificationId) {
            if (item == fileName.hashCode()) {
                find = true;
            }
        }

        if (find) {
            LogUtil.e("is downloading ");
            showToast("正在下载，请稍后");
            return;
        }
        String downloadPath = FileUtils.getDownloadsPath(getApplicationContext());
        LogUtil.e("downloadPath 1 = " + downloadPath);
        // An empty downloads path aborts without posting a failure event.
        if (TextUtils.isEmpty(downloadPath)) {
            return;
        }


        SafeModeConditions.download(url, downloadPath, fileName).build()
                .setOnStartOrResumeListener(() -> {
                    Toast.makeText(mContext, "下载开始", Toast.LENGTH_SHORT).show();
                    HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_" + requestId, ACTION_DLE_START);
                }).setOnPauseListener(() -> {

                }).setOnCancelListener(() -> cancelNotification()).setOnProgressListener(progress -> {
                    long now = System.currentTimeMillis();
                    // Progress is throttled to at most one update per 600 ms, measured from
                    // mCurrentTime.
                    if (now - mCurrentTime < 600) {
                        return;
                    }
                    mCurrentTime = now;
                    // 下载进度实时更新显示
                    float percent = Math.round(progress.currentBytes * 1000L / progress.totalBytes) / 10.0f;
                    DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    // Formatting with "0.0" and parsing again, then casting, truncates to a whole
                    // percent: 33.3 gives 33, and 99.9 gives 99. Locale.US keeps '.' as the
                    // decimal separator so parseFloat succeeds.
                    int mprogress = (int) Float.parseFloat(format.format(percent));
                    // A percentage is posted only when it changes, as the action string with the
                    // number appended, e.g. ACTION_DLE_PROGRESS + "33".
                    if (mLastProgress != mprogress) {
                        mLastProgress = mprogress;
                        HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_" + requestId, ACTION_DLE_PROGRESS + mLastProgress);
                    }


                }).start(new DownloadCallback() {
                    @Override
                    public void onDownloadComplete() {
                        try {
                            // The notification is cleared first, then success is announced twice:
                            // as a plain broadcast and on the bus. Installation follows only if
                            // the file passes checkApkFileValid against the requested package.
                            cancel();
                            sendBroadcast(new Intent(ACTION_DLE_SUCCESS));
                            HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_" + requestId, ACTION_DLE_SUCCESS);

                            Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();

                            if (AppUtils.checkApkFileValid(mContext, apkfile, pack)) {
                                installFile(mContext, apkfile, requestId, finalTitle);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(DownloadError error) {
                        // A failure toast is shown and the notification removed on every error.
                        // While times is below 3, a retry is scheduled after (times + 1) × 3000
                        // ms: 3 s, 6 s, then 9 s.
                        Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        cancel();

                        if (times < 3) {
                            if (mainHandler == null) {
                                mainHandler = new Handler(Looper.getMainLooper());
                            }
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startDownload(url, pack, finalTitle, times + 1, requestId, openApp);
                                }
                            }, (times + 1) * 3000);
                        } else {
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                            // Reached when the retry counter is 3, that is after four attempts in
                            // all; only then is ACTION_DLE_FAILED posted.
                            HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_" + requestId, ACTION_DLE_FAILED);
                        }
                    }
                });
    }

    /**
     * ACTION_INSTALL_START is posted before the installer launches, so it is sent even if
     * startActivity throws. Any exception is only logged. FLAG_ACTIVITY_NEW_TASK is needed because
     * the context is a service rather than an Activity.
     */
    public void installFile(Context context, File apkfile, long requestId, String finalTitle) {
        HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_" + requestId, ACTION_INSTALL_START);
        LogUtil.e("apkfile = " + apkfile);
        try {

            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkfile);
            LogUtil.e("apkUri = " + apkUri);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(install);


            LogUtil.e("startActivity intent = " + install);
        } catch (Exception e) {
            LogUtil.e("startActivity Exception = " + e);

        }
    }
}
