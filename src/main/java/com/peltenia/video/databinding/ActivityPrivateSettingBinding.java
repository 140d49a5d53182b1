/*
 * Holds the activity_private_setting views: a ShapeConstraintLayout root, exposed both through
 * getRoot and as contentLayout, and one FrameLayout named container. inflate, with optional
 * attachment to a parent, leads into bind. bind casts the root and looks up the single child id,
 * throwing a NullPointerException with that id's name if it is absent.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityPrivateSettingBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Refers to rootView itself, not to a child view.
   */
  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  private ActivityPrivateSettingBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateSettingBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type throws ClassCastException rather than the
    // missing-id exception.
    ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) rootView;

    int id;
    // With only one lookup, a break always means container was absent, and id still equals
    // R.id.container when the message is built.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityPrivateSettingBinding((ShapeConstraintLayout) rootView, contentLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
