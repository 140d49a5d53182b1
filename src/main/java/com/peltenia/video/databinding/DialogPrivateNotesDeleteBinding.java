/*
 * Binds the dialog_private_notes_delete layout, whose root is a shape-styled ConstraintLayout,
 * into an object with final fields for a background view, two shape-styled text views and a title
 * TextView. Both inflate overloads inflate the layout and hand the root to bind. bind looks up the
 * four children in order and either returns the instance or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogPrivateNotesDeleteBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is only reached through getRoot; no public field refers to the
   * root.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeView tvBg;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogPrivateNotesDeleteBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeView tvBg, @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBg = tvBg;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateNotesDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateNotesDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_private_notes_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateNotesDeleteBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The lookup order is tv_bg, tv_cancel, tv_submit, tv_title; a break at any step leaves id
    // equal to that step's id and skips the rest.
    missingId: {
      id = R.id.tv_bg;
      ShapeView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws a ClassCastException even
      // though every child was found.
      return new DialogPrivateNotesDeleteBinding((ShapeConstraintLayout) rootView, tvBg, tvCancel,
          tvSubmit, tvTitle);
    }
    // Only a break reaches here; the numeric id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
