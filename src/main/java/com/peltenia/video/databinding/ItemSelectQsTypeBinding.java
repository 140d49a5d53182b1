/*
 * Holds the views of the item_select_qs_type layout: a ShapeConstraintLayout root, an ImageView
 * and a TextView. inflate builds the tree from the layout and passes its root to bind, which finds
 * the two children by id and throws naming the first one that is absent.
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

public final class ItemSelectQsTypeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout content;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectQsTypeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout content, @NonNull ImageView imgSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.imgSelect = imgSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectQsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectQsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. When attaching is requested, addView does it below,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_qs_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectQsTypeBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      // content is the root view itself, cast rather than looked up. It can never cause the break,
      // and content and rootView refer to the same object. The cast throws ClassCastException for
      // any other root type.
      ShapeConstraintLayout content = (ShapeConstraintLayout) rootView;

      // img_select is checked before tv_title, so if both are absent the message names img_select.
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSelectQsTypeBinding((ShapeConstraintLayout) rootView, content, imgSelect,
          tvTitle);
    }
    // The message is the resolved prefix followed by the package:type/entry name of the id held
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("",
        "")
            .concat(missingId));
  }
}
