/*
 * Detects repeated ad clicks per ad module. recordClick counts clicks into an in-memory map, and
 * checkRepeatedClick compares the SDK's consecutive-click count against risk rules from
 * RiskConfigHolder. The first matching rule triggers a strategy and a risk report. Both methods
 * seed clickCounts lazily from KvStore the first time a module is seen, so the map then holds
 * per-module totals for the rest of the process. One shared instance is reached through
 * getInstance or the static field.
 */
package app.net;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.peltenia.video.app.util.KvStore;
import com.peltenia.video.commonfunction.antifraud.bean.RiskAdClickConfigBean;
import com.peltenia.video.utils.ReportManager;
import com.peltenia.video.viewmodel.request.RequestConfigViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.StringResolver;

/**
 * 广告重复点击检测
 */
public class AdClickLimiter {
    private final String tag = StringResolver.resolve("", "");
    /**
     * Per-module click totals keyed by moduleId. Once an entry exists, it is used instead of
     * rereading KvStore.
     */
    private Map<Integer, Integer> clickCounts = new HashMap<>();


    /**
     * Holder idiom: the instance is created when InstanceHolder first loads, and the static field
     * below triggers that as soon as AdClickLimiter itself initializes.
     */
    private static class InstanceHolder {
        private static AdClickLimiter instance = new AdClickLimiter();
    }

    public static final AdClickLimiter instance = getInstance();

    public static AdClickLimiter getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 广告事件回调
     *
     * @param event       广告事件
     * @param sdkAdRspNew 广告数据
     */
    public void onAdEvent(int event, SdkInfo sdkAdRspNew) {
    }

    /**
     * 检查重复点击
     *
     * @param moduleId    广告模块
     * @param sdkAdRspNew 广告数据
     */
    public void checkRepeatedClick(int moduleId, SdkInfo sdkAdRspNew) {
        // Null ad data or a null rule list ends the check without acting.
        if (sdkAdRspNew == null) {
            return;
        }
        List<RiskAdClickConfigBean> adFrequencyList = RiskConfigHolder.getInstance().getClickConfigList();

        if (adFrequencyList == null) {
            LogUtils.d(tag, StringResolver.resolve("", ""));
            return;
        }

        // 连续点击广告的次数
        int clickNum = sdkAdRspNew.getClickTimes();

        // 本地数据点击广告次数
        int localClickAdNum;

        // Rules list platforms in their own numbering, so the SDK source id is translated first;
        // unknown sources become 0.
        int adType = mapAdPlatform(sdkAdRspNew.getSourceInt());


        // The first check for a module loads its persisted total, or 0 if none is stored, and
        // caches it. Later checks use the cached value.
        if (!clickCounts.containsKey(moduleId)) {
            String sId = StringResolver.resolve("", "");
            localClickAdNum = KvStore.instance.getIntOrDefault(sId + moduleId + StringResolver.resolve("", "") + sdkAdRspNew.getSource(), 0);
            clickCounts.put(moduleId, localClickAdNum);
        } else {
            localClickAdNum = clickCounts.get(moduleId);
        }


        boolean isOperated = false;
        for (RiskAdClickConfigBean item : adFrequencyList) {
            // A rule applies only if it lists both this module and this platform. Null rules and
            // null lists are skipped.
            if (item == null || item.getSingleRepeatedClickAdType() == null || !item.getSingleRepeatedClickAdType().contains(moduleId)) {
                continue;
            }
            // 该广告平台是否配置
            if (item.getSingleRepeatedAdPlatform() == null || !item.getSingleRepeatedAdPlatform().contains(adType)) {
                continue;
            }

            // 连续点击广告次数
            int continuousClickNum = item.getSingleRepeatedNum();
            // 判断区间
            int judgeRangeNum = item.getSingleRepeatedJudgeAdNumRange();

            LogUtils.d(tag, StringResolver.resolve("", "") + clickNum + StringResolver.resolve("", "") + continuousClickNum + StringResolver.resolve("", "") + localClickAdNum + StringResolver.resolve("", "") + adType);

            // 是否大于判定区间
            if (localClickAdNum > judgeRangeNum) {
                LogUtils.d(tag, StringResolver.resolve("", ""));
                continue;
            }
            // A rule fires only when the module's recorded total is at most judgeRangeNum and the
            // SDK's consecutive clicks reach continuousClickNum. Example: with range 5 and
            // threshold 3, local 2 and clickNum 3 fire the rule, while local 6 or clickNum 2 skip
            // it.
            if (clickNum < continuousClickNum) {
                continue;
            }

            LogUtils.d(tag, StringResolver.resolve("", ""));
            // Only the first matching rule acts; the break keeps later rules from firing for the
            // same click.
            RiskConfigHolder.getInstance().executeStrategy(item.getSingleRepeatedExecutionStrategy(), StringResolver.resolve("", ""));
            new RequestConfigViewModel().reportRisk(item.getSingleRepeatedExecutionStrategy(), item.getSingleRepeatedExecutionTime(), item.getId(), 7);
            isOperated = true;
            break;
        }

        if (!isOperated) {
            LogUtils.d(tag, StringResolver.resolve("", ""));
        }
    }

    /**
     * Example: source 10 gives 5 and 12 gives 4. Sources 1 and 3 swap, 2 stays 2, and anything
     * unlisted gives 0.
     */
    private int mapAdPlatform(int adPlatform) {
        switch (adPlatform) {
            case 1:
                return 3;
            case 2:
                return 2;
            case 3:
                return 1;
            case 10:
                return 5;
            case 12:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * 记录点击
     *
     * @param moduleId    广告模块
     * @param sdkAdRspNew 广告数据
     */
    public void recordClick(int moduleId, SdkInfo sdkAdRspNew) {
        if (sdkAdRspNew == null) {
            return;
        }
        // Returns early when ReportManager reports the key built from this ad object's hashCode as
        // a duplicate.
        if (ReportManager.isDuplicate(StringResolver.resolve("", "") + sdkAdRspNew.hashCode())) {
            return;
        }
        int clickCount;
        if (!clickCounts.containsKey(moduleId)) {
            String sId = StringResolver.resolve("", "");
            clickCount = KvStore.instance.getIntOrDefault(sId + moduleId + StringResolver.resolve("", "") + sdkAdRspNew.getSource(), 0);
        } else {
            clickCount = clickCounts.get(moduleId);
        }
        // The incremented total goes both into the in-memory map and into KvStore, under a key
        // built from moduleId.
        clickCount++;
        clickCounts.put(moduleId, clickCount);
        KvStore.instance.putInt(StringResolver.resolve("", "") + moduleId, clickCount);
    }
}
