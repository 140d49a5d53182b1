/*
 * Binds the lib_vip_item_open_vip_price layout, whose ShapeLinearLayout root also serves as the
 * container field, plus four required ShapeTextView children. inflate builds the tree and bind
 * resolves the four children by ID, throwing with the resource name of the first one missing.
 */
package com.zennoro.android.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zennoro.android.module.vip.R;

public final class LibVipItemOpenVipPriceBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout root;

  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final ShapeTextView originalPrice;

  @NonNull
  public final ShapeTextView realPrice;

  @NonNull
  public final ShapeTextView realPriceTrip;

  @NonNull
  public final ShapeTextView vipPriceType;

  private LibVipItemOpenVipPriceBinding(@NonNull ShapeLinearLayout root,
      @NonNull ShapeLinearLayout container, @NonNull ShapeTextView originalPrice,
      @NonNull ShapeTextView realPrice, @NonNull ShapeTextView realPriceTrip,
      @NonNull ShapeTextView vipPriceType) {
    this.root = root;
    this.container = container;
    this.originalPrice = originalPrice;
    this.realPrice = realPrice;
    this.realPriceTrip = realPriceTrip;
    this.vipPriceType = vipPriceType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LibVipItemOpenVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVipItemOpenVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the check below; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lib_vip_item_open_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVipItemOpenVipPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ShapeLinearLayout container = (ShapeLinearLayout) rootView;

    int id;
    // Only the four children are checked here; id is set before each lookup so that a break leaves
    // it naming the first view not found.
    missingId: {
      id = R.id.original_price;
      ShapeTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.real_price;
      ShapeTextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.real_price_trip;
      ShapeTextView realPriceTrip = ViewBindings.findChildViewById(rootView, id);
      if (realPriceTrip == null) {
        break missingId;
      }

      id = R.id.vip_price_type;
      ShapeTextView vipPriceType = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceType == null) {
        break missingId;
      }

      // Passing rootView twice, once as root and once as container, is what makes the two fields
      // refer to the same view.
      return new LibVipItemOpenVipPriceBinding((ShapeLinearLayout) rootView, container,
          originalPrice, realPrice, realPriceTrip, vipPriceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
