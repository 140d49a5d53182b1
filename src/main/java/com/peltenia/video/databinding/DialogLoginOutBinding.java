/*
 * Gives typed references to the five child views of the dialog_login_out layout under a
 * RelativeLayout root. Callers either inflate the layout through an inflate overload or pass an
 * already inflated view to bind; both paths end in the same lookup sequence. bind is
 * all-or-nothing: it returns a binding holding every view or throws.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogLoginOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ShapeTextView tvBg;

  @NonNull
  public final ShapeTextView tvContinueAnswer;

  @NonNull
  public final TextView tvExitApp;

  @NonNull
  public final TextView tvWxTitle;

  private DialogLoginOutBinding(@NonNull RelativeLayout root, @NonNull ImageView imgClose,
      @NonNull ShapeTextView tvBg, @NonNull ShapeTextView tvContinueAnswer,
      @NonNull TextView tvExitApp, @NonNull TextView tvWxTitle) {
    this.root = root;
    this.imgClose = imgClose;
    this.tvBg = tvBg;
    this.tvContinueAnswer = tvContinueAnswer;
    this.tvExitApp = tvExitApp;
    this.tvWxTitle = tvWxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither given parent layout params
    // nor attached, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_out, parent, false);
    // Adding the view here, rather than through the inflater, keeps the return value the inflated
    // root even when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOutBinding bind(@NonNull View rootView) {
    // Five lookups share one id variable. A tree missing only tv_exit_app passes the first three
    // checks, breaks on the fourth and reports tv_exit_app; tv_wx_title is never searched.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ShapeTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_continue_answer;
      ShapeTextView tvContinueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAnswer == null) {
        break missingId;
      }

      id = R.id.tv_exit_app;
      TextView tvExitApp = ViewBindings.findChildViewById(rootView, id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tv_wx_title;
      TextView tvWxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWxTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only once every child has been found, so a wrong root
      // type surfaces here as ClassCastException.
      return new DialogLoginOutBinding((RelativeLayout) rootView, imgClose, tvBg, tvContinueAnswer,
          tvExitApp, tvWxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
