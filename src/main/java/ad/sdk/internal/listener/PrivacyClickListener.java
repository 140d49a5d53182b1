package ad.sdk.internal.listener;

import android.view.View;
import android.webkit.URLUtil;

import com.zennoro.ad.activity.DownloadActivity;
import com.zennoro.ad.bean.SelfDevelopAdBean;

/**
 * Privacy policy link of the download page: opens the ad's privacyPolicy address in the ad web page.
 */
public class PrivacyClickListener implements View.OnClickListener {

    private final DownloadActivity activity;

    public PrivacyClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelfDevelopAdBean bean = (SelfDevelopAdBean) activity.getIntent().getSerializableExtra("insert_type");
        // A missing intent bean or material leaves url null here rather than throwing.
        String url = bean == null || bean.getAdMaterial() == null ? null : bean.getAdMaterial().getPrivacyPolicy();
        // Only http and https addresses open; null, empty or any other scheme makes the click do
        // nothing.
        if (URLUtil.isNetworkUrl(url)) {
            activity.openWebPage(url);
        }
    }
}
