/*
 * Holds the flex_component_layout_image_title_btn layout: a ShapeConstraintLayout root and four
 * required children (a ShapeTextView, a ShapeableImageView and two TextViews) in final fields.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order, then either
 * builds the holder or throws, naming the first id it could not find.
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

public final class FlexComponentLayoutImageTitleBtnBinding implements ViewBinding {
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

  private FlexComponentLayoutImageTitleBtnBinding(@NonNull ShapeConstraintLayout rootView,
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
  public static FlexComponentLayoutImageTitleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexComponentLayoutImageTitleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type without adding the root; the attach step is then done by hand just
    // below.
    View root = inflater.inflate(R.layout.flex_component_layout_image_title_btn, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexComponentLayoutImageTitleBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, a layout without tv_title passes three checks and leaves id equal to R.id.tv_title.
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

      // The root is cast, not looked up, so a top view of another class fails here with
      // ClassCastException, after every child was found.
      return new FlexComponentLayoutImageTitleBtnBinding((ShapeConstraintLayout) rootView, btnGo,
          ivCover, tvSecondTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
