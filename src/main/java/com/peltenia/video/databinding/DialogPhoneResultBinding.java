/*
 * Binds the dialog_phone_result layout, a ConstraintLayout root holding three TextViews and a
 * shape-styled text view, into an object with one final field per view plus the root. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks the children in field order
 * and either builds the instance or throws a NullPointerException naming the first id that was not
 * found.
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

public final class DialogPhoneResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final ShapeTextView tvSure;

  /**
   * Filled by casting the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private DialogPhoneResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCompany, @NonNull TextView tvPhone, @NonNull TextView tvRest,
      @NonNull ShapeTextView tvSure, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.tvPhone = tvPhone;
    this.tvRest = tvRest;
    this.tvSure = tvSure;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_phone_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneResultBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Children are checked in the order tv_company, tv_phone, tv_rest, tv_sure; if both tv_phone
    // and tv_sure are missing, the error names tv_phone because the block is left at the first
    // miss.
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no field is null.
      return new DialogPhoneResultBinding((ConstraintLayout) rootView, tvCompany, tvPhone, tvRest,
          tvSure, rootLayout);
    }
    // The numeric id is turned into its resource name for the message; no instance is returned on
    // this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
