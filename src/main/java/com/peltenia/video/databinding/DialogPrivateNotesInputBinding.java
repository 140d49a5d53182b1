/*
 * Binds the dialog_private_notes_input layout into an object with a final field for each of eight
 * views under a shape-styled ConstraintLayout root: a background view, two shape-styled text
 * views, two shape-styled edit texts and three TextViews. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up every child by id in field order and either
 * builds the instance or throws a NullPointerException whose message ends with the first missing
 * id's resource name.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogPrivateNotesInputBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeView tvBg;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * An editable view even though its name follows the same tv_ prefix as the text views; tvTips2
   * is the same type.
   */
  @NonNull
  public final ShapeEditText tvTips1;

  @NonNull
  public final ShapeEditText tvTips2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Only bind calls this, and only after all eight lookups returned a view, so no field ends up
   * null.
   */
  private DialogPrivateNotesInputBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeView tvBg, @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvSubmit,
      @NonNull ShapeEditText tvTips1, @NonNull ShapeEditText tvTips2, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.tvBg = tvBg;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateNotesInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateNotesInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; addView then attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_private_notes_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateNotesInputBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Eight lookups run in field order and each records its id before searching. If, for example,
    // the first five succeed and tv_title is missing, id is R.id.tv_title when the block is left,
    // and tv_title1 and tv_title2 are never searched.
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

      id = R.id.tv_tips1;
      ShapeEditText tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      ShapeEditText tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up because ViewBindings.findChildViewById only
      // searches below it; a root of another type makes the cast throw.
      return new DialogPrivateNotesInputBinding((ShapeConstraintLayout) rootView, tvBg, tvCancel,
          tvSubmit, tvTips1, tvTips2, tvTitle, tvTitle1, tvTitle2);
    }
    // The numeric id becomes its resource name so the message identifies the missing view; no
    // partly bound instance is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
