/*
 * View binding for the private-notes layout, with a FrameLayout root. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, and then pass it to bind. bind
 * looks up five required children in a fixed order and builds the binding only when all of them
 * are found. Otherwise it throws a NullPointerException whose message ends with the resource name
 * of the first missing id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class FragmentPrivateNotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivTopTitle;

  @NonNull
  public final ShapeRecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout4;

  private FragmentPrivateNotesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivOpenVip, @NonNull ImageView ivTopTitle,
      @NonNull ShapeRecyclerView recyclerView, @NonNull ShapeLinearLayout shapeLinearLayout4) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivOpenVip = ivOpenVip;
    this.ivTopTitle = ivTopTitle;
    this.recyclerView = recyclerView;
    this.shapeLinearLayout4 = shapeLinearLayout4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value. Adding it afterwards means a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_private_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateNotesBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its id.
    int id;
    missingId: {
      // Checks run top to bottom. If iv_add is present but iv_open_vip and recycler_view are both
      // missing, the exception names iv_open_vip.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_top_title;
      ImageView ivTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTitle == null) {
        break missingId;
      }

      // The lookup only requires that some child has this id. If that view is not a
      // ShapeRecyclerView, the assignment throws ClassCastException instead of the missing-id
      // error.
      id = R.id.recycler_view;
      ShapeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field shapeLinearLayout4 is bound from the id shape_linear4.
      id = R.id.shape_linear4;
      ShapeLinearLayout shapeLinearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout4 == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. Each child passed here is non-null, because any
      // null branch has already left the block.
      return new FragmentPrivateNotesBinding((FrameLayout) rootView, ivAdd, ivOpenVip, ivTopTitle,
          recyclerView, shapeLinearLayout4);
    }
    // id still holds the last value assigned before the break, which is the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
