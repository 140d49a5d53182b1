/*
 * Wraps the view tree of the dialog_no_free_count layout in one object that holds the root and ten
 * of its descendants as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout and pass its root to bind; callers with an already inflated root
 * can call bind directly. bind looks up each child by id in a fixed order and either builds the
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogNoFreeCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivBenefit1;

  @NonNull
  public final ImageView ivBenefit2;

  @NonNull
  public final ImageView ivBenefit3;

  @NonNull
  public final ImageView ivBenefit4;

  @NonNull
  public final ImageView ivClaw;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout rlContent;

  @NonNull
  public final ShapeTextView tvOpen;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null.
   */
  private DialogNoFreeCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView ivBenefit1, @NonNull ImageView ivBenefit2,
      @NonNull ImageView ivBenefit3, @NonNull ImageView ivBenefit4, @NonNull ImageView ivClaw,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeConstraintLayout rlContent,
      @NonNull ShapeTextView tvOpen, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivBenefit1 = ivBenefit1;
    this.ivBenefit2 = ivBenefit2;
    this.ivBenefit3 = ivBenefit3;
    this.ivBenefit4 = ivBenefit4;
    this.ivClaw = ivClaw;
    this.rootLayout = rootLayout;
    this.rlContent = rlContent;
    this.tvOpen = tvOpen;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoFreeCountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoFreeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params; attaching is done
    // separately by addView. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_no_free_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast below throws a
   * ClassCastException. ViewBindings.findChildViewById searches below the root, which is why the
   * root is taken by cast rather than looked up.
   */
  @NonNull
  public static DialogNoFreeCountBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The return at the end of this block is its only normal exit, so only a break reaches the
    // throw below. For example, if img_close and iv_benefit1 resolve but iv_benefit2 does not, the
    // block is left with id equal to R.id.iv_benefit2 and the remaining views are never searched.
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_benefit1;
      ImageView ivBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit1 == null) {
        break missingId;
      }

      id = R.id.iv_benefit2;
      ImageView ivBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit2 == null) {
        break missingId;
      }

      id = R.id.iv_benefit3;
      ImageView ivBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit3 == null) {
        break missingId;
      }

      id = R.id.iv_benefit4;
      ImageView ivBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit4 == null) {
        break missingId;
      }

      id = R.id.iv_claw;
      ImageView ivClaw = ViewBindings.findChildViewById(rootView, id);
      if (ivClaw == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_open;
      ShapeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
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

      return new DialogNoFreeCountBinding((ConstraintLayout) rootView, imgClose, ivBenefit1,
          ivBenefit2, ivBenefit3, ivBenefit4, ivClaw, rootLayout, rlContent, tvOpen, tvTitle1,
          tvTitle2);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance is ever returned; the exception message ends with the missing
    // resource name.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
