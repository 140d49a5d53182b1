/*
 * Binds item_ai_chat_history_item, a layout made of one TextView. Both rootView and textView refer
 * to that view. The inflate overloads inflate it detached, optionally add it to a parent, and hand
 * it to bind, which only checks for null and casts.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemAiChatHistoryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemAiChatHistoryItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the TextView itself, not the parent, which is the view
    // bind expects to cast.
    View root = inflater.inflate(R.layout.item_ai_chat_history_item, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatHistoryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Rejects a null view before the cast, with a message built through StringResolver.
      throw new NullPointerException(StringResolver.resolve("", ""));
    }

    // Any View that is a TextView subclass passes this cast; anything else throws
    // ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemAiChatHistoryItemBinding((TextView) rootView, textView);
  }
}
