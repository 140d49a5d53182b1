// Stand-in for libpag's PAGView (its native renderer can't load on the JVM), written from this app's callers.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Takes a composition and a repeat count like the real view, but draws nothing, since the PAG
 * renderer is native: play() and stop() have nothing to run. The app registers no listeners on
 * it, so there is nothing to report back either.
 */
public class PAGView extends View {

    private PAGFile composition;
    private int repeatCount = 1;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGFile getComposition() {
        return composition;
    }

    /** The file to play; null (a missing asset) leaves the view empty. */
    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** How many times the animation runs; -1 (as the app passes) loops until stop(). */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void play() {
    }

    public void stop() {
    }
}
