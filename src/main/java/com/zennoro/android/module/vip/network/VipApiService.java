/*
 * Declares the VIP module's HTTP endpoints for Retrofit, each as an interface method whose last
 * parameter is a Kotlin Continuation and whose return type is Object, the calling shape of a
 * Kotlin suspend function. Each reply is wrapped in UserInfoResponse with its payload type as the
 * type argument, request bodies are maps sent through @Body, and the login calls carry a String
 * @Tag that Retrofit attaches to the underlying request. Paths with a leading slash resolve from
 * the host root, the others relative to the base URL's path. The nested Defaults class supplies
 * the tag for four login calls when a mask asks for it.
 */
package com.zennoro.android.module.vip.network;

import com.zennoro.android.module.vip.bean.LoginInfoData;
import com.zennoro.android.module.vip.bean.TradePayData;
import com.zennoro.android.module.vip.bean.UserInfo;
import com.zennoro.android.module.vip.bean.UserInfoResponse;
import com.zennoro.android.module.vip.bean.VipInfoBean;
import com.zennoro.android.module.vip.bean.VipPageConfigData;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;

/**
 * VIP API service definition.
 */
public interface VipApiService {

    /**
     * 游客登录
     *
     * @param body 登录参数
     * @return 登录结果
     */
    @POST("userInfo/user/visitorsDoLogin")
    Object visitorsDoLogin(@Body Map<String, Object> body,
            Continuation<? super UserInfoResponse<LoginInfoData>> continuation);

    /**
     * 账号登录
     *
     * @param body 登录参数
     * @param tag  请求标签
     * @return 登录结果
     */
    @POST("/userInfo/user/passwordLoginV2")
    Object passwordLoginV2(@Body Map<String, Object> body, @Tag String tag,
            Continuation<? super UserInfoResponse<LoginInfoData>> continuation);

    /**
     * 微信登录
     *
     * @param body 登录参数
     * @param tag  请求标签
     * @return 登录结果
     */
    @POST("userInfo/user/wxLogin")
    Object wxLogin(@Body Map<String, Object> body, @Tag String tag,
            Continuation<? super UserInfoResponse<LoginInfoData>> continuation);

    /**
     * 支付宝App绑定登录
     *
     * @param body 登录参数
     * @param tag  请求标签
     * @return 登录结果
     */
    @POST("userInfo/user/aliLogin")
    Object aliLogin(@Body Map<String, Object> body, @Tag String tag,
            Continuation<? super UserInfoResponse<LoginInfoData>> continuation);

    /**
     * 查询可购买会员VIP列表
     */
    @GET("basic/vip/getVipInfoListEffective")
    Object getVipInfoListEffective(Continuation<? super UserInfoResponse<List<VipInfoBean>>> continuation);

    /**
     * 提交支付
     *
     * @param body 请求参数
     */
    @POST("basic/router/tradeAppPay")
    Object tradeAppPay(@Body Map<String, Object> body,
            Continuation<? super UserInfoResponse<TradePayData>> continuation);

    /**
     * 账号登录
     */
    @POST("/userInfo/user/passwordLogin")
    Object passwordLogin(@Body Map<String, Object> body, @Tag String tag,
            Continuation<? super UserInfoResponse<LoginInfoData>> continuation);

    /**
     * 获取支付宝签名
     */
    @POST("/userInfo/user/getAliSignature")
    Object getAliSignature(@Body Map<String, Object> body,
            Continuation<? super UserInfoResponse<String>> continuation);

    /**
     * 获取支付签名
     */
    @POST("basic/router/sdkCirclePaySign")
    Object sdkCirclePaySign(@Body Map<String, Object> body,
            Continuation<? super UserInfoResponse<TradePayData>> continuation);

    /**
     * 获取会员页面配置
     */
    @POST("basic/vip/getVipConfigV2")
    Object getVipConfig(@Body Map<String, Object> body,
            Continuation<? super UserInfoResponse<VipPageConfigData>> continuation);

    /**
     * 添加特权
     */
    @POST("basic/vip/addPrivilege")
    Object addPrivilege(@Body Map<String, Object> body,
            Continuation<? super UserInfoResponse<Boolean>> continuation);

    /**
     * 登出
     */
    @GET("userInfo/user/logout")
    Object logout(Continuation<? super UserInfoResponse<Boolean>> continuation);

    /**
     * 退出登录
     */
    @GET("userInfo/user/signOut")
    Object signOut(Continuation<? super UserInfoResponse<Boolean>> continuation);

    /**
     * 查询用户信息
     */
    @GET("userInfo/user/queryUserInfo")
    Object queryUserInfo(Continuation<? super UserInfoResponse<UserInfo>> continuation);

    /**
     * Default-argument helpers: when bit 2 of the mask is set, the tag "TAG_LOGIN" is used.
     */
    final class Defaults {
        /**
         * Forwards to aliLogin, choosing the tag with mask & 2: mask 2 or 3 sends "TAG_LOGIN",
         * mask 0 or 1 passes the caller's tag through, and other bits have no effect.
         */
        public static Object bindAlipay(VipApiService api, Map body, String tag, Continuation continuation,
                int mask, Object marker) {
            // A non-null marker makes the helper throw before any request is built, so only a null
            // marker leads to a call.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindAlipay");
            }
            return api.aliLogin(body, (mask & 2) != 0 ? "TAG_LOGIN" : tag, continuation);
        }

        /**
         * Same marker check and tag rule as bindAlipay, but the request goes to wxLogin.
         */
        public static Object bindWechat(VipApiService api, Map body, String tag, Continuation continuation,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindWechat");
            }
            // Example: mask 6 gives 6 & 2 = 2, so "TAG_LOGIN" replaces whatever tag was passed.
            return api.wxLogin(body, (mask & 2) != 0 ? "TAG_LOGIN" : tag, continuation);
        }

        /**
         * Forwards to passwordLogin under the same rule; that endpoint's path starts with a slash
         * and so resolves from the host root.
         */
        public static Object passwordLogin(VipApiService api, Map body, String tag, Continuation continuation,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: passwordLogin");
            }
            // Example: mask 1 gives 1 & 2 = 0, so the caller's tag is forwarded unchanged.
            return api.passwordLogin(body, (mask & 2) != 0 ? "TAG_LOGIN" : tag, continuation);
        }

        /**
         * Forwards to passwordLoginV2 with the same marker check and the same mask test for the
         * tag.
         */
        public static Object passwordLoginV2(VipApiService api, Map body, String tag, Continuation continuation,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: passwordLogin2");
            }
            // Example: mask 7 gives 7 & 2 = 2, so "TAG_LOGIN" is sent regardless of the tag
            // argument.
            return api.passwordLoginV2(body, (mask & 2) != 0 ? "TAG_LOGIN" : tag, continuation);
        }
    }
}
