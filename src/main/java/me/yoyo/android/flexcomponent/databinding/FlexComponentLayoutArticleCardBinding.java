/*
 * Binds the article card layout, whose root is a CardView, to a holder that exposes a nested
 * CardView, an ImageView and two TextViews. inflate builds the tree and calls bind. bind looks the
 * views up in the fixed order cv_cover, iv_cover, tv_text, tv_title and stops at the first one
 * that is missing. For example, if tv_text and tv_title are both absent, the exception names
 * tv_text.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayoutArticleCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * This is a separate CardView found by id inside the tree, distinct from the root field, which
     * is the inflated card itself.
     */
    @NonNull
    public final CardView cvCover;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    private FlexComponentLayoutArticleCardBinding(@NonNull CardView rootView,
            @NonNull CardView cvCover, @NonNull ImageView ivCover, @NonNull TextView tvText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvCover = cvCover;
        this.ivCover = ivCover;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexComponentLayoutArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexComponentLayoutArticleCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the parent only shapes the layout params, and attaching
        // happens in the branch below.
        View root = inflater.inflate(R.layout.flex_component_layout_article_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexComponentLayoutArticleCardBinding bind(@NonNull View rootView) {
        // Throws with the resource name of the first missing view.
        int id;
        // Each lookup overwrites id before testing, so a break leaves id holding the first missing
        // view's id.
        missingId: {
            id = R.id.cv_cover;
            CardView cvCover = rootView.findViewById(id);
            if (cvCover == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a CardView, or the cast throws once all four lookups pass.
            return new FlexComponentLayoutArticleCardBinding((CardView) rootView, cvCover, ivCover,
                    tvText, tvTitle);
        }
        // The resource name, in package:type/entry form, turns the bare int into a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
