/*
 * Binds the flex_component_layout_image layout, whose root is a CardView, to a holder that exposes
 * its single ImageView. inflate builds the tree and calls bind. bind finds iv_cover and returns
 * the holder, or throws naming that id.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayoutImageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivCover;

    private FlexComponentLayoutImageBinding(@NonNull CardView rootView, @NonNull ImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexComponentLayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexComponentLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, because attach is false, and the branch below
        // performs any attach.
        View root = inflater.inflate(R.layout.flex_component_layout_image, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexComponentLayoutImageBinding bind(@NonNull View rootView) {
        // Throws with the resource name of the first missing view.
        int id;
        // The only way to reach the throw is a null iv_cover lookup, so the message always names
        // iv_cover.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            // If the root is not a CardView, this cast throws a ClassCastException.
            return new FlexComponentLayoutImageBinding((CardView) rootView, ivCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
