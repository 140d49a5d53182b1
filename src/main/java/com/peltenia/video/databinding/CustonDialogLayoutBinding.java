/*
 * Binds custon_dialog_layout: a FrameLayout root holding a title, subtitle and content text, two
 * text views used as cancel and ok buttons, and two plain View lines. inflate builds the tree and
 * hands its root to bind, which looks the seven children up in a fixed order. The first absent
 * child stops the lookups and is reported by resource name in a NullPointerException; otherwise
 * every field is filled.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class CustonDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, not Button, so the lookup accepts any TextView under btn_cancel.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  /**
   * Declared as plain View, so any class of view with this id satisfies the lookup and callers get
   * only View methods.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances only come from bind, which has verified all seven children.
   */
  private CustonDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView okButton, @NonNull View horizontalLine, @NonNull View verticalLine,
      @NonNull TextView contentText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.horizontalLine = horizontalLine;
    this.verticalLine = verticalLine;
    this.contentText = contentText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; addView below handles it, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custon_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustonDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.middle_horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.middle_vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The search covers only this root's descendants, so tv_content in other layouts cannot be
      // matched here.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after all
      // lookups succeeded.
      return new CustonDialogLayoutBinding((FrameLayout) rootView, cancelButton, okButton,
          horizontalLine, verticalLine, contentText, subtitleText, titleText);
    }
    // For example, if btn_ok is missing, btn_cancel was already found, id holds R.id.btn_ok, and
    // the message names it; later ids such as tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.mk("", "").concat(missingId));
  }
}
