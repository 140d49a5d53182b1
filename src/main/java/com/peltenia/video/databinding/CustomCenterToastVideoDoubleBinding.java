/*
 * Binds custom_center_toast_video_double, whose ConstraintLayout root holds one text view under
 * the platform message id. inflate builds the tree and passes its root to bind, which returns the
 * binding when the view is present and throws a NullPointerException naming the id when it is not.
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

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class CustomCenterToastVideoDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Private, leaving bind as the only place instances are made.
   */
  private CustomCenterToastVideoDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterToastVideoDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterToastVideoDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater; parent only gives the root
    // its layout params.
    View root = inflater.inflate(R.layout.custom_center_toast_video_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterToastVideoDoubleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // android.R.id.message is a framework id, so this child is not found by an app-defined id.
      id = android.R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CustomCenterToastVideoDoubleBinding((ConstraintLayout) rootView, messageText);
    }
    // Runs only when the message view is missing, so the error names android.R.id.message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.mk("", "").concat(missingId));
  }
}
