/*
 * Turns an ad URL into a launch. Web schemes go to openWebUrl, which opens either the in-app web
 * view activity or an external browser. Anything else goes to startAction, which fills in the host
 * package placeholder and tries resolveActivity's chain of intent readings. If no activity
 * resolves, startAction falls back to resolveService and starts whichever component was found.
 * Resolution results travel as YyhlResolveResult pairs, and exceptions are caught and logged, so
 * failure surfaces as a false return.
 */
package com.zennoro.ad.utils

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils
import com.zennoro.ad.activity.YyhlNewWebViewActivity
import com.zennoro.ad.bean.YyhlAdOpenParams
import com.zennoro.ad.bean.YyhlResolveResult

object YyhlOpenUtils {
    /**
     * Placeholder that startAction replaces with the calling context's package name before
     * resolving, so one URL can point at the host app.
     */
    const val PKG_NAME = "__PKG_NAME__"
    const val TAG = "YyhlOpenUtils"

    @JvmStatic
    fun openUrl(context: Context, url: String):Boolean{
        var adOpenParams = YyhlAdOpenParams(context)
        adOpenParams.url =url
        return  open(adOpenParams)
    }

    @JvmStatic
    fun open(adOpenParams: YyhlAdOpenParams?):Boolean{
        val url: String? = adOpenParams?.url
        if (adOpenParams == null || adOpenParams.context == null || url == null || TextUtils.isEmpty(url)) {
            return false;
           }
       val context: Context =adOpenParams.context!!;
        var handled = false;
        // The lowercase copy is used only for the prefix test; the original url is passed on
        // unchanged.
        val urlLower = url.lowercase()
        if (urlLower.startsWith("file:") || urlLower.startsWith("https:") || urlLower.startsWith("http:")) {
            handled = openWebUrl(adOpenParams);
        } else {
            //打开app

            handled = startAction(context, url,null);
        }
        AdLog.i(TAG, "open handled: " + handled + " url: " + url);
        return  handled
    }

