/*
 * Binds the flex_component_layout_tofu_block layout, a RecyclerView inside a ShapeConstraintLayout
 * root. inflate inflates detached, attaches on request, and returns bind's result. bind looks up
 * rv_list only and throws with its resource name if it is absent.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayoutTofuBlockBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FlexComponentLayoutTofuBlockBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexComponentLayoutTofuBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexComponentLayoutTofuBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately.
    View root = inflater.inflate(R.layout.flex_component_layout_tofu_block, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexComponentLayoutTofuBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id holds R.id.rv_list before the lookup, so a break reports that view.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShapeConstraintLayout.
      return new FlexComponentLayoutTofuBlockBinding((ShapeConstraintLayout) rootView, rvList);
    }
    // Resolves the resource name of the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
