/*
 * Binds the login dialog layout and gives typed final fields for its eight named child views:
 * images, containers, a button container, and the agreement row and text. Both inflate overloads
 * finish in bind. bind searches the children by id in the order the fields are declared and stops
 * at the first one that is absent, throwing a NullPointerException with that id's resource name. A
 * returned binding therefore has a non-null reference in every field.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogWxLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  /**
   * Typed as ShapeConstraintLayout, although its id comes from a different R class than the other
   * ids; see bind.
   */
  @NonNull
  public final ShapeConstraintLayout content;

  @NonNull
  public final FrameLayout flAlipayLoginBtn;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lltAgreement;

  /**
   * Typed as ShapeRelativeLayout. A view with the rl_wx_login_btn id but of another type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeRelativeLayout rlWxLoginBtn;

  @NonNull
  public final TextView tvCheckAgreeCopy;

  private DialogWxLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull ShapeConstraintLayout content, @NonNull FrameLayout flAlipayLoginBtn,
      @NonNull ImageView imgLogin, @NonNull ImageView ivClose, @NonNull LinearLayout lltAgreement,
      @NonNull ShapeRelativeLayout rlWxLoginBtn, @NonNull TextView tvCheckAgreeCopy) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.content = content;
    this.flAlipayLoginBtn = flAlipayLoginBtn;
    this.imgLogin = imgLogin;
    this.ivClose = ivClose;
    this.lltAgreement = lltAgreement;
    this.rlWxLoginBtn = rlWxLoginBtn;
    this.tvCheckAgreeCopy = tvCheckAgreeCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but false gives the root layout params from parent without attaching it.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break from this labeled block leaves id on the first
    // child that is missing.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the app's R. The content view
      // in the layout must carry that exact id, or bind stops here.
      id = com.kwad.sdk.R.id.content;
      ShapeConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_alipay_login_btn;
      FrameLayout flAlipayLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (flAlipayLoginBtn == null) {
        break missingId;
      }

      id = R.id.img_login;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llt_agreement;
      LinearLayout lltAgreement = ViewBindings.findChildViewById(rootView, id);
      if (lltAgreement == null) {
        break missingId;
      }

      id = R.id.rl_wx_login_btn;
      ShapeRelativeLayout rlWxLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlWxLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_check_agree_copy;
      TextView tvCheckAgreeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgreeCopy == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogWxLoginBinding((ConstraintLayout) rootView, appIcon, content, flAlipayLoginBtn, imgLogin, ivClose, lltAgreement, rlWxLoginBtn, tvCheckAgreeCopy);
    }
    // Example: if app_icon and content are found but fl_alipay_login_btn is not, id holds that
    // button's id here. Its resource name is appended to the message, and the later five ids are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
