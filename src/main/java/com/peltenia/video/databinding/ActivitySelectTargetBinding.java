/*
 * Gives typed access to the views of layout R.layout.activity_select_target, so callers need no
 * findViewById of their own. Both inflate overloads end in bind. bind looks up the four required
 * children by id and builds the instance only if all of them exist; otherwise it throws, naming
 * the first id it could not find. The root and shapeLayout refer to the same
 * ShapeConstraintLayout.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivitySelectTargetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes rootView both here and as shapeLayout, so the two fields
   * always hold one object.
   */
  @NonNull
  private final ShapeConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView saveText;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  private ActivitySelectTargetBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull FrameLayout container,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView saveText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.saveText = saveText;
    this.shapeLayout = shapeLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root,
    // which bind expects; parent only supplies layout params. When attachToParent is true, parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_select_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTargetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) rootView;

      // id is set before each lookup, so after a break it still holds the view that was not found.
      // Because the order is container, img_back, rv, tv_save, only the first absent one is
      // reported when several are missing.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      return new ActivitySelectTargetBinding((ShapeConstraintLayout) rootView, shapeLayout,
          container, imgBack, recyclerView, saveText);
    }
    // Turns the numeric id into its full resource name for the message; for example, an absent rv
    // produces a message ending in the resource name of R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
