/*
 * Binds the activity layout, whose root is a LinearLayout, to a typed holder that exposes its
 * single FrameLayout child. Each inflate overload builds the view tree and hands it to bind. bind
 * looks up the child by id and then either returns the holder or throws with the name of the
 * missing view.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.yoyo.android.flexcomponent.R;

public final class ActivityFlexComponentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private ActivityFlexComponentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlexComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlexComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach set to false lets the parent supply layout
        // params without adding the view yet.
        View root = inflater.inflate(R.layout.activity_flex_component, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlexComponentBinding bind(@NonNull View rootView) {
        // Throws with the resource name of the first missing view.
        int id;
        // Breaking out of this labelled block skips the return, and id still holds the id that was
        // not found.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root view is not a LinearLayout.
            return new ActivityFlexComponentBinding((LinearLayout) rootView, flContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
