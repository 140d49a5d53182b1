/*
 * Handles intents fired from download notifications. For the install action it hands a local APK
 * to the system installer through a FileProvider content URI, first posting ACTION_INSTALL_START
 * on HRxBus under the same per-request key that DownLoadNormalService uses. For the open action it
 * launches the named package's launch activity. In both cases, and for any other action, it then
 * cancels the notification whose id came in the intent.
 */
package com.evteto.hdownload.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evteto.hdownload.util.AppUtils;
import com.evteto.hdownload.util.HRxBus;
import com.evteto.hdownload.util.LogUtil;

import java.io.File;

public class NotificationEventDo {
    private static final String TAG = NotificationEventDo.class.getSimpleName();

    /**
     * 打开应用
     */
    public static final String OPEN_ACTION = "yoyo.intent.OPEN_N";
    /**
     * 安装应用
     */
    public static final String INSTALL_ACTION = "yoyo.intent.INSTALL_N";

    /**
     * 安装开始
     */
    public static final String ACTION_INSTALL_START = "com.evteto.hdownload.DownLoadNormalService.action.ACTION_INSTALL_START";

    /**
     * Extras are read up front: "notificationId" falls back to 0 and "requestId" to 0 when absent.
     * Every exception is swallowed, so a malformed intent only skips the remaining steps.
     */
    public static void handleAction(Context context, Intent intent) {
        try {
            LogUtil.d(TAG, "intent =" + intent.getAction());
            String action = intent.getAction();
            int notificationId = intent.getIntExtra("notificationId", 0);
            // requestId is boxed here, but string concatenation still prints only the number, e.g.
            // 42 gives the bus key "HRxBus.action.DownLoadService_Install_42".
            Long requestId = intent.getLongExtra("requestId",0);
            if (INSTALL_ACTION.equals(action)) {
                String filePath = intent.getStringExtra("filePath");
                if (!TextUtils.isEmpty(filePath)) {
                    File apkfile = new File(filePath);
                    // The installer is started only when AppUtils.checkApkFileValid accepts the
                    // file; otherwise the branch ends silently and only the notification is
                    // cancelled.
                    if (AppUtils.checkApkFileValid(context, apkfile, "")) {
                        try {
                            LogUtil.d("ACTION_INSTALL_START   requestId = "+requestId);
                            // Posting before startActivity means subscribers receive
                            // ACTION_INSTALL_START even if the installer activity then fails to
                            // open.
                            HRxBus.getInstance().post("HRxBus.action.DownLoadService_Install_" + requestId, ACTION_INSTALL_START);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // The authority must be the app package plus ".fileprovider", matching
                            // the provider that serves the file. Read permission is granted so the
                            // installer can open the content URI.
                            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkfile);
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            context.startActivity(install);
                        } catch (Exception e) {
                        }
                    }
                }
            } else if (OPEN_ACTION.equals(action)) {
                String packName = intent.getStringExtra("packageName");
                // The launch intent is null when the package is not installed or has no launcher
                // activity. In that case nothing starts, but the notification is still cancelled
                // below.
                Intent openApp = context.getPackageManager().getLaunchIntentForPackage(packName);
                if (openApp != null) {
                    LogUtil.d(TAG, "packageName=" + packName);
                    openApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(openApp);
                    } catch (Exception e) {
                    }
                }

            }
            // This runs after both branches, so the notification is dismissed even when the inner
            // try blocks swallowed a failure. Id 0 is used when the extra was missing.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
        } catch (Exception e) {

        }
    }

}
