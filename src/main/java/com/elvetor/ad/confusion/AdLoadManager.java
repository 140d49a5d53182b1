/*
 * Chooses which third-party ad sources serve a given ad position. create() stores an application
 * context in static state, and loadAdByPosition later reads the ad configuration with it, so
 * create must run first. loadAdByPosition takes clone() copies of the source list from the first
 * config entry for the position. Entries with a positive cache count pass their sources on in
 * config order together with a pool setting; other entries get an order from a weighted random
 * draw that drops sources whose SDK isn't ready. Excluded source ids are then removed, and a
 * non-null IAdSource gets one success or one fail call.
 */
package com.elvetor.ad.confusion;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.utils.ConfigUtils;
import com.elvetor.ad.utils.ListUtils;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XSystemUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 作用：全局广告管理
 *
 */
public class AdLoadManager {
    /**
     * Set by create() and shared by every static call; it stays null until create() has run, and
     * is handed as is to ConfigUtils.
     */
    private static Context appContext;
    private static String logTag = "AdManage";

    /**
     * Weighted random draw without replacement: each call picks one bean, removes it from
     * adConfigBeans and recurses on the rest. pickAdConfigBeans ends with the ready sources in
     * draw order, and adConfigBeans ends empty. Example: weights 3 and 1 give a total of 4; a draw
     * of 1 to 3 picks the first, while a draw of 4 leaves 1 after the first and 0 after the
     * second, picking the second.
     */
    private static void pickAdByWeight(List<AdConfigBean> adConfigBeans, List<AdConfigBean> pickAdConfigBeans, int count) {
        int totalWeight = 0;
        for (AdConfigBean adConfigBean : adConfigBeans) {
            totalWeight += adConfigBean.getWeight();
        }
        boolean allZero = (totalWeight == 0); // 所有广告权重都为0
        // The uniform fallback writes weight 1 into the beans passed in.
        if (allZero) {
            // 默认所有权重相同
            for (AdConfigBean adConfigBean : adConfigBeans) {
                adConfigBean.setWeight(1);
            }
            // The current list size equals the sum of the weights that were just set to 1.
            totalWeight = adConfigBeans.size();
        }
        // Reached only for an empty list; Random.nextInt throws IllegalArgumentException for a
        // bound of 0.
        if(totalWeight == 0){
            return;
        }
        // The draw lies in 1..totalWeight, so subtracting weights in list order first reaches zero
        // or below at the bean whose running total covers the draw.
        int random = new Random().nextInt(totalWeight) + 1;
        Iterator<AdConfigBean> iterator = adConfigBeans.iterator();
        while (iterator.hasNext()) {
            AdConfigBean adConfigBean = iterator.next();
            random -= adConfigBean.getWeight();
            if (random <= 0) {
                // In the recursive call the remaining beans still carry weight 1, so allZero is
                // false there and only this first pick gets its 0 back.
                if (allZero) {
                    adConfigBean.setWeight(0);
                }
                int disableAdSource = adConfigBean.getAdSourceId();
                // An unready source is still removed below, so it is skipped rather than redrawn.
                if (isSdkInitialized(disableAdSource)) {
                    pickAdConfigBeans.add(adConfigBean);
                }else {
                    XLog.e(logTag, "getAdByWeight sdk not init, " + AdSdkManager.getInstance().getAdSourceName(disableAdSource));
                }
                iterator.remove();
                if (adConfigBeans.size() > 0) {
                    pickAdByWeight(adConfigBeans, pickAdConfigBeans, count);
                }
                return;
            }
        }
    }

