/*
 * Gives typed access to the seven views of the item_message_ai layout. These are a copy image, a
 * ShapeLinearLayout with its progress bar, four text views (expand/collapse, message, thinking
 * content and thinking title) and the LinearLayout root. inflate creates the tree, and bind checks
 * each id in turn. bind builds the binding only if all seven are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemMessageAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyImage;

  /**
   * Declared as ShapeLinearLayout, so the generic lookup result is cast to that class on
   * assignment in bind. A layoutThinking view of another class throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout thinkingLayout;

  @NonNull
  public final ProgressBar thinkingProgress;

  @NonNull
  public final TextView expandCollapseText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView thinkingContentText;

  @NonNull
  public final TextView thinkingTitleText;

  private ItemMessageAiBinding(@NonNull LinearLayout rootView, @NonNull ImageView copyImage,
      @NonNull ShapeLinearLayout thinkingLayout, @NonNull ProgressBar thinkingProgress,
      @NonNull TextView expandCollapseText, @NonNull TextView messageText,
      @NonNull TextView thinkingContentText, @NonNull TextView thinkingTitleText) {
    this.rootView = rootView;
    this.copyImage = copyImage;
    this.thinkingLayout = thinkingLayout;
    this.thinkingProgress = thinkingProgress;
    this.expandCollapseText = expandCollapseText;
    this.messageText = messageText;
    this.thinkingContentText = thinkingContentText;
    this.thinkingTitleText = thinkingTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the layout's own root rather than the parent, which is
    // what bind needs; attaching afterwards is explicit.
    View root = inflater.inflate(R.layout.item_message_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAiBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: every failed lookup breaks to the code after it, while full success returns
    // from inside. As a result, the throw below is reached only when a view is missing.
    missingId: {
      id = R.id.ivCopy;
      ImageView copyImage = ViewBindings.findChildViewById(rootView, id);
      if (copyImage == null) {
        break missingId;
      }

      id = R.id.layoutThinking;
      ShapeLinearLayout thinkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (thinkingLayout == null) {
        break missingId;
      }

      id = R.id.progressThinking;
      ProgressBar thinkingProgress = ViewBindings.findChildViewById(rootView, id);
      if (thinkingProgress == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapse;
      TextView expandCollapseText = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvThinkingContent;
      TextView thinkingContentText = ViewBindings.findChildViewById(rootView, id);
      if (thinkingContentText == null) {
        break missingId;
      }

      id = R.id.tvThinkingTitle;
      TextView thinkingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (thinkingTitleText == null) {
        break missingId;
      }

      // The four TextView parameters sit next to each other in the constructor, so swapping any
      // two here would still compile but would bind text to the wrong view.
      return new ItemMessageAiBinding((LinearLayout) rootView, copyImage, thinkingLayout,
          thinkingProgress, expandCollapseText, messageText, thinkingContentText,
          thinkingTitleText);
    }
    // The id left by the failed lookup is translated to its resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
