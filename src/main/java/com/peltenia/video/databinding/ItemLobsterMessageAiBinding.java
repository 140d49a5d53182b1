/*
 * Gives typed access to the six views of the item_lobster_message_ai layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks each
 * child up by id and constructs the binding only when all six exist, so every public field is
 * non-null once an instance is returned.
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

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemLobsterMessageAiBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTimeText;

  private ItemLobsterMessageAiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView copyImage,
      @NonNull LinearLayout loadingLayout, @NonNull ProgressBar loadingProgress,
      @NonNull TextView messageText, @NonNull TextView messageTimeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.copyImage = copyImage;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.messageText = messageText;
    this.messageTimeText = messageTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLobsterMessageAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLobsterMessageAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it, and attaching is
    // done below. With attachToParent true and a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_lobster_message_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLobsterMessageAiBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView copyImage = ViewBindings.findChildViewById(rootView, id);
      if (copyImage == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView messageTimeText = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeText == null) {
        break missingId;
      }

      return new ItemLobsterMessageAiBinding((LinearLayout) rootView, avatarImage, copyImage,
          loadingLayout, loadingProgress, messageText, messageTimeText);
    }
    // Reached only through a break. The first missing id in lookup order is turned into its
    // resource name and appended to the resolved prefix. For example, if ivCopy and tvMessage are
    // both absent, the message names ivCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
