/*
 * Binds the flex_component_layout_image_btn layout, whose root is a ShapeConstraintLayout, to a
 * holder that exposes a ShapeTextView and two ShapeableImageViews. inflate builds the tree and
 * passes it to bind. bind looks up btn_go, iv_cover and iv_image2 in that order and throws at the
 * first one that is missing. For example, a tree lacking iv_cover and iv_image2 reports iv_cover.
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

public final class FlexComponentLayoutImageBtnBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView btnGo;

    @NonNull
    public final ShapeableImageView ivCover;

    /**
     * This is found through the id iv_image2, not iv_image, which is a separate constant.
     */
    @NonNull
    public final ShapeableImageView ivImage2;

    private FlexComponentLayoutImageBtnBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeTextView btnGo, @NonNull ShapeableImageView ivCover,
            @NonNull ShapeableImageView ivImage2) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.ivCover = ivCover;
        this.ivImage2 = ivImage2;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexComponentLayoutImageBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexComponentLayoutImageBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root matching layout params
        // without adding it to the parent.
        View root = inflater.inflate(R.layout.flex_component_layout_image_btn, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexComponentLayoutImageBtnBinding bind(@NonNull View rootView) {
        // Throws with the resource name of the first missing view.
        int id;
        // A break from any lookup jumps past the return, and id keeps the value set just before
        // the failed lookup.
        missingId: {
            id = R.id.btn_go;
            ShapeTextView btnGo = rootView.findViewById(id);
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ShapeableImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            ShapeableImageView ivImage2 = rootView.findViewById(id);
            if (ivImage2 == null) {
                break missingId;
            }

            // The cast requires a ShapeConstraintLayout root and throws otherwise, even when all
            // three views were found.
            return new FlexComponentLayoutImageBtnBinding((ShapeConstraintLayout) rootView, btnGo,
                    ivCover, ivImage2);
        }
        // getResourceName gives the package:type/entry name that the exception message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
