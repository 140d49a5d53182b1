package callback;

import com.zennoro.android.module.vip.bean.VipInfoBean;

import java.util.List;

/**
 * Result of YoyoVipSDK.fetchEffectiveVipInfoList: the user's effective VIP list (empty when not VIP).
 */
public interface VipListCallback {

    /**
     * An empty list, not onFailed, means the user has no effective VIP.
     */
    void onSuccess(List<VipInfoBean> list);

    void onFailed(int code, String message);
}
