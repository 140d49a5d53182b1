/*
 * Runs a waterfall ad request: configs are grouped by priority, smallest value first, and each
 * group is loaded concurrently through an AdRequester before the next group starts. A layer ends
 * when all its sources answer, when its shortest code-position timeout passes, or when the shared
 * results list reaches maxCacheSize. The whole request ends on a full cache, on every config
 * having answered, or on the overall timeout. The AdCallback then receives the highest-ECPM result
 * or a failure, and a shared finished flag lets only the first of these endings call back.
 */
package com.elvetor.ad.mediation;

import android.util.Log;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance handles one request(): ending shuts the scheduler down, so a later request() could
 * not schedule its timeout, and results and completedCount are never reset.
 */
public class AdAggregator {

    private final String tag = "AdAggregator";
    /**
     * Shared by all layers, so late answers from an earlier layer still land here after the next
     * layer has started, and they count toward the cache limit.
     */
    private final List<AdResult> results = Collections.synchronizedList(new ArrayList<>());
    private final List<AdConfigBean> configs;
    private final AdRequester requester;
    private final ScheduledExecutorService scheduler;
    private long timeout;
    private int maxCacheSize;
    private long requestId;
    private int totalCount;
    /**
     * Counts answers of every kind from all layers; when it reaches totalCount nothing is
     * outstanding, and the request ends without waiting for timers.
     */
    private AtomicInteger completedCount = new AtomicInteger(0);

    /**
     * 构造方法
     *
     * @param requestId    请求标识
     * @param configs      配置列表
     * @param maxCacheSize 最大缓存数量
     * @param timeout      总体超时（毫秒）
     * @param requester    并发执行 load 的实现
     */
    public AdAggregator(long requestId, List<AdConfigBean> configs, int maxCacheSize, long timeout, AdRequester requester) {
        this.requestId = requestId;
        this.configs = configs;
        this.requester = requester;
        this.maxCacheSize = maxCacheSize;
        this.timeout = timeout;
        // Runs the overall timer and the per-layer timers; once the scheduler is shut down,
        // scheduling throws RejectedExecutionException.
        this.scheduler = Executors.newScheduledThreadPool(2);
        this.totalCount = configs.size();
    }

    /**
     * 按优先级逐层请求广告
     * @param callback 回调
     */
    public void request(AdCallback callback) {
        AtomicBoolean finished = new AtomicBoolean(false);

        AtomicReference<ScheduledFuture<?>> scheduledFutureref = new AtomicReference<>();

        Runnable doTimeout = () -> onTimeout(finished, callback);

        // The overall timer starts before any layer. With an empty config list nothing else ever
        // calls back, so this timer yields the timeout failure.
        scheduledFutureref.set(scheduler.schedule(doTimeout, timeout, TimeUnit.MILLISECONDS));

        // 按 priority 分组
        Map<Integer, List<AdConfigBean>> grouped = groupByPriority(configs);
        requestLevel(new ArrayList<>(grouped.keySet()), grouped, 0, finished, callback);
    }

    /** 选最优
     * @param ads AdResult
     */
    private AdResult pickBest(List<AdResult> ads) {
        AdResult best = null;
        int bestEcpm = 0;

        // Iterates a snapshot so that load callbacks adding to the list meanwhile do not disturb
        // the loop.
        for (AdResult adResult : new ArrayList<>(ads)) {
            SdkInfo sdkInfo = adResult.getSdkInfo();
            XLog.d(tag, "[" + requestId + "]bestAd sdkInfo = " + sdkInfo);
            if (best == null) {
                best = adResult;
                try {
                    // ECPM is parsed as a double and truncated; a missing or unparsable value
                    // leaves 0.
                    bestEcpm = (int) Double.valueOf(sdkInfo.getECPM()).doubleValue();
                } catch (Exception e) {

                }
                XLog.d(tag, "[" + requestId + "]bestAd init ecpm = " + bestEcpm + ", adSourceName = " + sdkInfo.getSource());
                continue;
            }

            int ecpm = 0;
            try {
                ecpm = (int) Double.valueOf(sdkInfo.getECPM()).doubleValue();
            } catch (Exception e) {

            }
            XLog.d(tag, "[" + requestId + "]bestAd compare ecpm = " + ecpm + ", bestEcpm = " + bestEcpm + ", adSourceName = " + sdkInfo.getSource());

            // The strict comparison keeps the earlier result on ties: ECPMs 12.9 then 12.1 both
            // truncate to 12, so the first stays best.
            if (ecpm > bestEcpm) {
                best = adResult;
                bestEcpm = ecpm;
            }
        }
        XLog.d(tag, "[" + requestId + "]bestAd  bestEcpm = " + bestEcpm);
        return best;
    }

