/*
 * Binds a layout rooted in a LinearLayout. It holds a toolbar with a back image and title, a font
 * size row with an icon, an arrow and a label, and a vibration row with an icon, a label and a
 * SwitchCompat. Views come from inflate or from a tree the caller already has, and bind resolves
 * all eleven children by id before the private constructor stores them. A single missing id stops
 * binding with a NullPointerException naming it, so callers never receive a partly filled binding.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityChatSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the font size row; its inner views are found by bind starting from rootView, not
   * from this container.
   */
  @NonNull
  public final ConstraintLayout clFontSize;

  @NonNull
  public final ConstraintLayout clVibration;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFontSizeArrow;

  @NonNull
  public final ImageView ivFontSizeIcon;

  @NonNull
  public final ImageView ivVibrationIcon;

  /**
   * Typed as SwitchCompat; the generic lookup result is cast on assignment, so a different view
   * type under this id throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchVibration;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVibration;

  /**
   * Private; the argument order must match the call in bind, since many parameters share a type
   * and a swap would still compile.
   */
  private ActivityChatSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFontSize, @NonNull ConstraintLayout clVibration,
      @NonNull ImageView ivBack, @NonNull ImageView ivFontSizeArrow,
      @NonNull ImageView ivFontSizeIcon, @NonNull ImageView ivVibrationIcon,
      @NonNull SwitchCompat switchVibration, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvFontSize, @NonNull TextView tvTitle, @NonNull TextView tvVibration) {
    this.rootView = rootView;
    this.clFontSize = clFontSize;
    this.clVibration = clVibration;
    this.ivBack = ivBack;
    this.ivFontSizeArrow = ivFontSizeArrow;
    this.ivFontSizeIcon = ivFontSizeIcon;
    this.ivVibrationIcon = ivVibrationIcon;
    this.switchVibration = switchVibration;
    this.toolbar = toolbar;
    this.tvFontSize = tvFontSize;
    this.tvTitle = tvTitle;
    this.tvVibration = tvVibration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_settings, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early when a view is missing; id then names the missing view.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields are declared, and the first one absent is
      // the one reported.
      id = R.id.clFontSize;
      ConstraintLayout clFontSize = ViewBindings.findChildViewById(rootView, id);
      if (clFontSize == null) {
        break missingId;
      }

      id = R.id.clVibration;
      ConstraintLayout clVibration = ViewBindings.findChildViewById(rootView, id);
      if (clVibration == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFontSizeArrow;
      ImageView ivFontSizeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeArrow == null) {
        break missingId;
      }

      id = R.id.ivFontSizeIcon;
      ImageView ivFontSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeIcon == null) {
        break missingId;
      }

      id = R.id.ivVibrationIcon;
      ImageView ivVibrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrationIcon == null) {
        break missingId;
      }

      id = R.id.switchVibration;
      SwitchCompat switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed; the root cast assumes a LinearLayout.
      return new ActivityChatSettingsBinding((LinearLayout) rootView, clFontSize, clVibration,
          ivBack, ivFontSizeArrow, ivFontSizeIcon, ivVibrationIcon, switchVibration, toolbar,
          tvFontSize, tvTitle, tvVibration);
    }
    // getResourceName gives the readable name of the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
