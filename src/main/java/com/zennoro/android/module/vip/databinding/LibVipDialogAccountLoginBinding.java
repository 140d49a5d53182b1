/*
 * Gives typed access to the views of the lib_vip_dialog_account_login layout: two EditText fields,
 * several TextViews, image views, shaped layouts and a shaped text view. Both inflate overloads
 * end in bind, which finds each of fourteen children by id under a ConstraintLayout root and
 * passes them to the private constructor. If a child is absent, bind fails with the name of the
 * first absent id. Fields are final and assigned once, so a binding holds the same views for its
 * whole lifetime.
 */
package com.zennoro.android.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.hjq.shape.view.ShapeTextView;
import com.zennoro.android.module.vip.R;

public final class LibVipDialogAccountLoginBinding implements ViewBinding {
  /**
   * Root of the inflated dialog layout; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeLinearLayout llAccountName;

  @NonNull
  public final ShapeLinearLayout llAccountPwd;

  @NonNull
  public final LinearLayout lltAgreement;

  @NonNull
  public final ShapeConstraintLayout scContent;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountPwd;

  @NonNull
  public final TextView tvCheckAgreeCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that each argument was found.
   */
  private LibVipDialogAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etPwd, @NonNull ImageView imgLogin,
      @NonNull ImageView ivClose, @NonNull ShapeLinearLayout llAccountName,
      @NonNull ShapeLinearLayout llAccountPwd, @NonNull LinearLayout lltAgreement,
      @NonNull ShapeConstraintLayout scContent, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountPwd, @NonNull TextView tvCheckAgreeCopy, @NonNull TextView tvDesc,
      @NonNull ShapeTextView tvLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.imgLogin = imgLogin;
    this.ivClose = ivClose;
    this.llAccountName = llAccountName;
    this.llAccountPwd = llAccountPwd;
    this.lltAgreement = lltAgreement;
    this.scContent = scContent;
    this.tvAccountName = tvAccountName;
    this.tvAccountPwd = tvAccountPwd;
    this.tvCheckAgreeCopy = tvCheckAgreeCopy;
    this.tvDesc = tvDesc;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibVipDialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVipDialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is the layout's top view rather than
    // parent. With attachToParent true it is added afterwards, which needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lib_vip_dialog_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVipDialogAccountLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each search, so leaving the block early carries the id that failed,
    // and later lookups are never tried.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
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

      id = R.id.ll_account_name;
      ShapeLinearLayout llAccountName = ViewBindings.findChildViewById(rootView, id);
      if (llAccountName == null) {
        break missingId;
      }

      id = R.id.ll_account_pwd;
      ShapeLinearLayout llAccountPwd = ViewBindings.findChildViewById(rootView, id);
      if (llAccountPwd == null) {
        break missingId;
      }

      id = R.id.llt_agreement;
      LinearLayout lltAgreement = ViewBindings.findChildViewById(rootView, id);
      if (lltAgreement == null) {
        break missingId;
      }

      // sc_content is a nested ShapeConstraintLayout, separate from the root ConstraintLayout that
      // is cast below.
      id = R.id.sc_content;
      ShapeConstraintLayout scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_pwd;
      TextView tvAccountPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPwd == null) {
        break missingId;
      }

      id = R.id.tv_check_agree_copy;
      TextView tvCheckAgreeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgreeCopy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new LibVipDialogAccountLoginBinding((ConstraintLayout) rootView, etAccount, etPwd,
          imgLogin, ivClose, llAccountName, llAccountPwd, lltAgreement, scContent, tvAccountName,
          tvAccountPwd, tvCheckAgreeCopy, tvDesc, tvLogin, tvTitle);
    }
    // Example: if et_pwd is missing, the block exits with id equal to R.id.et_pwd, so the message
    // reports that resource's name and no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
