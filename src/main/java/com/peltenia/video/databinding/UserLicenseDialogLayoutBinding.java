/*
 * Wraps the user_license_dialog_layout view tree: a FrameLayout root with TextViews tvTitle,
 * tvContent and cancelButton, ShapeTextViews okButton and slTopBg, and a plain View
 * middleHorizontalLine. Callers inflate it through either inflate overload or pass an existing
 * tree to bind. bind checks the six children in turn and returns a holder only when every one is
 * present.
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

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class UserLicenseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ShapeTextView okButton;

  @NonNull
  public final View middleHorizontalLine;

  @NonNull
  public final ShapeTextView slTopBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private UserLicenseDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull ShapeTextView okButton,
      @NonNull View middleHorizontalLine, @NonNull ShapeTextView slTopBg,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.middleHorizontalLine = middleHorizontalLine;
    this.slTopBg = slTopBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLicenseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLicenseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params while returning the
    // layout's own root; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_license_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLicenseDialogLayoutBinding bind(@NonNull View rootView) {
    // id carries the id being searched for out of the labeled block, so the throw below names the
    // first child not found.
    int id;
    missingId: {
      // Field names differ from ids here: cancelButton comes from btn_cancel and okButton from
      // btn_ok. Renaming an id in the layout must be mirrored in these lookups, not only in the
      // field.
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ShapeTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.middle_horizontal_line;
      // middleHorizontalLine is typed as plain View, so a widget of any class with that id
      // satisfies the lookup; only its absence fails.
      View middleHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (middleHorizontalLine == null) {
        break missingId;
      }

      id = R.id.sl_top_bg;
      ShapeTextView slTopBg = ViewBindings.findChildViewById(rootView, id);
      if (slTopBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only after all six children were found.
      return new UserLicenseDialogLayoutBinding((FrameLayout) rootView, cancelButton, okButton,
          middleHorizontalLine, slTopBg, tvContent, tvTitle);
    }
    // The message is the StringResolver prefix followed by the resource name of the missing id,
    // for example the btn_ok entry when okButton is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "")
      .concat(missingId));
  }
}
