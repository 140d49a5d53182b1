/*
 * Binds the flex_component_layout_item_12 layout, an ImageView and a TextView under a
 * ShapeConstraintLayout root. inflate inflates without attaching, attaches by hand if asked, and
 * hands the root to bind. bind resolves both children by id and throws with the missing view's
 * resource name if either lookup returns null.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayoutItem12Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private FlexComponentLayoutItem12Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexComponentLayoutItem12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexComponentLayoutItem12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attach is false still sizes the root with layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.flex_component_layout_item_12, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexComponentLayoutItem12Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so a missing tv_text leaves id equal to R.id.tv_text when
    // the block is left.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the layout's top element must be a
      // ShapeConstraintLayout.
      return new FlexComponentLayoutItem12Binding((ShapeConstraintLayout) rootView, ivImage, tvText);
    }
    // Only reached after a break; the id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
