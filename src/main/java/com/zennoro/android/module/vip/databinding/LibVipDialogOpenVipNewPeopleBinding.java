/*
 * Maps the ten child views of the lib_vip_dialog_open_vip_new_people layout, including a
 * ConstraintLayout Guideline, onto final fields. inflate always inflates unattached, optionally
 * adds the root to a parent, and then calls bind. bind resolves each id in turn and builds the
 * binding only when all of them are present. A missing view ends binding with an exception naming
 * that id, so a returned binding never holds a null view.
 */
package com.zennoro.android.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zennoro.android.module.vip.R;

public final class LibVipDialogOpenVipNewPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnOpenVip;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final ImageView dialogClose;

  /**
   * A Guideline is a ConstraintLayout helper and is bound here like any other child view.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ShapeTextView tvCountDown;

  @NonNull
  public final ShapeTextView tvPrice;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private LibVipDialogOpenVipNewPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnOpenVip, @NonNull CheckBox checkAgree,
      @NonNull ImageView dialogClose, @NonNull Guideline guideLine, @NonNull ImageView imgBg,
      @NonNull LinearLayout llPrice, @NonNull ShapeTextView tvCountDown,
      @NonNull ShapeTextView tvPrice, @NonNull TextView tvRuleContent,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.checkAgree = checkAgree;
    this.dialogClose = dialogClose;
    this.guideLine = guideLine;
    this.imgBg = imgBg;
    this.llPrice = llPrice;
    this.tvCountDown = tvCountDown;
    this.tvPrice = tvPrice;
    this.tvRuleContent = tvRuleContent;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibVipDialogOpenVipNewPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; attachToParent is false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVipDialogOpenVipNewPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation so that root is the inflated layout itself; it is added
    // to parent below only when asked.
    View root = inflater.inflate(R.layout.lib_vip_dialog_open_vip_new_people, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVipDialogOpenVipNewPeopleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recent lookup, so breaking out identifies the failed view. For
    // instance, a missing tv_price stops the search before tv_rule_content and tv_vip_title are
    // tried.
    missingId: {
      id = R.id.btn_open_vip;
      ShapeTextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      ShapeTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ShapeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LibVipDialogOpenVipNewPeopleBinding((ConstraintLayout) rootView, btnOpenVip,
          checkAgree, dialogClose, guideLine, imgBg, llPrice, tvCountDown, tvPrice, tvRuleContent,
          tvVipTitle);
    }
    // Converts the failing numeric id into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
