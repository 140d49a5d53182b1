/*
 * Tracks the app's activities in one process-wide instance so other code can find, test and close
 * them. Callers push each activity with addActivity and drop it with removeActivity. The finish
 * methods only call finish and leave the entry in the stack until removeActivity runs;
 * finishAllActivity is the exception and clears the stack itself. Lookups walk the stack from
 * bottom to top, so the oldest match wins. getCurrentActivity prefers an activity that
 * isFocusActivity judges focused and falls back to the oldest one not finishing, while a separate
 * weak reference set by setCurrentActivity backs getLastFocusActivity.
 */
package com.elvetor.ad.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityManager {
    /**
     * Null until the first addActivity call; the lookups that check for null then return null or
     * false, and iteration runs in insertion order, oldest first.
     */
    public Stack<Activity> mActivityStack; //程序中所有Activity的栈（先进后出结构）
    /**
     * Held weakly so that remembering the last focused activity does not keep it from being
     * garbage collected; get() may then return null.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ActivityManager sInstance;
    private static final String TAG = "AppManager";

    private ActivityManager() {

    }

    /**
     * 获取AppManager单例对象
     */
    public static ActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManager();
        }
        return sInstance;
    }

    /**
     * Replaces any previous reference; getLastFocusActivity reads only this field, never the
     * stack.
     */
    public void setCurrentActivity(Activity currentActivity) {
        sCurrentActivityWeakRef = new WeakReference<>(currentActivity);
    }

    /**
     * 获取栈中第一个未结束的 Activity（从栈底开始遍历）
     */
    private Activity getActiveActivity() {
        Activity activity = null;
        if (mActivityStack != null && !mActivityStack.empty()) {
            // Returns null when the stack is null or empty, or when every entry is null or
            // finishing.
            for (Activity activityTemp : mActivityStack) {
                if (null == activityTemp) {
                    continue;
                }
                if (activityTemp.isFinishing()) {
                    continue;
                }
                activity = activityTemp;
                break;
            }
        }
        return activity;
    }

    /**
     * 获取有焦点的 Activity：先检查栈顶，再遍历整个栈，都没有则返回 null
     */
    public Activity getFocusActivity() {
        Activity activity = null;
        if (mActivityStack != null && !mActivityStack.empty()) {
            // peek returns the most recently added activity; it is tried first, and only if it
            // fails is the whole stack scanned from the bottom, which tests the top entry a second
            // time.
            Activity peekActivity = mActivityStack.peek();
            XLog.d(TAG, "getCurrentActivity Activity = " + peekActivity);
            if (isFocusActivity(peekActivity)) {
                activity = peekActivity;
            } else {
                for (Activity activityTemp : mActivityStack) {
                    XLog.d(TAG, "getCurrentActivity Activity = " + activityTemp);
                    if (isFocusActivity(activityTemp)) {
                        activity = activityTemp;
                        break;
                    }
                }
            }
        }
        return activity;
    }

    private boolean isFocusActivity(Activity activity) {
        if (null == activity) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        boolean focus = false;
        try {

            Intent intent = activity.getIntent(); //这里可能会崩溃
            if (intent != null) {
                // The extra defaults to true, so an activity counts as focused only when its
                // intent carries this flag explicitly set to false; an intent without the extra
                // means not focused.
                boolean isStopped = intent.getBooleanExtra("onActivityStopped", true);
                XLog.d(TAG, "onActivityStopped = " + isStopped);
                if (!isStopped) {
                    focus = true;
                }
            }
            else {
                // Window focus decides only when getIntent returns null.
                if (activity.hasWindowFocus()) {
                    focus = true;
                }
            }
        } catch (Exception e) {
        }
        // Any exception while reading the intent leaves focus false, so the activity is treated as
        // unfocused instead of the error propagating.
        return focus;
    }

    /**
     * 是不是否存在某个 Activity
     */
    public boolean isActivityExistsInStack(@NonNull Class<? extends Activity> cls) {
        boolean isExists = false;
        for (Activity activity : mActivityStack) {
            // Compares exact runtime classes, so an instance of a subclass of cls does not count
            // as present.
            if (activity.getClass().equals(cls)) {
                isExists = true;

                break;
            }
        }
        return isExists;
    }

    /**
     * 类名是否属于广告 SDK 的页面
     */
    public boolean isAdPage(String ClassName) {
        if (TextUtils.isEmpty(ClassName)) {
            return false;
        }

        // Matches the fully qualified class name against a fixed list of package prefixes; each
        // prefix ends with a dot, so a package whose name merely begins the same way does not
        // match.
        return ClassName.startsWith("com.qq.e.ads.") ||
               ClassName.startsWith("com.kwad.sdk.") ||
               ClassName.startsWith("com.baidu.mobads.sdk.") ||
               ClassName.startsWith("com.bytedance.sdk.openadsdk.") ||
               ClassName.startsWith("com.ss.android.") ||
               ClassName.startsWith("com.opos.") ||
               ClassName.startsWith("com.vivo.mobilead.") ||
               ClassName.startsWith("com.miui.zeus.") ||
               ClassName.startsWith("com.huawei.openalliance.ad.") ||
               ClassName.startsWith("com.anythink.");
    }
    /**
     * 添加 Activity 到堆栈
     */
    public void addActivity(Activity activity) {
        if (mActivityStack == null) {
            // Created here on demand, so the stack exists only after the first activity has been
            // added.
            mActivityStack = new Stack<Activity>();
        }
        XLog.e(TAG, "addActivity: " + activity);
        // add appends to the top without checking for duplicates, so adding the same activity
        // twice leaves two entries.
        mActivityStack.add(activity);
    }

    /**
     * 移除栈中指定Activity
     */
    public void removeActivity(Activity activity) {
        XLog.e(TAG, "removeActivity: " + activity);
        // Vector.remove drops only the first (oldest) occurrence and does nothing if the activity
        // is absent.
        mActivityStack.remove(activity);
    }

    /**
     * 退出应用程序
     */
    public void appExit(Context mContext) {
        // If any step throws, the exception is only printed and the remaining steps, including
        // System.exit, are skipped.
        try {
            finishAllActivity();
            android.app.ActivityManager activityMgr = (android.app.ActivityManager) mContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(mContext.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前 Activity：优先取有焦点的，否则取栈中第一个未结束的
     */
    public Activity getCurrentActivity() {
        // A focused activity wins; otherwise the oldest non-finishing one is returned, which need
        // not be the one on screen.
        Activity focusActivity = getFocusActivity();
        if (focusActivity != null) {
            return focusActivity;
        }

        return getActiveActivity();
    }

    public Activity getLastFocusActivity() {
        Activity activity = null;

        if (sCurrentActivityWeakRef != null) {
            activity = sCurrentActivityWeakRef.get();
        }

        return activity;
    }

    /**
     * 结束当前 Activity（栈中最后一个压入的）
     */
    public void finishActivity() {
        // lastElement is the most recently added activity and throws NoSuchElementException when
        // the stack is empty.
        Activity activity = mActivityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的 Activity
     */
    public void finishActivity(Activity activity) {
        // The isFinishing check keeps an activity from being finished twice; its entry stays in
        // the stack until removeActivity is called.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }


    public void finishAndRemoveTask(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // Besides finishing, this removes the whole task when the activity is the root of its
            // task.
            activity.finishAndRemoveTask();
        }
    }

    /**
     * 结束指定类名的 Activity
     */
    public void finishActivity(Class<?> cls) {
        if (mActivityStack != null) {
            for (Activity activity : mActivityStack) {
                if (activity == null) {
                    continue;
                }
                // Every activity of exactly this class is finished, not only the first one found.
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }
    }

    /**
     * 获取指定类名的 Activity
     */
    public Activity getActivity(Class<?> cls) {
        if (mActivityStack != null) {
            for (Activity activity : mActivityStack) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 结束类名以指定的 cls 开头的 Activity
     */
    public void finishActivityAndChild(Class<?> cls) {
        if (mActivityStack != null) {
            for (Activity activity : mActivityStack) {
                if (activity == null) {
                    continue;
                }

                // Compares simple names by prefix, ignoring packages: for a cls named
                // MainActivity, a class named MainActivityDetail in any package also matches,
                // while DetailMainActivity does not.
                String className = activity.getClass().getSimpleName();
                if ((!TextUtils.isEmpty(className) && className.startsWith(cls.getSimpleName())) ||
                        activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }
    }

    public void finishAdPage() {
        for (Activity activity : mActivityStack) {
            // Uses the component's fully qualified class name, which isAdPage needs for its
            // package-prefix test; matches are closed with finishAndRemoveTask, so their task goes
            // too.
            ComponentName componentName = activity.getComponentName();
            if (componentName == null) {
                continue;
            }

            String className = componentName.getClassName();
            if (TextUtils.isEmpty(className)) {
                continue;
            }
            if (!isAdPage(className)) {
                continue;
            }

            finishAndRemoveTask(activity);
        }
    }

    /**
     * 类名以指定的 cls 开头 或 等于 cls
     */
    public boolean isRunningOrChild(Class<?> cls) {
        boolean isRunning = false;
        if (mActivityStack != null) {
            for (Activity activity : mActivityStack) {
                if (activity == null) {
                    continue;
                }
                String className = activity.getClass().getSimpleName();
                if ((!TextUtils.isEmpty(className) && className.startsWith(cls.getSimpleName())) ||
                        activity.getClass().equals(cls)) {
                    // Scanning continues after a match; the result is true if any entry matched,
                    // using the same simple-name prefix rule as finishActivityAndChild.
                    isRunning = true;
                }
            }
        }
        return isRunning;
    }

    /**
     * 类名等于指定的 cls
     */
    public boolean isRunning(Class<?> cls) {
        if (mActivityStack != null) {
            for (Activity activity : mActivityStack) {
                if (activity == null) {
                    continue;
                }
                if (activity.getClass().equals(cls)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isTopRunning(Class<?> cls) {
        boolean isTopRunning = false;

        // "Top" here is whatever getCurrentActivity returns: the focused activity or, failing
        // that, the oldest non-finishing one.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null &&
                currentActivity.getClass().equals(cls)) {
            isTopRunning = true;
        }

        return isTopRunning;
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        if (mActivityStack != null) {
            for (Activity activity : mActivityStack) {
                if (null != activity) {
                    // Finished without an isFinishing check, then the stack is cleared at once, so
                    // later lookups see it empty whether or not the activities have been destroyed
                    // yet.
                    activity.finish();
                }
            }
            mActivityStack.clear();
        }
    }
}
