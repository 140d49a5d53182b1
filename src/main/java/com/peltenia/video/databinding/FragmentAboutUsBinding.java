/*
 * Wraps the inflated fragment_about_us layout in an object holding typed references to its
 * NestedScrollView root and twelve child views, so callers use fields instead of repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up every expected
 * id under the root and calls the constructor only once all of them are found. If a view is
 * absent, bind stops at the first missing id and throws a NullPointerException naming that
 * resource, so a partly filled binding is never returned.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Filled from R.id.sllt_center_layout, so the field name and the layout id differ; search the
   * layout for that id, not for the field name.
   */
  @NonNull
  public final ShapeLinearLayout centerLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCleanMode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeadBg;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSiteConfig;

  @NonNull
  public final TextView tvThirdSdk;

  @NonNull
  public final TextView tvTopon;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what backs the
   * NonNull mark on each public field.
   */
  private FragmentAboutUsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogo, @NonNull ShapeLinearLayout centerLayout,
      @NonNull TextView tvAppName, @NonNull TextView tvCleanMode, @NonNull TextView tvContent,
      @NonNull TextView tvHeadBg, @NonNull TextView tvMode, @NonNull TextView tvSiteConfig,
      @NonNull TextView tvThirdSdk, @NonNull TextView tvTopon, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.centerLayout = centerLayout;
    this.tvAppName = tvAppName;
    this.tvCleanMode = tvCleanMode;
    this.tvContent = tvContent;
    this.tvHeadBg = tvHeadBg;
    this.tvMode = tvMode;
    this.tvSiteConfig = tvSiteConfig;
    this.tvThirdSdk = tvThirdSdk;
    this.tvTopon = tvTopon;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and, if asked, adds the root afterwards with addView, while
    // parent still supplies layout params; with attachToParent true the parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the throw below reports.
    int id;
    // Each null check breaks out of this block and skips the return; lookups run top to bottom, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.sllt_center_layout;
      ShapeLinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_clean_mode;
      TextView tvCleanMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanMode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_head_bg;
      TextView tvHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_site_config;
      TextView tvSiteConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteConfig == null) {
        break missingId;
      }

      id = R.id.tv_third_sdk;
      TextView tvThirdSdk = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSdk == null) {
        break missingId;
      }

      id = R.id.tv_topon;
      TextView tvTopon = ViewBindings.findChildViewById(rootView, id);
      if (tvTopon == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other view type makes this cast throw
      // ClassCastException.
      return new FragmentAboutUsBinding((NestedScrollView) rootView, imgBack, imgLogo, centerLayout,
          tvAppName, tvCleanMode, tvContent, tvHeadBg, tvMode, tvSiteConfig, tvThirdSdk, tvTopon,
          tvVersionName);
    }
    // Turns the numeric id into its resource name; a missing tv_mode view, for example, yields a
    // name ending in id/tv_mode, which becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
