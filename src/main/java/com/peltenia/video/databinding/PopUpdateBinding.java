/*
 * Binds the pop_update layout: a ConstraintLayout root with eight children, five TextViews, two
 * ImageViews and an UpdateProgressView. inflate creates the view tree, using the parent only for
 * layout params, optionally attaches it, then delegates to bind. bind resolves the children in a
 * fixed order and either returns a fully populated holder or throws, naming the first absent id.
 * Fields are final, so callers read them directly.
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

import com.zalsarel.lxyzs.R;
import com.peltenia.video.ui.widget.UpdateProgressView;

import strings.StringResolver;

public final class PopUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView updateInfo;

  @NonNull
  public final ImageView updateIcon;

  @NonNull
  public final UpdateProgressView updateProgress;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView wait;

  /**
   * Private, so only bind can create a holder, and only after all eight lookups succeed; this is
   * what lets every field carry NonNull.
   */
  private PopUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView confirm, @NonNull TextView tips, @NonNull TextView updateInfo,
      @NonNull ImageView updateIcon, @NonNull UpdateProgressView updateProgress,
      @NonNull TextView version, @NonNull TextView wait) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.tips = tips;
    this.updateInfo = updateInfo;
    this.updateIcon = updateIcon;
    this.updateProgress = updateProgress;
    this.version = version;
    this.wait = wait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attachment happens by hand
    // when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.pop_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that a break carries the failing id out of the block;
    // the eight lookups run in sequence and the first null ends the search.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      // The field cancel comes from the cancel_tv id and is typed ImageView, so the layout must
      // declare that id on an ImageView or subclass; a view of another type makes the generic
      // assignment throw ClassCastException instead of reaching the null check.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.update_info_tv;
      TextView updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      id = R.id.update_iv;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.update_pv;
      // The layout must declare update_pv as an UpdateProgressView for this typed lookup to
      // succeed.
      UpdateProgressView updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.wait_tv;
      TextView wait = ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of the wrong
      // type shows up as ClassCastException rather than as a missing id.
      return new PopUpdateBinding((ConstraintLayout) rootView, cancel, confirm, tips, updateInfo,
          updateIcon, updateProgress, version, wait);
    }
    // The message is the StringResolver prefix followed by the full resource name of whichever id
    // was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "")
      .concat(missingId));
  }
}
