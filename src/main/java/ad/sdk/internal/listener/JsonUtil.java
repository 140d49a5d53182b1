package ad.sdk.internal.listener;

import android.app.Activity;
import android.view.View;

/**
 * Close button of the download page: finishes the page.
 */
public class JsonUtil implements View.OnClickListener {

    private final Activity activity;

    public JsonUtil(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishes only this page; the pages below it stay as they are.
        activity.finish();
    }
}
