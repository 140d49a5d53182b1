/*
 * Binds the views of R.layout.activity_writting_image: a back image, a tab indicator, two text
 * views and a NoScrollViewPager under a ShapeConstraintLayout root. Both inflate overloads lead to
 * bind. bind casts the root first, then looks up five children in a fixed order, and builds the
 * instance only if none is missing. If one is missing, it throws with that child's resource name.
 * The root and shapeLayout are the same object.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zalsarel.deepspeekznai.util.NoScrollViewPager;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityWrittingImageBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the same view as shapeLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView manageText;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityWrittingImageBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull ImageView imgBack,
      @NonNull MagicIndicator tabIndicator, @NonNull TextView cancelText,
      @NonNull TextView manageText, @NonNull NoScrollViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.shapeLayout = shapeLayout;
    this.imgBack = imgBack;
    this.tabIndicator = tabIndicator;
    this.cancelText = cancelText;
    this.manageText = manageText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWrittingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a standalone root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrittingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives this layout's root; parent is used for
    // layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_writting_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrittingImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Any root that is not a ShapeConstraintLayout fails here with ClassCastException, before
      // any child is checked.
      ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) rootView;

      // Lookups run img_back, tab_indicator, tv_cancel, tv_manage, vp. Setting id first means a
      // break leaves it on the view that failed.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView manageText = ViewBindings.findChildViewById(rootView, id);
      if (manageText == null) {
        break missingId;
      }

      // The view pager is checked last, so it is reported only when the other four were all found.
      id = R.id.vp;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWrittingImageBinding((ShapeConstraintLayout) rootView, shapeLayout,
          imgBack, tabIndicator, cancelText, manageText, viewPager);
    }
    // For example, a missing tab_indicator stops the search, and the message ends with the
    // resource name of R.id.tab_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
