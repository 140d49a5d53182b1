// Stand-in for the ShapeView library's ShapeTextView (not served by Maven Central), written from this app's callers.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A plain {@link AppCompatTextView} whose background the app sets through {@link #getShapeDrawableBuilder()}. */
public class ShapeTextView extends AppCompatTextView {
    private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);

    /**
     * Shape attributes in XML are ignored here, unlike the library, which draws them.
     */
    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
