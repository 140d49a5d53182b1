/*
 * Gives typed access to the child views of the inflated rename-session dialog layout, so callers
 * do not need repeated findViewById calls. Both inflate overloads end in bind, and callers can
 * also pass an existing view to bind directly. bind looks up the seven children by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * As a result, a binding that is returned never holds a null field.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogRenameSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeConstraintLayout clDialogContent;

  @NonNull
  public final EditText etSessionName;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvTitle;

  private DialogRenameSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnConfirm,
      @NonNull ShapeConstraintLayout clDialogContent, @NonNull EditText etSessionName,
      @NonNull LinearLayout llButtons, @NonNull TextView tvCharCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clDialogContent = clDialogContent;
    this.etSessionName = etSessionName;
    this.llButtons = llButtons;
    this.tvCharCount = tvCharCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens only through the addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rename_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameSessionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this labeled block therefore leaves
    // id holding the id of the first view that was not found.
    missingId: {
      id = R.id.btnCancel;
      ShapeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clDialogContent;
      ShapeConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContent == null) {
        break missingId;
      }

      id = R.id.etSessionName;
      EditText etSessionName = ViewBindings.findChildViewById(rootView, id);
      if (etSessionName == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvCharCount;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogRenameSessionBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          clDialogContent, etSessionName, llButtons, tvCharCount, tvTitle);
    }
    // Example: if btnCancel is found but btnConfirm is not, id is R.id.btnConfirm here, and its
    // full resource name ends the message. The remaining ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
