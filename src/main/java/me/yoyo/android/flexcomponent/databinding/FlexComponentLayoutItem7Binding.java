/*
 * Binds the flex_component_layout_item_7 layout: a background ImageView and two TextViews, plus
 * the root exposed a second time as rootLayout. The inflate overloads all end in bind. bind checks
 * the children in order and throws naming the first missing id; rootLayout needs no lookup because
 * it is the root view itself.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayoutItem7Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivTofuBg;

  /**
   * Refers to the same object as rootView, cast to ShapeConstraintLayout, so changes made through
   * either field act on one view.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  private FlexComponentLayoutItem7Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivTofuBg, @NonNull ShapeConstraintLayout rootLayout,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivTofuBg = ivTofuBg;
    this.rootLayout = rootLayout;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexComponentLayoutItem7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexComponentLayoutItem7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params fitting that parent;
    // the actual attach happens on the next lines.
    View root = inflater.inflate(R.layout.flex_component_layout_item_7, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexComponentLayoutItem7Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Before each lookup, id is set to the view being looked for, so after a break it names the
    // missing view.
    missingId: {
      id = R.id.iv_tofu_bg;
      ImageView ivTofuBg = rootView.findViewById(id);
      if (ivTofuBg == null) {
        break missingId;
      }

      // The root itself is used here, so no id is checked; a root of another class fails with
      // ClassCastException at this point, after iv_tofu_bg was already found.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same object.
      return new FlexComponentLayoutItem7Binding((ShapeConstraintLayout) rootView, ivTofuBg,
          rootLayout, tvMainTitle, tvSubTitle);
    }
    // Turns the id left by the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
