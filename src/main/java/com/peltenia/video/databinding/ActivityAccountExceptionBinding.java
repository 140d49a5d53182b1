/*
 * Binds a layout rooted in a RelativeLayout and exposes its five text views, three of them
 * ShapeTextView, as public final fields. inflate builds the view tree and hands it to bind. bind
 * looks up every child by id and throws if any is missing, so a binding is constructed only after
 * all five are found and its fields are never null.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityAccountExceptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvBg;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final ShapeTextView tvExitApp;

  @NonNull
  public final ShapeTextView tvLoginAgain;

  @NonNull
  public final TextView tvTitle;

  private ActivityAccountExceptionBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView tvBg,
      @NonNull TextView tvCopy, @NonNull ShapeTextView tvExitApp, @NonNull ShapeTextView tvLoginAgain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBg = tvBg;
    this.tvCopy = tvCopy;
    this.tvExitApp = tvExitApp;
    this.tvLoginAgain = tvLoginAgain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_exception, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountExceptionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early when a view is missing; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the first id not found is the one reported, even if later
      // views are also absent.
      id = R.id.tv_bg;
      ShapeTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_exit_app;
      ShapeTextView tvExitApp = ViewBindings.findChildViewById(rootView, id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tv_login_again;
      ShapeTextView tvLoginAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAccountExceptionBinding((RelativeLayout) rootView, tvBg, tvCopy,
          tvExitApp, tvLoginAgain, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
