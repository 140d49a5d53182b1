/*
 * Binds the views of R.layout.activity_show_w_history to typed fields. Each inflate overload
 * inflates without attaching, optionally adds the view to parent, and then calls bind. bind checks
 * img_back, ll_copy, sv and tv_content in that order, and the first one not found ends the search
 * with an exception carrying its resource name. shapeLayout is the root itself, not a separate
 * child.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityShowWHistoryBinding implements ViewBinding {
  /**
   * Same object as shapeLayout; getRoot hands it out.
   */
  @NonNull
  private final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView contentText;

  private ActivityShowWHistoryBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull ImageView imgBack,
      @NonNull LinearLayout copyLayout, @NonNull ScrollView scrollView,
      @NonNull TextView contentText) {
    this.rootLayout = rootLayout;
    this.shapeLayout = shapeLayout;
    this.imgBack = imgBack;
    this.copyLayout = copyLayout;
    this.scrollView = scrollView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShowWHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately: attaching through the inflater would make it return parent
    // rather than this layout's root. Attachment is done by hand below instead, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_w_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The root must be a ShapeConstraintLayout; any other type throws ClassCastException here,
      // before the children are checked.
      ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) rootView;

      // Each assignment to id comes before its lookup, so a break leaves id naming the missing
      // child for the message below.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ActivityShowWHistoryBinding((ShapeConstraintLayout) rootView, shapeLayout,
          imgBack, copyLayout, scrollView, contentText);
    }
    // Reached only through a break. For example, if sv is absent, the exception text ends with the
    // resource name of R.id.sv, and tv_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
