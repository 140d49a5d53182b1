/*
 * Binds the cs_cd_dialog_hydropower_location layout, a FrameLayout root exposing a background
 * image and a title text. inflate builds the tree and passes its root to bind, which checks both
 * children in order and either returns the binding or throws naming the first id it could not
 * find.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class CsCdDialogHydropowerLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private so instances only come from bind, after both children were verified.
   */
  private CsCdDialogHydropowerLocationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsCdDialogHydropowerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsCdDialogHydropowerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.cs_cd_dialog_hydropower_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsCdDialogHydropowerLocationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If iv_sign_in_background is missing, the block is left at once and tv_title is never
    // checked, so the message names iv_sign_in_background.
    missingId: {
      id = R.id.iv_sign_in_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The search stays inside this root, so a tv_title in any other layout cannot be picked up.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here, after both
      // lookups passed.
      return new CsCdDialogHydropowerLocationBinding((FrameLayout) rootView, backgroundImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.mk("", "").concat(missingId));
  }
}
