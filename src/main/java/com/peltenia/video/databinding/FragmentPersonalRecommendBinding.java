/*
 * View binding for the personal-recommend layout. It inflates the layout, or takes an existing
 * root, and looks up four required child views by id. After bind returns, the NestedScrollView
 * root and those views sit in final fields and none of them is null. A missing view stops binding
 * with a NullPointerException whose message ends with that id's resource name.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class FragmentPersonalRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkboxBtn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeLinearLayout centerLayout;

  @NonNull
  public final TextView tvHeadBg;

  private FragmentPersonalRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkboxBtn, @NonNull ImageView imgBack,
      @NonNull ShapeLinearLayout centerLayout, @NonNull TextView tvHeadBg) {
    this.rootView = rootView;
    this.checkboxBtn = checkboxBtn;
    this.imgBack = imgBack;
    this.centerLayout = centerLayout;
    this.tvHeadBg = tvHeadBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and that
    // root is added by hand. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_personal_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalRecommendBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its id.
    int id;
    missingId: {
      // Ids are checked in this order. If both checkbox_btn and img_back are absent, the error
      // names checkbox_btn.
      id = R.id.checkbox_btn;
      CheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The lookup uses the id sllt_center_layout, which differs from the field name centerLayout.
      id = R.id.sllt_center_layout;
      ShapeLinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.tv_head_bg;
      TextView tvHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView. Any other type throws
      // ClassCastException.
      return new FragmentPersonalRecommendBinding((NestedScrollView) rootView, checkboxBtn, imgBack,
          centerLayout, tvHeadBg);
    }
    // Reached only through a break, with id holding the resource that was not found.
    // getResourceName turns that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
