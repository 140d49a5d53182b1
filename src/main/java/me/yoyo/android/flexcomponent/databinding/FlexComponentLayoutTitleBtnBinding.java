/*
 * Binds the flex_component_layout_title_btn layout: a ShapeTextView button, a ShapeableImageView
 * background and two TextViews under a ShapeConstraintLayout root. Both inflate overloads end in
 * bind, which resolves btn_go, iv_bg, tv_second_title and tv_title in that order. If any lookup
 * returns null, bind throws naming that id, and nothing after it is searched.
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

public final class FlexComponentLayoutTitleBtnBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnGo;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  private FlexComponentLayoutTitleBtnBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnGo, @NonNull ShapeableImageView ivBg,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivBg = ivBg;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexComponentLayoutTitleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexComponentLayoutTitleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params of the parent's kind, and
    // adding it is left to the next step.
    View root = inflater.inflate(R.layout.flex_component_layout_title_btn, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexComponentLayoutTitleBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so after a break id holds the missing view's id. For
    // example, an absent iv_bg leaves R.id.iv_bg.
    missingId: {
      id = R.id.btn_go;
      ShapeTextView btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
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

      // The root is cast, not searched, so its class must be ShapeConstraintLayout or this throws
      // ClassCastException.
      return new FlexComponentLayoutTitleBtnBinding((ShapeConstraintLayout) rootView, btnGo, ivBg,
          tvSecondTitle, tvTitle);
    }
    // Turns the leftover id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
