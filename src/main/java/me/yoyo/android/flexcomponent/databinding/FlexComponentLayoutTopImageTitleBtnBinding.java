/*
 * Binds the flex_component_layout_top_image_title_btn layout: a ShapeTextView, a
 * ShapeableImageView cover and two TextViews under a ShapeConstraintLayout root. inflate hands the
 * inflated root to bind, which looks up btn_go, iv_cover, tv_second_title and tv_title in turn.
 * bind either builds the holder or throws with the first missing id's name; its fields and checks
 * match the cover-image layout's holder, with only the layout resource differing.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayoutTopImageTitleBtnBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnGo;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  private FlexComponentLayoutTopImageTitleBtnBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnGo, @NonNull ShapeableImageView ivCover,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivCover = ivCover;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexComponentLayoutTopImageTitleBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexComponentLayoutTopImageTitleBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params from the parent's
    // type without being added; the attach is done by hand just below.
    View root = inflater.inflate(R.layout.flex_component_layout_top_image_title_btn, parent, false);
    // parent is used without a check on this path, so it must not be null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexComponentLayoutTopImageTitleBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id changes before each lookup, so a break leaves the failing id. For example, with
    // tv_second_title absent, id is R.id.tv_second_title and tv_title is skipped.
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

      id = R.id.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a different top view class throws
      // ClassCastException only after all four children were found.
      return new FlexComponentLayoutTopImageTitleBtnBinding((ShapeConstraintLayout) rootView, btnGo,
          ivCover, tvSecondTitle, tvTitle);
    }
    // Reached only through a break; gives the missing id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
