/*
 * Swaps the Activity held inside a vivo interstitial ad by reflection. updateActivity reads the
 * ad's private institialAdWrap object and passes it to setActivityField, which writes the given
 * Activity into field z whenever the object is an a_2. When the wrapper is a j_2 or a k_2, its
 * field H is read and updated the same way. Every reflective step catches Throwable and only logs,
 * so a missing field or a type mismatch leaves the ad as it was instead of throwing.
 */
package com.elvetor.ad.vivo;

import android.app.Activity;

import com.elvetor.ad.utils.XLog;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.a_2;
import com.vivo.mobilead.unified.interstitial.j_2;
import com.vivo.mobilead.unified.interstitial.k_2;

import java.lang.reflect.Field;

/**
 * 通过反射替换 vivo 插屏广告内部持有的 Activity
 */
public class VivoActivityUtils {


    /**
     * 从 root 开始沿父类链向上查找，返回等于 toFindClass 的类
     */
    private static Class<?> findClassInHierarchy(Class<?> root, Class toFindClass) {
        // Callers only pass a class they have already matched with instanceof, so the walk reaches
        // toFindClass before the superclass chain runs out. Example: for a subclass S of j_2, S is
        // compared first, getSuperclass then gives j_2, and the equal branch returns it.
        if (root == toFindClass) {
            return root;
        }
        Class<?> clazz = root.getSuperclass();
        XLog.e("VActivityUtils", "getClassJ  cls = " + root + ", superclass = " + clazz);
        if (clazz != toFindClass) {
            return findClassInHierarchy(clazz, toFindClass);
        } else {
            return clazz;
        }
    }


    public static void updateActivity(Activity activity, UnifiedVivoInterstitialAd rewardVideoAd) {
        XLog.e("VActivityUtils", "updateActivity activity : " + activity);
        Field oriVideo = null;
        try {
            // getDeclaredField looks only at the exact runtime class, so this succeeds only if
            // that class itself declares institialAdWrap; otherwise the catch logs and nothing is
            // changed.
            oriVideo = rewardVideoAd.getClass().getDeclaredField("institialAdWrap");
            oriVideo.setAccessible(true);
            Object value = oriVideo.get(rewardVideoAd);
            XLog.e("VActivityUtils", "updateActivity value : " + value);
            setActivityField(activity, value);

            if (value instanceof j_2) {
                // H is looked up on the declaring class j_2 itself, because getDeclaredField on a
                // subclass would not find an inherited field.
                Class valueClass = findClassInHierarchy(value.getClass(), j_2.class);
                Field fileldH = valueClass.getDeclaredField("H");
                XLog.e("VActivityUtils", "updateActivity j  fieldH : " + fileldH);
                fileldH.setAccessible(true);
                Object valueH = fileldH.get(value);
                XLog.e("VActivityUtils", "updateActivity j valueH : " + valueH);
                setActivityField(activity, valueH);
            } else if (value instanceof k_2) {
                // Same steps as the j_2 branch, for k_2 wrappers; an object of neither type gets
                // only the update on itself above.
                Class valueClass = findClassInHierarchy(value.getClass(), k_2.class);
                Field fileldH = valueClass.getDeclaredField("H");
                XLog.e("VActivityUtils", "updateActivity  H fieldH : " + fileldH);
                fileldH.setAccessible(true);
                Object valueH = fileldH.get(value);
                XLog.e("VActivityUtils", "updateActivity k valueH : " + valueH);
                setActivityField(activity, valueH);
            }


        } catch (Throwable nsfe) {
            XLog.e("VActivityUtils", "updateActivity Throwable : " + nsfe);
        }
        try {
            // Reads the wrapper again only to log it after the update; this block writes nothing,
            // and its failure is logged apart from the first block's.
            oriVideo = rewardVideoAd.getClass().getDeclaredField("institialAdWrap");
            oriVideo.setAccessible(true);
            Object value = oriVideo.get(rewardVideoAd);
            XLog.e("VActivityUtils", "updateActivity value 2: " + value);

        } catch (Throwable nsfe) {
            XLog.e("VActivityUtils", "updateActivity Throwable : " + nsfe);
        }


    }

    private static void setActivityField(Activity activity, Object x) {
        Field fileldY;
        try {
            // Anything that is not an a_2, null included, only produces a log line.
            if (x instanceof a_2) {
                Class clazzA = findClassInHierarchy(x.getClass(), a_2.class);
                XLog.e("VActivityUtils", "updateActivity clazzA : " + clazzA);
                fileldY = clazzA.getDeclaredField("z");
                fileldY.setAccessible(true);
                fileldY.set(x, activity);
                // Reading z back logs the value the object now holds, which shows whether the
                // write took effect.
                XLog.e("VActivityUtils", "updateActivity  filedY get= " + fileldY.get(x));
            } else {
                XLog.e("VActivityUtils", "updateActivity not instanceof  a");

            }
        } catch (Throwable throwable) {
            XLog.e("VActivityUtils", "updateActivity  Throwable " + throwable);
        }

    }
}
