/*
 * Binds the activity_select_num layout: a ShapeConstraintLayout root with a back image, a list and
 * a save button. inflate hands the inflated tree to bind, which checks three children in order and
 * throws on the first absent one. The root is exposed both through getRoot() and as rootLayout.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySelectNumBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout root;

  /**
   * Same object as root; bind passes rootView for both arguments.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgBack;

  /**
   * The field is recyclerView, but bind looks it up under the id rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvSave;

  private ActivitySelectNumBinding(@NonNull ShapeConstraintLayout root,
      @NonNull ShapeConstraintLayout rootLayout, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvSave) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only sets layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ShapeConstraintLayout.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Checked after img_back, so if both are absent only img_back is reported.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivitySelectNumBinding((ShapeConstraintLayout) rootView, rootLayout, imgBack,
          recyclerView, tvSave);
    }
    // id holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the StringResolver result with the missing resource name appended.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