    /**
     * 取一个层的最小timeout
     * @param layer List<AdConfigBean>
     */
    private long minTimeout(List<AdConfigBean> layer) {
        long min = 0;
        for (AdConfigBean c : layer) {
            long t = c.getCodePositionTimeout();
            // min == 0 means no value yet, so the next entry replaces a zero. For example, 3000
            // and 1500 give 1500, and a result of zero or below falls back to 2000 ms.
            if (min == 0 || t < min) {
                min = t;
            }
        }
        return min <= 0 ? 2000 : min;
    }

    /**
     * 按优先级分组
     * @param list AdConfigBean
     */
    private Map<Integer, List<AdConfigBean>> groupByPriority(List<AdConfigBean> list) {
        Map<Integer, List<AdConfigBean>> map = new TreeMap<>();
        for (AdConfigBean c : list) {
            map.computeIfAbsent(c.getPriority(), k -> new ArrayList<>()).add(c);
        }
        return map;
    }

    /**
     * 超时
     * @param finished AtomicBoolean
     * @param callback  AdCallback
     */
    private void onTimeout(AtomicBoolean finished, AdCallback callback) {
        // Turns the timeout into a no-op if a cache-full or all-answered path already delivered.
        if (finished.compareAndSet(false, true)) {
            scheduler.shutdown();
            if (!results.isEmpty()) {
                callback.onSuccess(pickBest(results));
            } else {
                callback.onFailure(0, "广告请求超时，超时时间为" + timeout + "ms");
            }
        }
    }

    /**
     * 取消超时定时任务，并回调listener
     * @param finished AtomicBoolean
     * @param scheduledFutureref  AtomicReference
     * @param listener  LayerListener
     */
    private static void cancelAndFinish(AtomicBoolean finished, AtomicReference<ScheduledFuture<?>> scheduledFutureref, LayerListener listener) {
        if (finished.compareAndSet(false, true)) {
            ScheduledFuture<?> scheduledFuture = scheduledFutureref.get();
            if (scheduledFuture != null) {
                // cancel(false) stops a pending layer timer without interrupting it if it is
                // already running. The per-layer flag runs onCacheFull once, whether the timer,
                // the last answer or a full cache got there first.
                scheduledFuture.cancel(false);
            }
            listener.onCacheFull();
        }
    }

