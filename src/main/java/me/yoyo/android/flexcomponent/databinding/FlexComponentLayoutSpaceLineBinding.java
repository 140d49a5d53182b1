/*
 * Binds the flex_component_layout_space_line layout, whose only bound view is its FrameLayout
 * root. There are no child ids to resolve, so bind only checks for null and casts.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayoutSpaceLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FlexComponentLayoutSpaceLineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexComponentLayoutSpaceLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexComponentLayoutSpaceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attach is false lets the root take layout params matching that
    // parent.
    View root = inflater.inflate(R.layout.flex_component_layout_space_line, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexComponentLayoutSpaceLineBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check stands in for the failure a lookup would give,
    // and it names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FlexComponentLayoutSpaceLineBinding((FrameLayout) rootView);
  }
}
