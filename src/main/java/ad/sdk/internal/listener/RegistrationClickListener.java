/*
 * Handles a tap on the download page's registration entry, taking the value from the ad in the
 * intent's "insert_type" extra.
 */
package ad.sdk.internal.listener;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.zennoro.ad.activity.DownloadActivity;
import com.zennoro.ad.bean.SelfDevelopAdBean;

/**
 * Registration (record number) link of the download page: opens it when it is an address, else shows it.
 */
public class RegistrationClickListener implements View.OnClickListener {

    private final DownloadActivity activity;

    public RegistrationClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelfDevelopAdBean bean = (SelfDevelopAdBean) activity.getIntent().getSerializableExtra("insert_type");
        String registration = bean == null || bean.getAdMaterial() == null ? null : bean.getAdMaterial().getRegistration();
        // Only http or https values open the ad web page; any other non-empty text is shown as a
        // short toast, and a missing or empty value does nothing.
        if (URLUtil.isNetworkUrl(registration)) {
            activity.openWebPage(registration);
        } else if (registration != null && !registration.isEmpty()) {
            Toast.makeText(activity, registration, Toast.LENGTH_SHORT).show();
        }
    }
}
