/*
 * Binds the item_target layout: a ShapeConstraintLayout root, a nested ShapeConstraintLayout, two
 * ImageViews and a TextView, all exposed as final fields. inflate creates the tree and hands its
 * root to bind. bind resolves the children by id in a fixed order, returning a full instance or
 * throwing with the name of the first missing id. The root is exposed twice, through getRoot() and
 * through container.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemTargetBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeConstraintLayout container;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView tvName;

  private ItemTargetBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull ShapeConstraintLayout container,
      @NonNull ImageView imgSelect, @NonNull ImageView imgVip, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.container = container;
    this.imgSelect = imgSelect;
    this.imgVip = imgVip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is left to the addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      // cl_content is a real child found by id, unlike container below. The generic result is cast
      // to ShapeConstraintLayout at assignment, so a view of another type under that id throws
      // ClassCastException instead of breaking out.
      id = R.id.cl_content;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup and never triggers the break.
      ShapeConstraintLayout container = (ShapeConstraintLayout) rootView;

      // The remaining ids are tried as img_select, img_vip, then tv_name; the first one absent is
      // the one reported.
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTargetBinding((ShapeConstraintLayout) rootView, clContent, container, imgSelect,
          imgVip, tvName);
    }
    // The message ends with the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("",
        "")
            .concat(missingId));
  }
}
