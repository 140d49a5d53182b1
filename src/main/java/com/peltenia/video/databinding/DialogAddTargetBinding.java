/*
 * Gives typed access to the dialog_add_target layout: inflate creates the view tree, bind resolves
 * the children, and the private constructor stores them. Its lookups use the same ids as
 * DialogAddContentNumBinding (et_note, img_close, rl_content, tv_save), but the layout resource
 * differs, so each class inflates only its own layout. container and the private root reference
 * the same ConstraintLayout.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogAddTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeEditText editNote;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ShapeConstraintLayout rlContent;

  @NonNull
  public final ShapeTextView tvSave;

  private DialogAddTargetBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ShapeEditText editNote,
      @NonNull ImageView imgClose, @NonNull ShapeConstraintLayout rlContent,
      @NonNull ShapeTextView tvSave) {
    this.root = root;
    this.container = container;
    this.editNote = editNote;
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
  public static DialogAddTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes are not turned into layout
    // params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTargetBinding bind(@NonNull View rootView) {
    // Casting the root up front makes a layout whose root is not a ConstraintLayout fail with
    // ClassCastException before any child lookup runs.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The edit field is found under et_note and stored as editNote; the id, not the field name,
      // decides which view is bound.
      id = R.id.et_note;
      ShapeEditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogAddTargetBinding((ConstraintLayout) rootView, container, editNote, imgClose,
          rlContent, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the first missing id. For example, a tree
    // that has et_note, img_close and rl_content but lacks tv_save passes three checks and reports
    // the tv_save entry.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
