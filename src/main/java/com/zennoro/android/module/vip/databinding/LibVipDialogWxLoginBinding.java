/*
 * Binds the lib_vip_dialog_wx_login layout, a ConstraintLayout root with nine required children of
 * mixed types: three shape layouts, a FrameLayout, a LinearLayout, three ImageViews and a
 * TextView. inflate creates the tree and passes it to bind, which resolves every child by ID in a
 * fixed order. bind builds the immutable binding only when all nine are present; otherwise it
 * throws, naming the first missing ID.
 */
package com.zennoro.android.module.vip.databinding;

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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.zennoro.android.module.vip.R;

public final class LibVipDialogWxLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeConstraintLayout content;

  @NonNull
  public final FrameLayout flAlipayLoginBtn;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeLinearLayout llAccountLogin;

  @NonNull
  public final LinearLayout lltAgreement;

  @NonNull
  public final ShapeRelativeLayout rlWxLoginBtn;

  @NonNull
  public final TextView tvCheckAgreeCopy;

  private LibVipDialogWxLoginBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeConstraintLayout content, @NonNull FrameLayout flAlipayLoginBtn,
      @NonNull ImageView imgIcon, @NonNull ImageView imgLogin, @NonNull ImageView ivClose,
      @NonNull ShapeLinearLayout llAccountLogin, @NonNull LinearLayout lltAgreement,
      @NonNull ShapeRelativeLayout rlWxLoginBtn, @NonNull TextView tvCheckAgreeCopy) {
    this.root = root;
    this.content = content;
    this.flAlipayLoginBtn = flAlipayLoginBtn;
    this.imgIcon = imgIcon;
    this.imgLogin = imgLogin;
    this.ivClose = ivClose;
    this.llAccountLogin = llAccountLogin;
    this.lltAgreement = lltAgreement;
    this.rlWxLoginBtn = rlWxLoginBtn;
    this.tvCheckAgreeCopy = tvCheckAgreeCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LibVipDialogWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case; the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVipDialogWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Passing parent still lets the root take that parent's
    // layout params, and addView below does the attaching, so a true flag with a null parent ends
    // in NullPointerException.
    View root = inflater.inflate(R.layout.lib_vip_dialog_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVipDialogWxLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id still
    // holding the ID just searched, and the code after the block reports it.
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one, starting here with content.
      id = R.id.content;
      ShapeConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_alipay_login_btn;
      FrameLayout flAlipayLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (flAlipayLoginBtn == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      id = R.id.ll_account_login;
      ShapeLinearLayout llAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (llAccountLogin == null) {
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

      // Reached only when all nine lookups found a view; the cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new LibVipDialogWxLoginBinding((ConstraintLayout) rootView, content, flAlipayLoginBtn,
          imgIcon, imgLogin, ivClose, llAccountLogin, lltAgreement, rlWxLoginBtn, tvCheckAgreeCopy);
    }
    // The resource name, for example one ending in id/iv_close, becomes part of the
    // NullPointerException message so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
