/*
 * Binds the dialog_new_user_complete layout, keeping its ConstraintLayout root both privately and
 * as the public container field, plus two child views. Both inflate overloads go through bind,
 * which casts the root first and then requires fl_button and iv_close before constructing the
 * binding.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogNewUserCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeFrameLayout flButton;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind passes the same object as root and container, so both fields refer to one view.
   */
  private DialogNewUserCompleteBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ShapeFrameLayout flButton,
      @NonNull ImageView ivClose) {
    this.root = root;
    this.container = container;
    this.flButton = flButton;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNewUserCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCompleteBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of any other type fails immediately, before any ids are
    // resolved.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // fl_button is checked first, so if both ids were missing the exception would name
      // fl_button.
      id = R.id.fl_button;
      ShapeFrameLayout flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogNewUserCompleteBinding((ConstraintLayout) rootView, container, flButton,
          ivClose);
    }
    // Reached only when a lookup returned null. getResourceName converts the stored id into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
