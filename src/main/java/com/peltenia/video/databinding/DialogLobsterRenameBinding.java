/*
 * Wraps the dialog_lobster_rename layout in a binding whose fields are filled once by bind and
 * never reassigned. inflate feeds bind, bind feeds the private constructor, and any failed lookup
 * ends in an exception naming the missing id. Unlike the two dialogs that look up et_note, this
 * one looks up et_name for its edit field, and its rlContent is a ShapeLinearLayout.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogLobsterRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeEditText editName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ShapeLinearLayout rlContent;

  @NonNull
  public final ShapeTextView tvSave;

  private DialogLobsterRenameBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ShapeEditText editName,
      @NonNull ImageView imgClose, @NonNull ShapeLinearLayout rlContent,
      @NonNull ShapeTextView tvSave) {
    this.root = root;
    this.container = container;
    this.editName = editName;
    this.imgClose = imgClose;
    this.rlContent = rlContent;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLobsterRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLobsterRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the inflater returns the new root
    // itself, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_lobster_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLobsterRenameBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.et_name;
      // Order matters for reporting: if both et_name and tv_save were missing, et_name is checked
      // first, so the exception names et_name.
      ShapeEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // findChildViewById is generic and returns the declared type. If the view with this id is of
      // another class, the assignment fails with ClassCastException rather than reaching the null
      // check.
      ShapeLinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogLobsterRenameBinding((ConstraintLayout) rootView, container, editName,
          imgClose, rlContent, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
