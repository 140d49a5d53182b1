/*
 * Binds the task-reminder permission dialog layout to fields for its content container, its tips
 * text, and the root repeated as root. inflate creates the layout and passes it to bind. bind
 * checks cl_content and then tv_tips, throwing a NullPointerException that names the first id it
 * fails to find.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogTaskRemindPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clContent;

  /**
   * This field and rootView both hold the root. bind sets it with a plain cast, so it never causes
   * a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTips;

  private DialogTaskRemindPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull ConstraintLayout root,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.root = root;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskRemindPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRemindPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching it. Only the addView below attaches the
    // view, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_remind_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskRemindPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id just before each search means a break leaves id on the view that could not be
    // found.
    missingId: {
      id = R.id.cl_content;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogTaskRemindPermissionBinding((ConstraintLayout) rootView, clContent, root,
          tvTips);
    }
    // Example: if cl_content is absent, the block exits at the first check with id equal to
    // R.id.cl_content, and tv_tips is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
