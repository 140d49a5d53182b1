/*
 * Binds a layout rooted in a FrameLayout that holds two images, a nested FrameLayout and a
 * ShapeTextView. inflate creates the tree and passes it to bind. bind finds the four children by
 * id in a fixed order and either returns a binding holding all of them or throws, naming the first
 * one missing.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityBillNewGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgStep;

  /**
   * A FrameLayout child distinct from rootView; bind finds it by its own id rather than reusing
   * the root.
   */
  @NonNull
  public final FrameLayout mainSplashView;

  @NonNull
  public final ShapeTextView tvNext;

  private ActivityBillNewGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgContent,
      @NonNull ImageView imgStep, @NonNull FrameLayout mainSplashView,
      @NonNull ShapeTextView tvNext) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgStep = imgStep;
    this.mainSplashView = mainSplashView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_new_guide, parent, false);
    // Attaching after inflation rather than during it keeps root pointing at the inflated view,
    // which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillNewGuideBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early when a view is missing; id then names the missing view.
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_step;
      ImageView imgStep = ViewBindings.findChildViewById(rootView, id);
      if (imgStep == null) {
        break missingId;
      }

      id = R.id.main_splash_view;
      FrameLayout mainSplashView = ViewBindings.findChildViewById(rootView, id);
      if (mainSplashView == null) {
        break missingId;
      }

      // tvNext is checked last, so a layout missing both it and an earlier view reports the
      // earlier one.
      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new ActivityBillNewGuideBinding((FrameLayout) rootView, imgContent, imgStep,
          mainSplashView, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved message prefix is concatenated with the resource name of the missing view.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
