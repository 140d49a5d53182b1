/*
 * Inflates the activity_font_size_settings layout and holds typed references to its root
 * LinearLayout and fifteen child views. inflate builds the view tree and hands it to bind. bind
 * can also be called directly on a tree that already exists. bind looks up every child by resource
 * id in a fixed order and builds an instance only when all of them are found; otherwise it throws.
 * Every field is final and set once in the private constructor, so a binding stays tied to one
 * view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityFontSizeSettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot. It is the view passed to bind, not
   * one of the children looked up there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a child found in bind. None can be null, because bind throws before
   * the constructor runs if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clLarge;

  @NonNull
  public final ConstraintLayout clMedium;

  @NonNull
  public final ConstraintLayout clSmall;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLargeCheck;

  @NonNull
  public final ImageView ivMediumCheck;

  @NonNull
  public final ImageView ivSmallCheck;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvLargePreview;

  @NonNull
  public final TextView tvLargeTitle;

  @NonNull
  public final TextView tvMediumPreview;

  @NonNull
  public final TextView tvMediumTitle;

  @NonNull
  public final TextView tvSmallPreview;

  @NonNull
  public final TextView tvSmallTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityFontSizeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLarge, @NonNull ConstraintLayout clMedium,
      @NonNull ConstraintLayout clSmall, @NonNull ImageView ivBack, @NonNull ImageView ivLargeCheck,
      @NonNull ImageView ivMediumCheck, @NonNull ImageView ivSmallCheck,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvLargePreview,
      @NonNull TextView tvLargeTitle, @NonNull TextView tvMediumPreview,
      @NonNull TextView tvMediumTitle, @NonNull TextView tvSmallPreview,
      @NonNull TextView tvSmallTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLarge = clLarge;
    this.clMedium = clMedium;
    this.clSmall = clSmall;
    this.ivBack = ivBack;
    this.ivLargeCheck = ivLargeCheck;
    this.ivMediumCheck = ivMediumCheck;
    this.ivSmallCheck = ivSmallCheck;
    this.toolbar = toolbar;
    this.tvLargePreview = tvLargePreview;
    this.tvLargeTitle = tvLargeTitle;
    this.tvMediumPreview = tvMediumPreview;
    this.tvMediumTitle = tvMediumTitle;
    this.tvSmallPreview = tvSmallPreview;
    this.tvSmallTitle = tvSmallTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root on every call: the top of the tree that every public field points into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityFontSizeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSizeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params for the root. bind therefore always receives the layout's own root,
    // never the parent.
    View root = inflater.inflate(R.layout.activity_font_size_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so children are looked up in the same tree either way.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view, so views after it are not
   * checked. findChildViewById searches the root's descendants, so the root itself never satisfies
   * a lookup.
   */
  @NonNull
  public static ActivityFontSizeSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break out of this labeled block skips the return and reaches the error path with id still
    // holding the failed lookup. For example, if clLarge is found but clMedium is not, id equals
    // R.id.clMedium when the block is left.
    missingId: {
      id = R.id.clLarge;
      ConstraintLayout clLarge = ViewBindings.findChildViewById(rootView, id);
      if (clLarge == null) {
        break missingId;
      }

      id = R.id.clMedium;
      ConstraintLayout clMedium = ViewBindings.findChildViewById(rootView, id);
      if (clMedium == null) {
        break missingId;
      }

      id = R.id.clSmall;
      ConstraintLayout clSmall = ViewBindings.findChildViewById(rootView, id);
      if (clSmall == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLargeCheck;
      ImageView ivLargeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeCheck == null) {
        break missingId;
      }

      id = R.id.ivMediumCheck;
      ImageView ivMediumCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMediumCheck == null) {
        break missingId;
      }

      id = R.id.ivSmallCheck;
      ImageView ivSmallCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallCheck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLargePreview;
      TextView tvLargePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvLargePreview == null) {
        break missingId;
      }

      id = R.id.tvLargeTitle;
      TextView tvLargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeTitle == null) {
        break missingId;
      }

      id = R.id.tvMediumPreview;
      TextView tvMediumPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumPreview == null) {
        break missingId;
      }

      id = R.id.tvMediumTitle;
      TextView tvMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumTitle == null) {
        break missingId;
      }

      id = R.id.tvSmallPreview;
      TextView tvSmallPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPreview == null) {
        break missingId;
      }

      id = R.id.tvSmallTitle;
      TextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityFontSizeSettingsBinding((LinearLayout) rootView, clLarge, clMedium,
          clSmall, ivBack, ivLargeCheck, ivMediumCheck, ivSmallCheck, toolbar, tvLargePreview,
          tvLargeTitle, tvMediumPreview, tvMediumTitle, tvSmallPreview, tvSmallTitle, tvTitle);
    }
    // The integer id is turned into its resource name through the root's Resources, so the error
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path. The resource name is appended to the resolved prefix, and
    // the result becomes the exception message.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
