// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): download button of a native app ad: a plain Button.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppDownloadButton extends Button {
    private AppDownloadButtonStyle style;

    public AppDownloadButton(Context context) {
        super(context);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        this.style = style;
        if (style != null) {
            setTextColor(style.normalStyle.getTextColor());
            if (style.normalStyle.getBackground() != null) {
                setBackground(style.normalStyle.getBackground());
            }
        }
    }

    /**
     * Does nothing here; the real button updates its download status.
     */
    public void refreshAppStatus() {
    }
}
