/*
 * Binds the item_quick_question layout, a ShapeFrameLayout root with two text views, to typed
 * fields. bind exposes the root both through getRoot and as contentLayout. It looks up tvIcon and
 * then tvQuestion, throwing on the first one that is absent.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemQuickQuestionBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final ShapeFrameLayout contentLayout;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView questionText;

  private ItemQuickQuestionBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeFrameLayout contentLayout, @NonNull TextView iconText,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconText = iconText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of another class fails with ClassCastException even
      // when both text views are present.
      ShapeFrameLayout contentLayout = (ShapeFrameLayout) rootView;

      // Searched among the root's descendants only, so a root that itself carried this id would
      // not match.
      id = R.id.tvIcon;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as contentLayout.
      return new ItemQuickQuestionBinding((ShapeFrameLayout) rootView, contentLayout, iconText,
          questionText);
    }
    // The id names tvIcon or tvQuestion, whichever failed first, and its resource name becomes the
    // message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
