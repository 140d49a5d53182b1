// Stand-in for the vivo ads SDK (com.vivo.mobilead): template native ad view: a plain FrameLayout that reports shown when attached to a window.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Here getPrice is always 0, win and loss notices do nothing, and no click or media callback
 * fires.
 */
public class VivoNativeExpressView extends FrameLayout {
    private UnifiedVivoNativeExpressAdListener listener;
    private MediaListener mediaListener;
    private boolean shown;

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public int getPrice() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int reason, int winPrice, int winBidder, String seatId) {
    }

    public void destroy() {
        listener = null;
        mediaListener = null;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow(this);
        }
    }
}
