/*
 * Binds item_gas_price, a ShapeConstraintLayout root whose children tvAddress and tvPrice are
 * found by id. rootLayout refers to the root itself. inflate inflates detached and attaches on
 * request, and bind casts the root first and then looks up both children, throwing on the first
 * one absent.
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

public final class ItemGasPriceBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPrice;

  private ItemGasPriceBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout rootLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvAddress = tvAddress;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGasPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGasPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root layout, which is what bind casts.
    View root = inflater.inflate(R.layout.item_gas_price, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGasPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root of the wrong type fails with
      // ClassCastException before any child check. Every break below happens after id is assigned.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      id = R.id.tv_address;
      // tv_address is checked before tv_price, so if both are missing the message names
      // tv_address.
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemGasPriceBinding((ShapeConstraintLayout) rootView, rootLayout, tvAddress,
          tvPrice);
    }
    // The failing id becomes its resource name and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
