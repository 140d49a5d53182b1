/*
 * Extends JzvdStd with its own layout. When Wi-Fi is off it shows a custom toast once, and static
 * `controlsEnabled` can block the control handling in J() for every instance. p(...) caches the
 * last reported position and duration, and getDuration and getCurrentPositionWhenPlaying return
 * those cached values when s reports 0. o(context) wires C and C0 to call Jzvd.k() or Jzvd.l()
 * based on isPlayingState, which also updates x. x0 sets the visibility of x and H0 from the value
 * of n, and s0 re-applies it after its own view changes.
 */
package com.peltenia.video.home.play;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.zalsarel.lxyzs.R;
import com.peltenia.video.app.YoYoApplication;

import network.NetworkUtil2;
import strings.StringResolver;

public class VideoPlayer extends JzvdStd {

    /**
     * Static, so one switch covers every player instance; when false, J() skips the superclass
     * call entirely.
     */
    public static boolean controlsEnabled = true;

    private long cachedPosition;
    private long cachedDuration;

    public int bufferProgress = 0;
    /**
     * Static and set only by H(), so the network toast shows at most once per process; nothing in
     * this class resets it.
     */
    public static boolean netTipShown;

    @Override
    public int getLayoutId() {
        return R.layout.jz_play_video_layout;
    }

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void H() {
        try {
            boolean wifiEnabled = NetworkUtil2.isWifiConnected(getContext());
            // All three must hold: no Wi-Fi, Jzvd.r0 false, and the tip not yet shown. The flag is
            // set before the toast is built, so an exception below still stops later attempts.
            if (!wifiEnabled
                    && !Jzvd.r0 && !netTipShown) {
                netTipShown = true;
                // show toast
                Toast toast = new Toast(YoYoApplication.instance.getApplicationContext());
                View v = LayoutInflater.from(YoYoApplication.instance.getApplicationContext()).inflate(R.layout.video_net_tips, null);
                TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc);
                tvDesc.setText(StringResolver.resolve("", ""));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(v);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            LogUtils.e(StringResolver.resolve("", ""), StringResolver.resolve("", "") + e.getMessage());
        }
    }

    @Override
    public void J() {
        try {
            LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", "") + n);
            // With controls on, values 1 through 5 of n need x to be VISIBLE before super.J()
            // runs. For example, n = 3 with x GONE returns without effect, while n = 6 always
            // reaches super.J().
            if (controlsEnabled) {
                if (n == 1
                        || n == 2
                        || n == 3
                        || n == 4
                        || n == 5) {
                    if (x.getVisibility() != View.VISIBLE) {
                        return;
                    }
                }
                super.J();
            }
        } catch (Exception e) {
            LogUtils.e(StringResolver.resolve("", ""), StringResolver.resolve("", "") + e.getMessage());
        }
    }

    @Override
    public long getDuration() {
        try {
            long d_ = s.b();
            // A zero reading falls back to the duration cached by p. After p(40, 12000, 60000),
            // for example, a zero from s.b() yields 60000. Only IllegalStateException is caught,
            // and it returns 0.
            if (d_ == 0) {
                return cachedDuration;
            }
            return d_;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public long getCurrentPositionWhenPlaying() {
        long p_ = 0;
        // s.a() is read only when n is 5, 6 or 3. In every other case p_ stays 0 and the cached
        // position is returned, while an exception during the read returns 0 rather than the
        // cache.
        if (n == 5 || n == 6 || n == 3) {
            try {
                p_ = s.a();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        if (p_ == 0) {
            return cachedPosition;
        }
        return p_;
    }

    @Override
    public void p(int percent, long position, long duration) {
        // The superclass runs first, then the values are cached for the getters above to fall back
        // on.
        super.p(percent, position, duration);
        cachedPosition = position;
        cachedDuration = duration;
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        // Mirrored into a public field so callers can read the last buffer percent without asking
        // the superclass.
        this.bufferProgress = bufferProgress;
    }

    @Override
    public void q() {
        super.q();
    }

    @Override
    public void o(Context context) {
        super.o(context);
        // Runs after super.o so the superclass initialisation cannot override this display type.
        Jzvd.setVideoImageDisplayType(2);
        try {
            // Each of C and C0 is null-checked separately so a layout lacking either still wires
            // the other. Both handlers are identical.
            if (C != null) {
                C.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isPlayingState()) {
                            Jzvd.k();
                            x.setVisibility(View.VISIBLE);
                        } else {
                            Jzvd.l();
                            x.setVisibility(View.GONE);
                        }
                    }
                });
            }
            if (C0 != null) {
                C0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isPlayingState()) {
                            Jzvd.k();
                            x.setVisibility(View.VISIBLE);
                        } else {
                            Jzvd.l();
                            x.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e(StringResolver.resolve("", ""), StringResolver.resolve("", "") + e.getMessage());
        }
    }

    /**
     * Has side effects as well as returning a value. When n is 5 it makes x VISIBLE and returns
     * true. When n is 0 it hides x and returns false, and any other value returns false and leaves
     * x unchanged.
     */
    private boolean isPlayingState() {
        LogUtils.d(StringResolver.resolve("",
                ""), StringResolver.resolve("", "") + n);
        if (n == 5) {
            x.setVisibility(View.VISIBLE);
            return true;
        }
        if (n == 0) {
            x.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void r() {
        super.r();
        Log.e(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
    }

    @Override
    public void t() {
        super.t();
        Log.e(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
    }

    @Override
    public void u() {
        super.u();
    }

    @Override
    public void U() {
        super.U();
    }

    @Override
    public void v() {
        super.v();
        Log.e(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
    }

    @Override
    public void s0(int f2, int widthRatio, int l, int t, int oldl, int oldw, int oldh) {
        super.s0(f2, widthRatio, l, t, oldl, oldw, oldh);
        // After the superclass update, z0 is forced visible and A0 hidden, then x0 re-applies the
        // visibility of x and H0 for the current n.
        z0.setVisibility(VISIBLE);
        A0.setVisibility(GONE);
        x0();
    }

    @Override
    public void x0() {
        LogUtils.d(StringResolver.resolve("",
                ""), StringResolver.resolve("", "") + n);
        if (n == 5 || n == 3) {
            x.setVisibility(GONE);
            H0.setVisibility(GONE);
        } else if (n == 8) {
            x.setVisibility(INVISIBLE);
            H0.setVisibility(GONE);
        } else if (n == 7) {
            x.setVisibility(GONE);
            H0.setVisibility(GONE);
        } else {
            x.setImageResource(R.drawable.jz_click_play_selector);
            if (n == 6) {
                x.setVisibility(VISIBLE);
            }
            H0.setVisibility(GONE);
        }
    }
}
