/*
 * Wraps R.layout.activity_wx, exposing only its LinearLayout root. inflate always inflates
 * unattached, optionally adds the view to parent, and passes it to bind, which performs a null
 * check and a cast.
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

public final class ActivityWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private ActivityWxBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxBinding bind(@NonNull View rootView) {
    // The only check made; no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException(StringResolver.resolve("", ""));
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ActivityWxBinding((LinearLayout) rootView);
  }
}
