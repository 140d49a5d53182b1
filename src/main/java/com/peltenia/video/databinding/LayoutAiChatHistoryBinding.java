/*
 * Inflates or binds the chat history layout and keeps typed references to its list, top bar and
 * title so callers avoid repeated lookups. Both inflate overloads end in bind, which checks every
 * required child before building the binding. The container field is the root view itself, cast to
 * ConstraintLayout, so container and getRoot return the same object.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class LayoutAiChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView chatHistoryList;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView historyTitle;

  private LayoutAiChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView chatHistoryList,
      @NonNull ConstraintLayout topBar, @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.container = container;
    this.chatHistoryList = chatHistoryList;
    this.topBar = topBar;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so the parent only supplies layout parameters, and
    // attaching is done below; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_ai_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatHistoryBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      // The root doubles as container, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.rvChatHistory;
      // findChildViewById searches beneath the root rather than matching the root itself, which is
      // why the container comes from a cast instead of a lookup.
      RecyclerView chatHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryList == null) {
        break missingId;
      }

      id = R.id.topBarHistory;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      return new LayoutAiChatHistoryBinding((ConstraintLayout) rootView, container, chatHistoryList,
          topBar, historyTitle);
    }
    // id still holds the last id looked up, so the message ends with that view's resource name;
    // for example, if rvChatHistory is found but topBarHistory is absent, topBarHistory is the
    // name reported.
    throw new NullPointerException(StringResolver.resolve("", "").concat(rootView.getResources().getResourceName(id)));
  }
}
