/*
 * Binds the flex_component_layout_list_title layout: a ShapeFrameLayout and two TextViews under a
 * plain ConstraintLayout root. inflate inflates detached, attaches by hand when asked, and passes
 * the root to bind. bind checks fl_decoration, tv_more and tv_title in that order and throws on
 * the first one that is absent.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayoutListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout flDecoration;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private FlexComponentLayoutListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout flDecoration, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flDecoration = flDecoration;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexComponentLayoutListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexComponentLayoutListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params of the parent's
    // kind; a null parent gives none.
    View root = inflater.inflate(R.layout.flex_component_layout_list_title, parent, false);
    // parent is dereferenced when this is true, so it must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexComponentLayoutListTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step records its id first, so a break reports the right view. For example, with tv_more
    // absent, id stays R.id.tv_more and tv_title is never searched.
    missingId: {
      id = R.id.fl_decoration;
      ShapeFrameLayout flDecoration = rootView.findViewById(id);
      if (flDecoration == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FlexComponentLayoutListTitleBinding((ConstraintLayout) rootView, flDecoration,
          tvMore, tvTitle);
    }
    // Reached only through a break; the id's resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
