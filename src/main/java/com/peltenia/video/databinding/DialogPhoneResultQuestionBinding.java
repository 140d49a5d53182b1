/*
 * Binds the dialog_phone_result_question layout, a ConstraintLayout root with a content TextView
 * and a shape-styled text view, into an object with one final field per view plus the root. Both
 * inflate overloads inflate the layout and pass the root to bind, which looks up the two children
 * in order and either builds the instance or throws naming the first id that was not found.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogPhoneResultQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvSure;

  /**
   * Set from the root itself by cast in bind, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private DialogPhoneResultQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull ShapeTextView tvSure,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneResultQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneResultQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_phone_result_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneResultQuestionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // tv_content is checked before tv_sure, so if both are missing the error names tv_content.
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout fails
      // earlier at the cast.
      return new DialogPhoneResultQuestionBinding((ConstraintLayout) rootView, tvContent, tvSure,
          rootLayout);
    }
    // Only a break reaches here; the message ends with the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
