// Stand-in for the ShapeView library's ShapeRelativeLayout (not served by Maven Central), written from this app's callers.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A plain {@link RelativeLayout}. */
public class ShapeRelativeLayout extends RelativeLayout {
    /**
     * Shape attributes in XML are ignored here.
     */
    public ShapeRelativeLayout(Context context) {
        super(context);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
