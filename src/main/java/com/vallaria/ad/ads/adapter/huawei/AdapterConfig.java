/*
 * Initialises the Huawei ads SDK as a custom network under the mediation framework and reports
 * bidding results back to Huawei by HTTP GET. init keeps process-wide static state: a three-valued
 * success flag, an in-progress flag, a queue of waiting listeners and an init code that ad loaders
 * such as FullVideoAdapter read before loading. initializeADN is the mediation entry point; it
 * calls init and turns success into callInitSuccess. receiveBidResult fills win or loss notice URL
 * templates from a BiddingInfo and sends them through a shared OkHttpClient that is built on first
 * use.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XPropertyUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.elvetor.ad.utils.YPhoneRomUtils;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.ISdkInitListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdapterConfig extends MediationCustomInitLoader {
   public static String TAG = "adapter_hw";
   /**
    * True only while the SDK calls in init are running, so a second caller does not start another
    * initialisation.
    */
   private static boolean sIniting;
   /**
    * Null until init finishes once, then true or false; later callers get the stored result at
    * once instead of running init again.
    */
   private static Boolean sIsSuccess;
   /**
    * Listeners that called init before a result existed; each is notified once the result is
    * known.
    */
   private static List<ISdkInitListener> sInitCallbackList = new ArrayList<>();
   /**
    * Result code of the last init attempt, read by getsInitCode; starts as CODE_NOT_INIT from the
    * static block.
    */
   private static int sInitCode;
   private static OkHttpClient client;

   /**
    * The request is queued asynchronously through OkHttp, so the callback methods run off the
    * calling thread. The client is created on the first call and reused afterwards.
    */
   public static void httpGet(String url, Callback callback) {
      XLog.d(TAG, "httpGet url = " + url);
      if (client == null) {
         client = new OkHttpClient.Builder().build();
      }

      Request request = new Request.Builder().url(url).build();
      client.newCall(request).enqueue(callback);
   }

   /**
    * appId is not used here; the SDK is set up from AdSdkManager.application. Only EMUI devices
    * where the HwAds class is present go on; otherwise the listener fails at once and sInitCode
    * records the reason.
    */
   public static void init(String appId, final ISdkInitListener listener) {
      if (YPhoneRomUtils.isEmui()) {
         if (XSystemUtil.hasClass("com.huawei.hms.ads.HwAds")) {
            // A stored result short-circuits: the listener gets it directly and is not queued.
            if (sIsSuccess != null) {
               if (listener != null) {
                  if (sIsSuccess) {
                     listener.onSuccess();
                  } else {
                     listener.onFailed("");
                  }
               }
            } else {
               if (listener != null) {
                  sInitCallbackList.add(listener);
               }

               // The whole SDK setup runs synchronously inside this call, so the queue is flushed
               // before init returns.
               if (!sIniting) {
                  sIniting = true;

                  try {
                     long startTime = System.currentTimeMillis();
                     HwAds.init(AdSdkManager.application);
                     HwAds.setAppInstalledNotify(true);
                     HiAd.getInstance(AdSdkManager.application).enableUserInfo(true);
                     if (XPropertyUtils.isLogEnabled()) {
                        HiAd.getInstance(AdSdkManager.application).initLog(true, 4);
                     }

                     long endTime = System.currentTimeMillis();
                     XLog.d(TAG, "Config int use =" + (endTime - startTime));
                     // Code and flags are set before listeners run, so a listener that calls
                     // getsInitCode or isInitSuccess already sees success.
                     sInitCode = GmConstant.CODE_SUCCESS;
                     sIsSuccess = true;
                     sIniting = false;
                     XLog.d(TAG, "Config Success");
                     if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        Iterator<ISdkInitListener> sdkInitListenerIterator = sInitCallbackList.iterator();

                        while (true) {
                           if (!sdkInitListenerIterator.hasNext()) {
                              break;
                           }

                           ISdkInitListener callback1 = sdkInitListenerIterator.next();
                           if (callback1 != null) {
                              callback1.onSuccess();
                           }
                        }
                     }
                  } catch (Exception e) {
                     XLog.e(TAG, "Config failed: " + e);
                     sInitCode = GmConstant.CODE_NOT_INIT;
                     sIsSuccess = false;
                     sIniting = false;
                     if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        Iterator<ISdkInitListener> sdkInitListenerIterator1 = sInitCallbackList.iterator();

                        while (true) {
                           if (!sdkInitListenerIterator1.hasNext()) {
                              break;
                           }

                           ISdkInitListener callback1 = sdkInitListenerIterator1.next();
                           if (callback1 != null) {
                              callback1.onFailed(e.getMessage());
                           }
                        }
                     }
                  }
               }
            }
         } else {
            XLog.d(TAG, "init 没有集成华为广告SDK");
            sInitCode = GmConstant.CODE_NOT_HAVE_SDK;
            if (listener != null) {
               listener.onFailed("没有集成华为广告SDK");
            }
         }
      } else {
         sInitCode = GmConstant.CODE_BRAND_ERROR;
         XLog.d(TAG, "init 非华为手机不初始化华为广告");
         if (listener != null) {
            listener.onFailed("非华为手机不初始化华为广告");
         }
      }

   }

   /**
    * Prices are handled in hundredths: winnerPrice is divided by 100 before it goes into the URL.
    * A null biddingInfo or an empty URL means nothing is sent.
    */
   public static void receiveBidResult(BiddingInfo biddingInfo, boolean win, double winnerPrice, int loseReason) {
      if (biddingInfo != null) {
         String url = "";
         if (win) {
            String nurl = biddingInfo.getNurl();
            url = nurl;
            if (!TextUtils.isEmpty(nurl)) {
               // On a win, SECOND_PRICE becomes one unit below winnerPrice in the same scale:
               // winnerPrice 1500 gives (1500 - 1) / 100 = 14.99.
               url = nurl.replace("SECOND_PRICE", String.valueOf((winnerPrice - 1.0D) / 100.0D));
            }
         } else {
            String lurl = biddingInfo.getLurl();
            url = lurl;
            if (!TextUtils.isEmpty(lurl)) {
               // Maps loseReason to the loss code put into AUCTION_LOSS: 2 gives 4005, 10001 gives
               // 105, and 1 or any other value keeps 102.
               int int1 = 102;
               switch(loseReason) {
               case 1:
                  break;
               case 2:
                  int1 = 4005;
                  break;
               case 10001:
                  int1 = 105;
                  break;
               default:
                  int1 = 102;
               }

               // For loseReason 2 and winnerPrice 1500, AUCTION_PRICE becomes 15.0,
               // AUCTION_CURRENCY becomes CNY and AUCTION_LOSS becomes 4005.
               String replace = lurl.replace("AUCTION_PRICE", String.valueOf(winnerPrice / 100.0D)).replace("AUCTION_CURRENCY", "CNY");
               url = replace.replace("AUCTION_LOSS", String.valueOf(int1));
            }
         }

         if (!TextUtils.isEmpty(url)) {
            // The response is only logged; the outcome of the notice changes no state.
            httpGet(url, new Callback() {
               @Override
               public void onFailure(@NonNull Call call, @NonNull IOException e) {
                  XLog.d(AdapterConfig.TAG, "receiveBidResult onFailure Exception = " + e);
               }

               @Override
               public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                  XLog.d(AdapterConfig.TAG, "receiveBidResult onResponse response = " + response);
               }
            });
         } else {
            XLog.d(TAG, "receiveBidResult url is null");
         }
      } else {
         XLog.d(TAG, "receiveBidResult biddingInfo = null");
      }

   }

   @Override
   public String getNetworkSdkVersion() {
      // The class is checked first, so a build without the Huawei SDK returns an empty string
      // instead of touching HwAds.
      return XSystemUtil.hasClass("com.huawei.hms.ads.HwAds") ? HwAds.getSDKVersion() : "";
   }

   @Override
   public void initializeADN(Context context, MediationCustomInitConfig gmCustomInitConfig, Map<String, Object> customExtra) {
      XLog.d(TAG, "initializeADN gmCustomInitConfig = " + gmCustomInitConfig);
      if (gmCustomInitConfig != null) {
         init(gmCustomInitConfig.getAppId(), new ISdkInitListener() {
            @Override
            public void onFailed(String errorMsg) {
            }

            @Override
            public void onSuccess() {
               AdapterConfig.this.callInitSuccess();
            }
         });
      }
   }

   static {
      // Gives loaders that check getsInitCode before any init call a not-initialised code.
      sInitCode = GmConstant.CODE_NOT_INIT;
      client = null;
   }

   public static int getsInitCode() {
      return sInitCode;
   }

   /**
    * A null flag, meaning init has not finished, counts as not successful.
    */
   public boolean isInitSuccess() {
      return sIsSuccess != null && sIsSuccess;
   }
}
