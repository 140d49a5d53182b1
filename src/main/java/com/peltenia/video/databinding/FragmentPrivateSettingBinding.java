/*
 * View binding for the private settings layout, with a NestedScrollView root. It holds twelve
 * required child views: five ConstraintLayouts, five ImageViews, a ShapeLinearLayout and an
 * AppCompatTextView. The inflate overloads produce a root and hand it to bind. bind finds each
 * child by id in a fixed sequence and constructs the binding only once all twelve are present. A
 * missing child ends the sequence and raises a NullPointerException whose message ends with that
 * child's resource name.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class FragmentPrivateSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clThirdSdk;

  @NonNull
  public final ImageView imgTips1;

  @NonNull
  public final ImageView imgTips2;

  @NonNull
  public final ImageView imgTips3;

  @NonNull
  public final ImageView imgTips4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that no
   * argument is null.
   */
  private FragmentPrivateSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAgreement, @NonNull ConstraintLayout clBar,
      @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clRecommend,
      @NonNull ConstraintLayout clThirdSdk, @NonNull ImageView imgTips1,
      @NonNull ImageView imgTips2, @NonNull ImageView imgTips3, @NonNull ImageView imgTips4,
      @NonNull ImageView ivBack, @NonNull ShapeLinearLayout llContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clAgreement = clAgreement;
    this.clBar = clBar;
    this.clPrivacy = clPrivacy;
    this.clRecommend = clRecommend;
    this.clThirdSdk = clThirdSdk;
    this.imgTips1 = imgTips1;
    this.imgTips2 = imgTips2;
    this.imgTips3 = imgTips3;
    this.imgTips4 = imgTips4;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_private_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateSettingBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its id.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. With cl_agreement present and both
      // cl_bar and tv_title missing, the exception names cl_bar, because tv_title is checked last.
      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.cl_third_sdk;
      ConstraintLayout clThirdSdk = ViewBindings.findChildViewById(rootView, id);
      if (clThirdSdk == null) {
        break missingId;
      }

      // imgTips1 to imgTips4 are looked up one after another. Missing img_tips3 reports img_tips3
      // only if img_tips1 and img_tips2 were both found.
      id = R.id.img_tips1;
      ImageView imgTips1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTips1 == null) {
        break missingId;
      }

      id = R.id.img_tips2;
      ImageView imgTips2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTips2 == null) {
        break missingId;
      }

      id = R.id.img_tips3;
      ImageView imgTips3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTips3 == null) {
        break missingId;
      }

      id = R.id.img_tips4;
      ImageView imgTips4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTips4 == null) {
        break missingId;
      }

      // The back button is bound from iv_back, while the other fragments' back views use img_back,
      // so the two ids are not interchangeable.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Declared as ShapeLinearLayout. If a view with this id has a different type, the assignment
      // throws ClassCastException rather than reporting a missing id.
      id = R.id.ll_content;
      ShapeLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Bound as AppCompatTextView, so the view with this id must be of that type or a subclass of
      // it.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView. A layout whose root is a different container throws
      // ClassCastException here, even when all twelve children were found.
      return new FragmentPrivateSettingBinding((NestedScrollView) rootView, clAgreement, clBar,
          clPrivacy, clRecommend, clThirdSdk, imgTips1, imgTips2, imgTips3, imgTips4, ivBack,
          llContent, tvTitle);
    }
    // Reached only when a lookup returned null. id holds the resource checked last, and
    // getResourceName turns it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
