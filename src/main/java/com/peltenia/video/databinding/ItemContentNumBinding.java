/*
 * Binds item_content_num, a ShapeConstraintLayout root with four children found by id: clContent,
 * imgSelect, imgVip and tvNum. containerLayout is not looked up; it is the root itself, so
 * containerLayout and getRoot() return the same view. inflate inflates the layout detached,
 * attaches it if asked, and passes it to bind. bind checks the children one by one and throws a
 * NullPointerException naming the first one that is missing.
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

public final class ItemContentNumBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeConstraintLayout containerLayout;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView tvNum;

  private ItemContentNumBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull ShapeConstraintLayout containerLayout,
      @NonNull ImageView imgSelect, @NonNull ImageView imgVip, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.containerLayout = containerLayout;
    this.imgSelect = imgSelect;
    this.imgVip = imgVip;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root layout, which bind expects.
    View root = inflater.inflate(R.layout.item_content_num, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentNumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if both img_vip and tv_num are
      // missing, cl_content and img_select are found, img_vip fails next, and the message names
      // img_vip.
      id = R.id.cl_content;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root itself is cast rather than searched, so this step never breaks out and leaves id
      // unchanged. It throws ClassCastException if the root has a different type.
      ShapeConstraintLayout containerLayout = (ShapeConstraintLayout) rootView;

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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemContentNumBinding((ShapeConstraintLayout) rootView, clContent, containerLayout,
          imgSelect, imgVip, tvNum);
    }
    // At this point id holds the last id tried, which is the missing one. getResourceName converts
    // it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