    /**
     * 聚合一层数据
     * @param layer List<AdConfigBean>
     * @param layerId  第几层
     * @param layerTimeout  超时
     * @param listener LayerListener
     */
    private void requestLayer(List<AdConfigBean> layer, long layerTimeout, int layerId, LayerListener listener) {
        int size = layer.size();
        AtomicInteger countNum = new AtomicInteger(0);
        AtomicBoolean finished = new AtomicBoolean(false);
        AtomicReference<ScheduledFuture<?>> scheduledFuture = new AtomicReference<>();

        Runnable finish = () -> cancelAndFinish(finished, scheduledFuture, listener);

        try {
            scheduledFuture.set(scheduler.schedule(finish, layerTimeout, TimeUnit.MILLISECONDS));
        } catch (RejectedExecutionException e) {
            // The whole request has just finished and shut the scheduler down: no next layer.
            return;
        }

        int sourceId = 0;
        for (AdConfigBean cfg : layer) {
            sourceId = sourceId + 1;
            try {
                XLog.d(tag, "[" + requestId + "]第" + (layerId + 1) + "层，第" + sourceId + "个代码位开始请求");
                // The requester gets a 1-based layer and source index, while the logs inside the
                // listener show the 0-based layerId.
                requester.load(cfg, layerId + 1, sourceId, new AdRequestListener() {
                    @Override
                    public void onSuccess(AdConfigBean cfg, AdResult result) {
                        results.add(result);
                        XLog.d(tag, "[" + requestId + "][" + layerId + "] " + cfg.getAdSourceName() + " ✓ success");

                        // 判断是否是该层最后一个返回
                        if (countNum.incrementAndGet() == size) {
                            finish.run();
                        } else if (results.size() >= maxCacheSize) {
                            XLog.d(tag, "[" + requestId + "]缓存数量到达最大限制，提前返回");
                            finish.run();
                        }

                        // Runs after finish.run(), so on the very last answer of the request the
                        // next-layer attempt returns first and then this delivers the result.
                        if (listener != null && completedCount.incrementAndGet() == totalCount) {
                            listener.onFinished();
                        }
                    }

                    @Override
                    public void onFailed(AdConfigBean cfg, String errMsg) {
                        XLog.d(tag, "[" + requestId + "][" + layerId + "] " + cfg.getAdSourceName() + " ✗ failed: " + errMsg);

                        if (countNum.incrementAndGet() == size) {
                            finish.run();
                        }

                        if (listener != null && completedCount.incrementAndGet() == totalCount) {
                            listener.onFinished();
                        }
                    }
                });
            } catch (Exception e) {
                // load 出异常也算失败
                if (countNum.incrementAndGet() == size) {
                    finish.run();
                }

                if (listener != null && completedCount.incrementAndGet() == totalCount) {
                    listener.onFinished();
                }
            }
        }
    }


    /**
     * 递归请求一层数据
     * @param priorities 已排序的优先级列表
     * @param grouped 每组请求参数列表
     * @param idx  第几层
     * @param finished AtomicBoolean
     * @param callback  AdCallback
     */
    private void requestLevel(List<Integer> priorities, Map<Integer, List<AdConfigBean>> grouped, int idx, AtomicBoolean finished, AdCallback callback) {
        // Past the last layer nothing more starts; the request ends through onFinished on the
        // final outstanding answer, or through the overall timeout.
        if (idx >= priorities.size()) {
            Log.d(tag, "[" + requestId + "]所有层级请求完成，等待请求结果");
            return;
        }

        int priority = priorities.get(idx);
        List<AdConfigBean> layer = grouped.get(priority);
        long layerTimeout = minTimeout(layer);

        Log.d(tag, "[" + requestId + "]第" + (idx+1) + "层开始请求，优先级" + priority + ", 代码位数量=" + layer.size() + ", 最大缓存数量=" + maxCacheSize + ", 超时时间=" + layerTimeout + "ms");

        requestLayer(layer, layerTimeout, idx, new LayerListener() {
            @Override
            public void onCacheFull() {
                // A layer that ends after the request has finished must not start another layer.
                if (finished.get()) {
                    return;
                }
                // For example, with maxCacheSize 3, three successes in layer one end the request
                // here instead of loading layer two.
                if (results.size() >= maxCacheSize) {
                    if (finished.compareAndSet(false, true)) {
                        scheduler.shutdown();
                        if (!results.isEmpty()) {
                            callback.onSuccess(pickBest(results));
                        } else {
                            // Reached only when maxCacheSize is 0 or less and nothing has
                            // succeeded.
                            callback.onFailure(0, "所有代码位请求失败");
                        }
                    }
                } else {
                    // The next layer starts on whichever thread closed this one, either a timer or
                    // a load callback.
                    requestLevel(priorities, grouped, idx + 1, finished, callback);
                }
            }

            @Override
            public void onFinished() {
                if (finished.compareAndSet(false, true)) {
                    scheduler.shutdown();
                    if (!results.isEmpty()) {
                        callback.onSuccess(pickBest(results));
                    } else {
                        callback.onFailure(0, "所有代码位请求失败");
                    }
                }
            }
        });
    }

    /**
     * onCacheFull is called whenever a layer ends, whether or not the cache is full; onFinished is
     * called once every config of the request has answered.
     */
    private interface LayerListener {
        void onFinished();
        void onCacheFull();
    }
}
