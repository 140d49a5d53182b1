/*
 * Holds direct references to the views of layout_magic_indicator_tab: a FrameLayout root with a
 * ShapeLinearLayout, an ImageView and a TextView below it. The inflate overloads create the tree
 * and pass it to bind. bind looks up each child by id and stops at the first one missing; it can
 * also wrap an already inflated tree.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class LayoutMagicIndicatorTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ShapeLinearLayout llTabRoot;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutMagicIndicatorTabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTabIcon, @NonNull ShapeLinearLayout llTabRoot,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTabRoot = llTabRoot;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMagicIndicatorTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMagicIndicatorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by hand below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_magic_indicator_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMagicIndicatorTabBinding bind(@NonNull View rootView) {
    // id always holds the id most recently searched for, so when a lookup fails and the break
    // leaves the labeled block, the code after it reports exactly that id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both ll_tab_root and
      // tv_tab_title are absent, id is ll_tab_root at the break and only that name appears in the
      // message.
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tab_root;
      ShapeLinearLayout llTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTabRoot == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // FrameLayout.
      return new LayoutMagicIndicatorTabBinding((FrameLayout) rootView, ivTabIcon, llTabRoot,
          tvTabTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id, which is appended to
    // the StringResolver prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "")
      .concat(missingId));
  }
}
