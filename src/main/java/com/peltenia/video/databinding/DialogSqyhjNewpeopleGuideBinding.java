/*
 * Binds the new-user guide dialog layout, whose root is a RelativeLayout, to final fields for its
 * three images and the rlOk container. Both inflate overloads end in bind. bind looks up the four
 * children by id in the order the fields are declared and throws a NullPointerException carrying
 * the resource name of the first one it cannot find.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogSqyhjNewpeopleGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final ImageView imgHandle;

  /**
   * Typed as RelativeLayout. A view with the rl_ok id but of another type makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlOk;

  private DialogSqyhjNewpeopleGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgGuide, @NonNull ImageView imgHandle,
      @NonNull RelativeLayout rlOk) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgGuide = imgGuide;
    this.imgHandle = imgHandle;
    this.rlOk = rlOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSqyhjNewpeopleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSqyhjNewpeopleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_sqyhj_newpeople_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSqyhjNewpeopleGuideBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves id at the first image or
    // container that is absent.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.rl_ok;
      RelativeLayout rlOk = ViewBindings.findChildViewById(rootView, id);
      if (rlOk == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot returns. A root of any other type
      // throws ClassCastException here.
      return new DialogSqyhjNewpeopleGuideBinding((RelativeLayout) rootView, imgClose, imgGuide,
          imgHandle, rlOk);
    }
    // Example: if img_close and img_guide exist but img_handle does not, the break leaves id at
    // R.id.img_handle and rl_ok is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
