/*
 * Wraps the views of the activity_zn_ai_writting layout so callers reach them through typed final
 * fields instead of repeated id lookups. A caller gets an instance from inflate, which builds the
 * view tree and hands its root to bind, or calls bind directly on a tree that already exists. bind
 * resolves eight child ids in a fixed order and either returns a fully populated binding or throws
 * at the first child that is absent. The root also serves as shapeLayout, so both names point at
 * one ShapeConstraintLayout object.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityZnAiWrittingBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind stores the exact view it was given, cast to
   * ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Same object as rootView, found without an id lookup, and public where rootView is private.
   */
  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView contentText;

  /**
   * pointView1 through pointView3 are found by separate ids, view_point1 to view_point3, and bind
   * fails unless all three exist.
   */
  @NonNull
  public final ShapeView pointView1;

  @NonNull
  public final ShapeView pointView2;

  @NonNull
  public final ShapeView pointView3;

  /**
   * Private so that each instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ActivityZnAiWrittingBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull ImageView backImage,
      @NonNull LinearLayout copyLayout, @NonNull LinearLayout pointLayout,
      @NonNull ScrollView scrollView, @NonNull TextView contentText,
      @NonNull ShapeView pointView1, @NonNull ShapeView pointView2, @NonNull ShapeView pointView3) {
    this.rootView = rootView;
    this.shapeLayout = shapeLayout;
    this.backImage = backImage;
    this.copyLayout = copyLayout;
    this.pointLayout = pointLayout;
    this.scrollView = scrollView;
    this.contentText = contentText;
    this.pointView1 = pointView1;
    this.pointView2 = pointView2;
    this.pointView3 = pointView3;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZnAiWrittingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root takes no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZnAiWrittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here regardless of attachToParent, so parent only supplies layout params;
    // attaching happens in the addView below, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_zn_ai_writting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZnAiWrittingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the lookup that failed.
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException instead of
      // the missing-view exception.
      ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) rootView;

      id = R.id.img_back;
      // findChildViewById searches only beneath this root and yields null when no view carries the
      // id.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.view_point1;
      ShapeView pointView1 = ViewBindings.findChildViewById(rootView, id);
      if (pointView1 == null) {
        break missingId;
      }

      id = R.id.view_point2;
      ShapeView pointView2 = ViewBindings.findChildViewById(rootView, id);
      if (pointView2 == null) {
        break missingId;
      }

      id = R.id.view_point3;
      ShapeView pointView3 = ViewBindings.findChildViewById(rootView, id);
      if (pointView3 == null) {
        break missingId;
      }

      return new ActivityZnAiWrittingBinding((ShapeConstraintLayout) rootView, shapeLayout,
          backImage, copyLayout, pointLayout, scrollView, contentText, pointView1, pointView2,
          pointView3);
    }
    // For example, if tv_content is absent, id still holds R.id.tv_content and its full resource
    // name is reported; img_back, ll_copy, ll_point and sv were already found.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the text from StringResolver.mk and thrown as NullPointerException,
    // so every missing child surfaces as the same exception type.
    throw new NullPointerException(StringResolver.mk("", "").concat(missingId));
  }
}