    /**
     * A null iAdSource returns with no callback; a null or empty excludeAdSource removes nothing.
     */
    public static void loadAdByPosition(int adPositionId, Set<Integer> excludeAdSource, IAdSource iAdSource) {
        XLog.e("getAdConfigList position = " + adPositionId);
        if (iAdSource == null) {
            return;
        }
        List<AdConfigListBean> adConfigListBeans = ConfigUtils.getAdConfigList(appContext);
        if (adConfigListBeans == null || adConfigListBeans.size() < 1) {
            XLog.e("getAdConfigList  adConfigListBeans is null");
            iAdSource.fail(0, 0, "", "没有合适的广告来源：广告配置为空");
            return;
        }
        List<AdConfigBean> adConfigBeanList = new ArrayList<>();
        AdConfigListBean adPositionBean = null;
        // Only the first entry with a matching position is used; a position with no entry leaves
        // adConfigBeanList empty and fails below.
        for (AdConfigListBean adConfigListBean : adConfigListBeans) {
            if(adConfigListBean.getAdPositionId() != adPositionId){
                continue;
            }
            // A positive cache count marks a pooled position; only cache count, common-cache flag
            // and timeout go into the fresh bean passed to success().
            if (adConfigListBean.getAdPositionCacheNum() > 0) {//普通广告不需要以下配置
                adPositionBean = new AdConfigListBean();
                adPositionBean.setAdPositionCacheNum(adConfigListBean.getAdPositionCacheNum());
                adPositionBean.setUseCommonCache(adConfigListBean.getUseCommonCache());
                adPositionBean.setAdPositionTimeout(adConfigListBean.getAdPositionTimeout());
            }
            List<AdConfigBean> adConfigBeans = adConfigListBean.getAdCodeList();
            if (adConfigBeans == null) {
                iAdSource.fail(0, 0, "", "没有合适的广告来源：当前广告位三方广告配置为空");
                return ;
            }
            // Removals below act on this new list, not on the config's own list, and
            // pickAdByWeight's weight writes go to the clone() results.
            for (AdConfigBean adConfigBean : adConfigBeans) {
                adConfigBeanList.add(adConfigBean.clone());
            }
            XLog.e("getAdConfigList success");
            break;
        }

        if (ListUtils.isEmpty(adConfigBeanList)) {
            iAdSource.fail(0, 0, "", "没有合适的广告来源：当前广告位广告配置为空");
            return;
        }
        // Pooled path: sources keep config order and get no SDK readiness check, only the
        // exclusion filter.
        if(adPositionBean != null){//有分池
            if (adConfigBeanList.isEmpty()) {//没有配任何广告源
                iAdSource.fail(0, 0, "", "没有合适的广告来源：当前广告位三方广告源未初始化");
                return;
            }
            if (excludeAdSource != null && excludeAdSource.size() > 0) {
                Iterator<AdConfigBean> iterator = adConfigBeanList.iterator();
                while (iterator.hasNext()) {
                    AdConfigBean adConfigBean = iterator.next();
                    if (adConfigBean != null && excludeAdSource.contains(adConfigBean.getAdSourceId())) {
                        iterator.remove();
                        XLog.e(logTag, "getAdConfigList remove AdSource " + adConfigBean.getAdSourceId() + ", position =" + adPositionId);
                    }
                }
            }
            if (adConfigBeanList.isEmpty()) {//广告源全部被排除
                iAdSource.fail(0, 0, "", "没有合适的广告来源：当前广告位的三方广告源被禁用");
                return;
            }
            iAdSource.success(adConfigBeanList, adPositionBean);
        }else {//按权重依次抽取已初始化的广告源
            // Exclusion runs after the draw, so excluded sources still take part in it.
            List<AdConfigBean> pickAdConfigBeanList = new ArrayList<>();
            pickAdByWeight(adConfigBeanList, pickAdConfigBeanList, adConfigBeanList.size());
            if (pickAdConfigBeanList.isEmpty()) { //没有已初始化的广告源
                iAdSource.fail(0, 0, "", "没有合适的广告来源：当前广告位的三方广告源未初始化");
                return;
            }
            if (excludeAdSource != null && excludeAdSource.size() > 0) {
                Iterator<AdConfigBean> iterator = pickAdConfigBeanList.iterator();
                while (iterator.hasNext()) {
                    AdConfigBean adConfigBean = iterator.next();
                    if (adConfigBean != null && excludeAdSource.contains(adConfigBean.getAdSourceId())) {
                        iterator.remove();
                        XLog.e(logTag, "getAdConfigList remove AdSource " + adConfigBean.getAdSourceId() + ", position =" + adPositionId);
                    }
                }
            }
            if (pickAdConfigBeanList.isEmpty()) { //广告源全部被排除
                iAdSource.fail(0, 0, "", "没有合适的广告来源：当前广告位的三方广告源被禁用");
                return;
            }
            iAdSource.success(pickAdConfigBeanList, null);
        }
    }

    /**
     * Each known id maps to one readiness check; ids 3 and 12 share the same check, id 31 only
     * tests for a class on the classpath, and any other id logs and returns false.
     */
    private static boolean isSdkInitialized(int adSourceId){
        boolean canUse;
        switch (adSourceId){
            case 1:
                canUse = AdSdkManager.getInstance().isBaiduInit();
                break;
            case 3:
                canUse = AdSdkManager.getInstance().isTouTiaoReady();
                break;
            case 10:
                canUse = AdSdkManager.getInstance().isKsInit();
                break;
            case 15:
                canUse = AdSdkManager.getInstance().isVivoInit();
                break;
            case 22:
                canUse = AdSdkManager.getInstance().isHuaweiInit();
                break;
            case 2:
                canUse = AdSdkManager.getInstance().isTencentInit();
                break;
            case 12:
                canUse = AdSdkManager.getInstance().isTouTiaoReady();
                break;
            case 13:
                canUse = AdSdkManager.getInstance().isSigmobInit();
                break;
            case 31:
                canUse = XSystemUtil.hasClass("com.zennoro.ad.utils.YyhlAdRequestUtils");
                break;
            case 6:
                canUse = AdSdkManager.getInstance().isYyPlatInit();
                break;
            case 16:
                canUse = AdSdkManager.getInstance().isOppoInit();
                break;
            case 19:
                canUse = AdSdkManager.getInstance().isXiaomiInit();
                break;
            case 20:
                canUse = AdSdkManager.getInstance().isWindmillInit();
                break;
            case 17:
                canUse = AdSdkManager.getInstance().isTopOnInit();
                break;
            default:
                XLog.e(logTag, "广告源未初始化： " + adSourceId);
                canUse = false;
                break;
        }
        return canUse;
    }

    /**
     * Stores the application context, or the given context when that is null or has none, then
     * builds the AdFactory from the original context.
     */
    @NonNull
    public static AdFactory create(Context context) {
        if (context != null && context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        } else {
            appContext = context;
        }
        return new AdFactory(context);
    }
}
