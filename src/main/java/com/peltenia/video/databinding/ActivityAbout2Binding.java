/*
 * Wraps a layout whose root is a LinearLayout and keeps no child views as fields, so the binding
 * holds only the root. The inflate overloads build the view tree and pass it to bind, which checks
 * for null and casts the root.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityAbout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAbout2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_about_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbout2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringResolver.resolve("", ""));
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityAbout2Binding((LinearLayout) rootView);
  }
}
