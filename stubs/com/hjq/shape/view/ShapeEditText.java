// Stand-in for the ShapeView library's ShapeEditText (not served by Maven Central), written from this app's callers.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/** A plain {@link AppCompatEditText}. */
public class ShapeEditText extends AppCompatEditText {
    /**
     * Shape attributes in XML are ignored here.
     */
    public ShapeEditText(Context context) {
        super(context);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