    /**
     * Turns an implicit service intent into an explicit one only when exactly one installed
     * service matches. Zero or several matches return null, so the caller can try another reading
     * of the url. The copy keeps the original intent's action, data and extras.
     */
    private fun createExplicitFromImplicitIntent(context: Context, implicitIntent: Intent): Intent? {
        // Retrieve all services that can match the given intent
        val list = context.packageManager.queryIntentServices(implicitIntent, 0);
        // Make sure only one match was found
        if (list == null || list.size != 1) {
            return null;
        }
        // Get component info and create ComponentName
        val resolveInfo = list[0]
        val packageName: String = resolveInfo.serviceInfo.packageName;
        val className: String = resolveInfo.serviceInfo.name;
        val component: ComponentName = ComponentName(packageName, className);
        // Create a new intent. Use the old one for extras and such reuse
        val explicitIntent: Intent = Intent(implicitIntent);
        // Set the component to be explicit
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * Reads the url first as an intent action, then as a flattened component name such as
     * "pkg/.Cls". A unique service match from either reading is then checked through
     * resolveServiceFromIntent, and both steps must succeed for a result. Any exception during
     * this yields null.
     */
    private fun resolveService(context: Context, url: String): YyhlResolveResult? {
        try {
            var intent: Intent? = Intent(url);
            var serviceIntent: Intent? = createExplicitFromImplicitIntent(context, intent!!);
            if (serviceIntent == null) {
                intent = Intent();
                intent!!.setComponent(ComponentName.unflattenFromString(url));
                serviceIntent = createExplicitFromImplicitIntent(context, intent!!);
            }
            if (serviceIntent != null) {
                AdLog.i(TAG, "resolveService: serviceIntent = " + serviceIntent + ", intent = " + intent);
                val component: ComponentName? = resolveServiceFromIntent(context, serviceIntent!!);
                if (component != null) {
                    return YyhlResolveResult(serviceIntent, component);
                }
            }
        } catch (th: Exception) {
            AdLog.e(TAG, "resolveService: " + th);
        }
        return null;
    }

    /**
     * Tries four readings of the url in order and returns the first one that resolves to an
     * activity. They are a VIEW intent on the parsed Uri, an intent: URI via Intent.parseUri, the
     * url as an action string, and finally a flattened component name. A non-empty packageName
     * restricts every attempt to that package.
     */
    private fun resolveActivity(context: Context, url: String, packageName: String?): YyhlResolveResult? {
        val uri = Uri.parse(url);
        val intent: Intent = Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        var component: ComponentName? = resolveActivityFromIntent(context, intent);
        if (component != null) {
            return YyhlResolveResult(intent, component);
        }
        try {
            val uriIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // The component and selector carried by the parsed URI are cleared. The target is then
            // found only through normal resolution, within the optional package, rather than taken
            // as the URI names it.
            uriIntent.setComponent(null);
            uriIntent.setSelector(null);
            if (!TextUtils.isEmpty(packageName)) {
                uriIntent.setPackage(packageName);
            }
            component = resolveActivityFromIntent(context, uriIntent);
            if (component != null) {
                return YyhlResolveResult(uriIntent, component);
            }
        } catch (th: Exception) {
            AdLog.e(TAG, "resolveActivity: " + th);
        }
        val actionIntent = Intent(url);
        if (!TextUtils.isEmpty(packageName)) {
            actionIntent.setPackage(packageName);
        }
        actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        component = resolveActivityFromIntent(context, actionIntent);
        if (component != null) {
            return YyhlResolveResult(actionIntent, component);
        }
        try {
            val componentIntent = Intent();
            if (!TextUtils.isEmpty(packageName)) {
                componentIntent.setPackage(packageName);
            }
            componentIntent.setComponent(ComponentName.unflattenFromString(url));
            componentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            component = resolveActivityFromIntent(context, componentIntent);
            // Only the component-name reading also requires the target app to exist and be
            // enabled.
            if (component != null && isAppExist(context, component.getPackageName())) {
                return YyhlResolveResult(componentIntent, component);
            }
        } catch (th: Exception) {
            AdLog.e(TAG, "resolveActivity: " + th);
        }
        return null;
    }

    /**
     * Returns null instead of throwing when resolution fails or the package manager raises an
     * exception.
     */
    private fun resolveActivityFromIntent(context:Context,intent:Intent):ComponentName?{
        try {
            return intent.resolveActivity(context.packageManager);
        } catch (th: Exception) {
            AdLog.e(TAG, " resolveActivityFromIntent " + th);
        }
        return null;
    }

    /**
     * Resolves with MATCH_DEFAULT_ONLY and builds a component from the matched service's package
     * and class name. Returns null when nothing matches or an exception occurs.
     */
    private fun resolveServiceFromIntent(context:Context,intent:Intent): ComponentName? {
        try {
            val info: ResolveInfo? = context.packageManager.resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY);
            AdLog.i(TAG, "resolveServiceFromIntent: info = " + info);
            if (info != null) {
                val s = info.serviceInfo;
                return ComponentName(s.packageName, s.name);
            }
        } catch (th: Exception) {
            AdLog.e(TAG, " resolveServiceFromIntent " + th);
        }
        return null;
    }


