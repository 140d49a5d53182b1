/*
 * Binds item_ai_chat_history_group, whose whole layout is a single ShapeTextView, so rootView and
 * textView end up holding the same view. inflate always inflates without attaching and adds the
 * view to the parent itself when asked. bind checks for null and casts the root.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemAiChatHistoryGroupBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView textView;

  private ItemAiChatHistoryGroupBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated view rather than the parent, so bind
    // always receives the ShapeTextView. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_ai_chat_history_group, parent, false);
    if (attachToParent) {
      // parent is nullable, but it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatHistoryGroupBinding bind(@NonNull View rootView) {
    // A runtime guard despite the @NonNull annotation. The exception message comes from
    // StringResolver.
    if (rootView == null) {
      throw new NullPointerException(StringResolver.resolve("", ""));
    }

    // Throws ClassCastException if the root is not a ShapeTextView. There is no child lookup, so
    // no missing-id case exists.
    ShapeTextView textView = (ShapeTextView) rootView;

    return new ItemAiChatHistoryGroupBinding((ShapeTextView) rootView, textView);
  }
}
