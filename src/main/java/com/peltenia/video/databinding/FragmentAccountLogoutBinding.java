/*
 * Binds the fragment_account_logout layout: a NestedScrollView root holding a checkbox, a back
 * image, a ShapeLinearLayout, eleven plain TextViews and one ShapeTextView, fifteen child views in
 * all, each exposed as a final field. Both inflate overloads build the tree and pass it to bind,
 * which resolves the ids one after another and creates the object only when none is missing. A
 * missing view ends the sequence with a NullPointerException whose message ends with that view's
 * resource name, so a caller gets every reference or none.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class FragmentAccountLogoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final ImageView imgBack;

  /**
   * Looked up through R.id.sllt_center_layout, an id whose name does not match this field's name.
   */
  @NonNull
  public final ShapeLinearLayout centerLayout;

  @NonNull
  public final TextView tvCheckAgreeCopy;

  @NonNull
  public final TextView tvCopy1;

  @NonNull
  public final TextView tvCopy2;

  @NonNull
  public final TextView tvCopy3;

  @NonNull
  public final TextView tvCopy4;

  @NonNull
  public final TextView tvCopy5;

  @NonNull
  public final TextView tvCopy6;

  @NonNull
  public final TextView tvCopy7;

  @NonNull
  public final TextView tvHeadBg;

  @NonNull
  public final TextView tvLogoutContinue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ShapeTextView, unlike the other tv fields, so the view with id tv_use_continue must
   * be a ShapeTextView; any other class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ShapeTextView tvUseContinue;

  /**
   * bind passes arguments by position, so this order must match that call; swapping two of the
   * many TextView arguments would still compile but attach fields to the wrong views.
   */
  private FragmentAccountLogoutBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkboxAgree, @NonNull ImageView imgBack,
      @NonNull ShapeLinearLayout centerLayout, @NonNull TextView tvCheckAgreeCopy,
      @NonNull TextView tvCopy1, @NonNull TextView tvCopy2, @NonNull TextView tvCopy3,
      @NonNull TextView tvCopy4, @NonNull TextView tvCopy5, @NonNull TextView tvCopy6,
      @NonNull TextView tvCopy7, @NonNull TextView tvHeadBg, @NonNull TextView tvLogoutContinue,
      @NonNull TextView tvTitle, @NonNull ShapeTextView tvUseContinue) {
    this.rootView = rootView;
    this.checkboxAgree = checkboxAgree;
    this.imgBack = imgBack;
    this.centerLayout = centerLayout;
    this.tvCheckAgreeCopy = tvCheckAgreeCopy;
    this.tvCopy1 = tvCopy1;
    this.tvCopy2 = tvCopy2;
    this.tvCopy3 = tvCopy3;
    this.tvCopy4 = tvCopy4;
    this.tvCopy5 = tvCopy5;
    this.tvCopy6 = tvCopy6;
    this.tvCopy7 = tvCopy7;
    this.tvHeadBg = tvHeadBg;
    this.tvLogoutContinue = tvLogoutContinue;
    this.tvTitle = tvTitle;
    this.tvUseContinue = tvUseContinue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; addView does it afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLogoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks to the throw after this block; if both tv_copy3 and tv_title were
    // missing, the message would name only tv_copy3, since it is checked first.
    missingId: {
      id = R.id.checkbox_agree;
      CheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.sllt_center_layout;
      ShapeLinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_agree_copy;
      TextView tvCheckAgreeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgreeCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy1;
      TextView tvCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy1 == null) {
        break missingId;
      }

      id = R.id.tv_copy2;
      TextView tvCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_copy3;
      TextView tvCopy3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy3 == null) {
        break missingId;
      }

      id = R.id.tv_copy4;
      TextView tvCopy4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy4 == null) {
        break missingId;
      }

      id = R.id.tv_copy5;
      TextView tvCopy5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy5 == null) {
        break missingId;
      }

      id = R.id.tv_copy6;
      TextView tvCopy6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy6 == null) {
        break missingId;
      }

      id = R.id.tv_copy7;
      TextView tvCopy7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy7 == null) {
        break missingId;
      }

      id = R.id.tv_head_bg;
      TextView tvHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_logout_continue;
      TextView tvLogoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_continue;
      // Assigned straight to a ShapeTextView, so a different view class at this id fails here
      // rather than at the null check.
      ShapeTextView tvUseContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvUseContinue == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView, which the layout's top element must be.
      return new FragmentAccountLogoutBinding((NestedScrollView) rootView, checkboxAgree, imgBack,
          centerLayout, tvCheckAgreeCopy, tvCopy1, tvCopy2, tvCopy3, tvCopy4, tvCopy5, tvCopy6,
          tvCopy7, tvHeadBg, tvLogoutContinue, tvTitle, tvUseContinue);
    }
    // Reached only by a break, when id still holds the failed lookup; getResourceName converts
    // that int into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