    /**
     * Looks the package up with GET_UNINSTALLED_PACKAGES and reports its enabled flag. A package
     * that is not found throws, and that ends in false.
     */
    private fun isAppExist(context: Context, packageName: String): Boolean {
        try {
            val applicationInfo: ApplicationInfo? = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            AdLog.e(TAG, "isAppExist applicationInfo: " + applicationInfo + ", enabled = " + applicationInfo!!.enabled);
            return applicationInfo.enabled;
        } catch (th: Exception) {
        }
        return false;
    }
    private fun startAction(context: Context,url:String?,packageName: String?):Boolean{
        if (TextUtils.isEmpty(url)) {
            return  false;
        }
        var url:String = url!!
        // With host package a.b, "__PKG_NAME__/.Main" becomes "a.b/.Main".
        if(url.contains(PKG_NAME)){
            var pkgName = context.packageName ?: ""
            url = url.replace(PKG_NAME, pkgName);
        }
        var resolveResult:YyhlResolveResult? = resolveActivity(context, url,packageName);
        // A package-restricted attempt that finds nothing is retried without the restriction. The
        // url is tried as a service only when no activity resolves at all. If starting the
        // resolved activity throws, the service path is skipped and false is returned.
        if (!TextUtils.isEmpty(packageName) && resolveResult == null) {
            resolveResult = resolveActivity(context, url,null);
        }
        if (resolveResult != null) {
            try {
                context.startActivity(resolveResult!!.intent!!);
                return true;
            } catch (th: Exception) {
                AdLog.e(TAG, "startAction Exception: " + th);
            }
        } else {
            resolveResult = resolveService(context, url);
            if (resolveResult != null) {
                try {
                    context.startService(resolveResult!!.intent);
                    return true;
                } catch (th: Exception) {
                    AdLog.e(TAG, "startAction Exception: " + th);
                }
            }
        }
        return false;
    }

    /**
     * A missing package or any other lookup failure counts as not installed.
     */
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
            var packageInfo: PackageInfo? = null;
            try {
                packageInfo = context.packageManager.getPackageInfo(packageName, 0);
            } catch (th: Exception) {
                AdLog.i(TAG, "isAppInstalled NameNotFoundException");
            }
            return packageInfo != null;
    }

    /**
     * Browser mode prefers com.android.browser when it is installed and otherwise falls back to
     * any activity that handles a BROWSABLE VIEW intent. Without browser mode, the url goes to
     * YyhlNewWebViewActivity under the REQUEST_URL extra. Returns false when params or its context
     * is null.
     */
    fun openWebUrl(param: YyhlAdOpenParams?): Boolean {
        var handled = false;
        val context: Context? = param?.context
        if (param == null || context == null) {
            return handled;
        }
        if (param.isOpenWebByBrowser) {
            if (isAppInstalled(context, "com.android.browser")) {
                handled = openWebUrlWithApp(context, param.url, "com.android.browser","");
            }
            if (handled) {
                return true;
            }
            return openWebUrlNormal(context, param.url);
        } else {
            try {
                val intent: Intent = Intent(context, YyhlNewWebViewActivity::class.java);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("REQUEST_URL", param.url);
                try {
                    // Launches through a PendingIntent keyed by the intent's hash code, with
                    // FLAG_UPDATE_CURRENT so its extra carries this url. If creating or sending
                    // the PendingIntent throws, the activity is started directly. handled becomes
                    // true once either path returns normally; if the direct start also throws, the
                    // outer catch leaves handled false.
                    val pendingIntent = PendingIntent.getActivity(context, intent.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    pendingIntent.send();
                } catch (th2: Exception) {
                    context.startActivity(intent);
                }
                handled = true;
            } catch (th: Exception) {
                AdLog.e(TAG, "Exception : " + th);
            }
        }
        return handled;
    }

    /**
     * Sends a VIEW intent to packageName, and also to className when both are non-empty. Returns
     * false instead of throwing when no matching activity can be started.
     */
    private fun openWebUrlWithApp(context: Context, url: String?, packageName: String?, className: String?): Boolean {
        try {
            val intent: Intent = Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!packageName.isNullOrEmpty()) {
                intent.setPackage(packageName);
                if (!className.isNullOrEmpty()) {
                    intent.setClassName(packageName, className!!);
                }
            }
            context.startActivity(intent);
            return true;
        } catch (th: Exception) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Leaves the choice of handler to the system among BROWSABLE activities; false when none can
     * be started.
     */
    private fun openWebUrlNormal(context: Context, url: String?):Boolean{
        try {
            val intent: Intent = Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (th: Exception) {
            th.printStackTrace();
            return false;
        }
    }
}
