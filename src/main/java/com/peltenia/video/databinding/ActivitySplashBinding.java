/*
 * Declares the data-binding view holder for R.layout.activity_splash, with typed fields for the
 * splash screen's ten views. The fields are filled only through the protected constructor, which a
 * subclass calls with the views it has mapped. Every static factory routes either to
 * inflateInternal or to ViewDataBinding.bind with this layout id, then casts the result to this
 * type. The overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvetor.ad.utils.CircleBarView;
import com.zalsarel.lxyzs.R;
import com.peltenia.video.ui.widget.SplashHorizontalProgressBar;

import org.libpag.PAGView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final SplashHorizontalProgressBar progressBar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout layoutSplash;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final CircleBarView skipButton;

  @NonNull
  public final FrameLayout splashView;

  @NonNull
  public final FrameLayout splashViewTwo;

  @NonNull
  public final TextView bottomProgressCopy;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView welcomeImage;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the other arguments
   * become the fields in one-to-one order. A subclass must pass the views in exactly this
   * parameter order, because adjacent parameters share types (two FrameLayouts, two ImageViews,
   * two ConstraintLayouts) and a swap would still compile.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SplashHorizontalProgressBar progressBar, ImageView closeImage,
      ConstraintLayout layoutSplash, PAGView pagView, CircleBarView skipButton,
      FrameLayout splashView, FrameLayout splashViewTwo, TextView bottomProgressCopy,
      ConstraintLayout rootLayout, ImageView welcomeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.closeImage = closeImage;
    this.layoutSplash = layoutSplash;
    this.pagView = pagView;
    this.skipButton = skipButton;
    this.splashView = splashView;
    this.splashViewTwo = splashViewTwo;
    this.bottomProgressCopy = bottomProgressCopy;
    this.rootLayout = rootLayout;
    this.welcomeImage = welcomeImage;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding the view belongs to; the cast assumes that
    // binding is an ActivitySplashBinding.
    return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Whether the result is attached to parent follows attachToParent, as handled inside
    // inflateInternal.
    return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back standalone with no container layout
    // params.
    return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
}
