/*
 * Binds the item_point_center layout, whose root is a ShapeConstraintLayout, to typed fields for a
 * child ShapeConstraintLayout and the name and value texts. bind looks up three ids and also
 * exposes the root itself as a field. Any missing id ends in a NullPointerException naming it.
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
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemPointCenterBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The child with id cl_content, found by lookup rather than taken from the root.
   */
  @NonNull
  public final ShapeConstraintLayout containerLayout;

  /**
   * Holds the same object as rootView, so contentLayout and getRoot() are interchangeable.
   */
  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  private ItemPointCenterBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout containerLayout, @NonNull ShapeConstraintLayout contentLayout,
      @NonNull TextView nameText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      ShapeConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // No lookup here: the root is reused as contentLayout, so no id is assigned and no null
      // check is needed. A root of another class fails at this cast with ClassCastException.
      ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast again to the same ShapeConstraintLayout already cast above, so both
      // fields refer to one view.
      return new ItemPointCenterBinding((ShapeConstraintLayout) rootView, containerLayout,
          contentLayout, nameText, valueText);
    }
    // Reached only after a failed lookup of cl_content, tv_name or tv_value, checked in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
