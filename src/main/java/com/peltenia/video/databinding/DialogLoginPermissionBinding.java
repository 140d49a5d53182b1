/*
 * Binds the dialog_login_permission layout to five child view fields beneath a RelativeLayout
 * root. The static inflate methods build the hierarchy and hand it to bind. bind resolves ids in a
 * fixed order and passes the results, already checked for null, to the private constructor.
 * rlContent is a ShapeRelativeLayout, and its lookup, like the others, searches the root's
 * descendants rather than the root.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogLoginPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeRelativeLayout rlContent;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private because its only caller is bind, which guarantees each argument is non-null.
   */
  private DialogLoginPermissionBinding(@NonNull RelativeLayout root, @NonNull ImageView ivClose,
      @NonNull ShapeRelativeLayout rlContent, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement) {
    this.root = root;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvConfirm = tvConfirm;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoginPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only layout the class inflates. bind applied to any other tree succeeds only if
    // that tree has all five ids with compatible view types.
    View root = inflater.inflate(R.layout.dialog_login_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. A miss on tv_privacy_policy after three hits means
    // tv_user_agreement is never searched, and the error names tv_privacy_policy.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeRelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new DialogLoginPermissionBinding((RelativeLayout) rootView, ivClose, rlContent,
          tvConfirm, tvPrivacyPolicy, tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with a message built from the resolved prefix followed by
    // the missing view's resource name.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
