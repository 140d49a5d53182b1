/*
 * Gives typed access to five views of the item_message_user layout, whose root is a
 * ConstraintLayout. They are an image placeholder, a LinearLayout for image info, the image name
 * text, and the message and time texts. The two inflate overloads create the tree, and bind
 * resolves the children, returning a binding only when all five exist.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemMessageUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LinearLayout imageInfoLayout;

  @NonNull
  public final TextView imageNameText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTimeText;

  private ItemMessageUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePlaceholder, @NonNull LinearLayout imageInfoLayout,
      @NonNull TextView imageNameText, @NonNull TextView messageText,
      @NonNull TextView messageTimeText) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.imageInfoLayout = imageInfoLayout;
    this.imageNameText = imageNameText;
    this.messageText = messageText;
    this.messageTimeText = messageTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the inflated root itself. bind must receive that root,
    // since it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first missing id is the one reported.
      id = R.id.ivImagePlaceholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.layoutImageInfo;
      LinearLayout imageInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextView imageNameText = ViewBindings.findChildViewById(rootView, id);
      if (imageNameText == null) {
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

      // All five children were found by this point, so the constructor never receives null.
      return new ItemMessageUserBinding((ConstraintLayout) rootView, imagePlaceholder,
          imageInfoLayout, imageNameText, messageText, messageTimeText);
    }
    // getResourceName gives the full resource name for the id left over from the failed lookup.
    // That name is appended to the resolved prefix as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
