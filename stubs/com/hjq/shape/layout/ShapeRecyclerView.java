// Stand-in for the ShapeView library's ShapeRecyclerView (not served by Maven Central), written from this app's callers.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** A plain {@link RecyclerView}. */
public class ShapeRecyclerView extends RecyclerView {
    /**
     * Shape attributes in XML are ignored here.
     */
    public ShapeRecyclerView(Context context) {
        super(context);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
