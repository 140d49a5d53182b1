/*
 * Binds a layout whose root is a ShapeConstraintLayout. It exposes a top bar with a back image and
 * a status bar space view, plus title and value text views for an API key and a secret key.
 * Callers use inflate to build the view tree or bind on an existing one, and both paths end in
 * bind. bind resolves each child by id and builds the binding only when all seven are found,
 * throwing NullPointerException otherwise. The fields are final and set once in the private
 * constructor.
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

import com.vallaria.android.flexcomponent.ui.widget.StatusBarSpaceView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityApiKeyDetailBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusBarSpaceView statusBar;

  @NonNull
  public final TextView tvApiKeyTitle;

  @NonNull
  public final TextView tvApiKeyValue;

  @NonNull
  public final TextView tvSecretKeyTitle;

  @NonNull
  public final TextView tvSecretKeyValue;

  /**
   * Private so that instances come only from bind, after every view has been checked as found.
   */
  private ActivityApiKeyDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack,
      @NonNull StatusBarSpaceView statusBar, @NonNull TextView tvApiKeyTitle,
      @NonNull TextView tvApiKeyValue, @NonNull TextView tvSecretKeyTitle,
      @NonNull TextView tvSecretKeyValue) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvApiKeyTitle = tvApiKeyTitle;
    this.tvApiKeyValue = tvApiKeyValue;
    this.tvSecretKeyTitle = tvSecretKeyTitle;
    this.tvSecretKeyValue = tvSecretKeyValue;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiKeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the new root itself; attached inflation would return
    // the parent instead.
    View root = inflater.inflate(R.layout.activity_api_key_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiKeyDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early when a view is missing; id then names the missing view.
    int id;
    missingId: {
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The status bar space view is looked up like any other child, so missing it fails the whole
      // bind, not just this field.
      id = R.id.status_bar;
      StatusBarSpaceView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_api_key_title;
      TextView tvApiKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApiKeyTitle == null) {
        break missingId;
      }

      id = R.id.tv_api_key_value;
      TextView tvApiKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApiKeyValue == null) {
        break missingId;
      }

      id = R.id.tv_secret_key_title;
      TextView tvSecretKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretKeyTitle == null) {
        break missingId;
      }

      id = R.id.tv_secret_key_value;
      TextView tvSecretKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretKeyValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout root is a
      // ShapeConstraintLayout.
      return new ActivityApiKeyDetailBinding((ShapeConstraintLayout) rootView, clTopBar, ivBack,
          statusBar, tvApiKeyTitle, tvApiKeyValue, tvSecretKeyTitle, tvSecretKeyValue);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
