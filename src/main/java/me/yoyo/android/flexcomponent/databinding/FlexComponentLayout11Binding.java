/*
 * Binds the flex_component_layout__11 layout to a holder that exposes its ShapeTextView and
 * ShapeableImageView. The inflate overloads build the tree and pass it to bind. bind checks btn_go
 * first and iv_cover second, so if both are missing the exception names btn_go.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayout11Binding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView btnGo;

    @NonNull
    public final ShapeableImageView ivCover;

    private FlexComponentLayout11Binding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeTextView btnGo, @NonNull ShapeableImageView ivCover) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexComponentLayout11Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexComponentLayout11Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This is the double-underscore __11 layout, not layout_12, and attach stays false so that
        // attaching happens only in the step below.
        View root = inflater.inflate(R.layout.flex_component_layout__11, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexComponentLayout11Binding bind(@NonNull View rootView) {
        // Throws with the resource name of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_go;
            ShapeTextView btnGo = rootView.findViewById(id);
            if (btnGo == null) {
                break missingId;
            }

            // Setting id again before each lookup keeps the error path naming exactly the view
            // that came back null.
            id = R.id.iv_cover;
            ShapeableImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            // The root must be a ShapeConstraintLayout, or this cast fails even after both lookups
            // succeed.
            return new FlexComponentLayout11Binding((ShapeConstraintLayout) rootView, btnGo, ivCover);
        }
        // getResourceName returns the full package:type/entry name of the failed id, and that name
        // is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
