/*
 * Wraps R.layout.activity_web, whose only exposed view is its LinearLayout root. inflate hands the
 * inflated view to bind, which checks it for null and wraps it without looking up any children.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private ActivityWebBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // No child ids are checked, so the exception here carries no resource name.
    if (rootView == null) {
      throw new NullPointerException(StringResolver.resolve("", ""));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityWebBinding((LinearLayout) rootView);
  }
}
