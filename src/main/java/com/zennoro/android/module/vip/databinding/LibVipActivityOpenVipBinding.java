/*
 * Binds the views of the lib_vip_activity_open_vip layout to typed fields so screen code can reach
 * them without its own lookups. Callers either go through inflate, which always ends in bind, or
 * pass an already inflated root to bind directly. bind looks up every required child by id and
 * builds the object, or throws naming the first missing id. The root must be a NestedScrollView,
 * and every field is set once in the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zennoro.android.module.vip.R;

public final class LibVipActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkAgreeRule;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTopBg1;

  @NonNull
  public final ImageView imgTopBg2;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final TextView tvAutomaticRule;

  @NonNull
  public final TextView tvAutomaticRulePre;

  @NonNull
  public final TextView tvNewUserOriginalPrice;

  @NonNull
  public final TextView tvNewUserPrice;

  @NonNull
  public final TextView tvNewUserTips;

  @NonNull
  public final ShapeTextView tvOpen;

  @NonNull
  public final TextView tvOpenVipRule;

  @NonNull
  public final RecyclerView vipCardRecyclerView;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private LibVipActivityOpenVipBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkAgreeRule, @NonNull ImageView imgClose, @NonNull ImageView imgTopBg1,
      @NonNull ImageView imgTopBg2, @NonNull LinearLayout llRule, @NonNull TextView tvAutomaticRule,
      @NonNull TextView tvAutomaticRulePre, @NonNull TextView tvNewUserOriginalPrice,
      @NonNull TextView tvNewUserPrice, @NonNull TextView tvNewUserTips,
      @NonNull ShapeTextView tvOpen, @NonNull TextView tvOpenVipRule,
      @NonNull RecyclerView vipCardRecyclerView) {
    this.rootView = rootView;
    this.checkAgreeRule = checkAgreeRule;
    this.imgClose = imgClose;
    this.imgTopBg1 = imgTopBg1;
    this.imgTopBg2 = imgTopBg2;
    this.llRule = llRule;
    this.tvAutomaticRule = tvAutomaticRule;
    this.tvAutomaticRulePre = tvAutomaticRulePre;
    this.tvNewUserOriginalPrice = tvNewUserOriginalPrice;
    this.tvNewUserPrice = tvNewUserPrice;
    this.tvNewUserTips = tvNewUserTips;
    this.tvOpen = tvOpen;
    this.tvOpenVipRule = tvOpenVipRule;
    this.vipCardRecyclerView = vipCardRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibVipActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVipActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so inflate returns the layout's own root, which
    // bind needs; attaching is then done by hand. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lib_vip_activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVipActivityOpenVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found. Views are checked in field order, and the first gap ends the
    // search.
    missingId: {
      // check_agree_rule is looked up first, so it is the id reported when it and other views are
      // all missing.
      id = R.id.check_agree_rule;
      CheckBox checkAgreeRule = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreeRule == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_top_bg1;
      ImageView imgTopBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg1 == null) {
        break missingId;
      }

      id = R.id.img_top_bg2;
      ImageView imgTopBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg2 == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.tv_automatic_rule;
      TextView tvAutomaticRule = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticRule == null) {
        break missingId;
      }

      id = R.id.tv_automatic_rule_pre;
      TextView tvAutomaticRulePre = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticRulePre == null) {
        break missingId;
      }

      id = R.id.tv_new_user_original_price;
      TextView tvNewUserOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_new_user_price;
      TextView tvNewUserPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserPrice == null) {
        break missingId;
      }

      id = R.id.tv_new_user_tips;
      TextView tvNewUserTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTips == null) {
        break missingId;
      }

      id = R.id.tv_open;
      ShapeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_rule;
      TextView tvOpenVipRule = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipRule == null) {
        break missingId;
      }

      id = R.id.vipCardRecyclerView;
      RecyclerView vipCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView, even when
      // every child was found.
      return new LibVipActivityOpenVipBinding((NestedScrollView) rootView, checkAgreeRule, imgClose,
          imgTopBg1, imgTopBg2, llRule, tvAutomaticRule, tvAutomaticRulePre,
          tvNewUserOriginalPrice, tvNewUserPrice, tvNewUserTips, tvOpen, tvOpenVipRule,
          vipCardRecyclerView);
    }
    // Reached only by a break. For example, if img_close is absent, id still holds R.id.img_close,
    // and getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
