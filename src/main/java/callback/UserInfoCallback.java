/*
 * Success hands over a UserInfo; failure gives a numeric code and message.
 */
package callback;

import com.zennoro.android.module.vip.bean.UserInfo;

/**
 * Result of YoyoVipSDK.fetchUserInfo.
 */
public interface UserInfoCallback {

    void onSuccess(UserInfo userInfo);

    void onFailed(int code, String message);
}
