/*
 * Gives typed access to the views of the fragment_flex_component layout, whose root must be a
 * FrameLayout. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each of the six child views by id and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException that names the first id whose lookup found no view.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.vallaria.android.flexcomponent.ui.widget.StatusBarSpaceView;

import me.yoyo.android.flexcomponent.R;

/**
 * Binds the component page layout: the two header images (inside and outside the status bar
 * zone), the status bar space, the title bar container and the container the components stack in.
 */
public final class FragmentFlexComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTitleBarContainer;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivHeaderBg2;

  @NonNull
  public final RelativeLayout llLayoutContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusBarSpaceView viewStatusBar;

  private FragmentFlexComponentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTitleBarContainer, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivHeaderBg2, @NonNull RelativeLayout llLayoutContainer,
      @NonNull NestedScrollView scrollView, @NonNull StatusBarSpaceView viewStatusBar) {
    this.rootView = rootView;
    this.flTitleBarContainer = flTitleBarContainer;
    this.ivHeaderBg = ivHeaderBg;
    this.ivHeaderBg2 = ivHeaderBg2;
    this.llLayoutContainer = llLayoutContainer;
    this.scrollView = scrollView;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so parent only supplies layout params. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_flex_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexComponentBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after any break, it still holds the id
    // whose lookup failed, and getResourceName can turn it into a readable name for the exception
    // message.
    int id;
    missingId: {
      id = R.id.fl_title_bar_container;
      FrameLayout flTitleBarContainer = rootView.findViewById(id);
      if (flTitleBarContainer == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = rootView.findViewById(id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_header_bg_2;
      ImageView ivHeaderBg2 = rootView.findViewById(id);
      if (ivHeaderBg2 == null) {
        break missingId;
      }

      id = R.id.ll_layout_container;
      RelativeLayout llLayoutContainer = rootView.findViewById(id);
      if (llLayoutContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      StatusBarSpaceView viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds. A root view that is not a
      // FrameLayout throws ClassCastException here rather than the missing-view exception.
      return new FragmentFlexComponentBinding((FrameLayout) rootView, flTitleBarContainer,
          ivHeaderBg, ivHeaderBg2, llLayoutContainer, scrollView, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
