/*
 * Binds the item_writting_history layout: a ShapeConstraintLayout root, a ShapeLinearLayout child
 * and three TextViews, exposed as final fields. inflate builds the tree and hands its root to
 * bind. bind finds each child by id in a fixed order and returns a full instance, or throws with
 * the name of the first id it could not find. The root appears both as getRoot() and as container.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemWrittingHistoryBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout clContent;

  @NonNull
  public final ShapeConstraintLayout container;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemWrittingHistoryBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeLinearLayout clContent, @NonNull ShapeConstraintLayout container,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.container = container;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrittingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrittingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater. It requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_writting_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrittingHistoryBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      // clContent is typed ShapeLinearLayout in this class, and the generic lookup casts to that
      // type. A view of another class under cl_content throws ClassCastException rather than
      // breaking out.
      id = R.id.cl_content;
      ShapeLinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // container is the root view itself, so it cannot be missing and shares identity with
      // rootView.
      ShapeConstraintLayout container = (ShapeConstraintLayout) rootView;

      // The TextViews are tried as tv_content, tv_time, then tv_title. If several are absent, only
      // the first one in that order is named.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWrittingHistoryBinding((ShapeConstraintLayout) rootView, clContent, container,
          tvContent, tvTime, tvTitle);
    }
    // The package:type/entry name of the failing id is appended to the resolved prefix to build
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("",
        "")
            .concat(missingId));
  }
}
