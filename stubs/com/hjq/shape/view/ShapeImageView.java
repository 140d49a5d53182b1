// Stand-in for the ShapeView library's ShapeImageView (not served by Maven Central), written from this app's callers.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/** A plain {@link AppCompatImageView}. */
public class ShapeImageView extends AppCompatImageView {
    /**
     * Shape attributes in XML are ignored here.
     */
    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
