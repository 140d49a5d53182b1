/*
 * Gives typed access to the CardView, the avatar image and the two text views of the
 * item_lobster_message_user layout, under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind resolves the four children in a fixed order and throws on the first one
 * that is missing, so a returned binding never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemLobsterMessageUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAvatar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTimeText;

  private ItemLobsterMessageUserBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAvatar, @NonNull ImageView avatarImage, @NonNull TextView messageText,
      @NonNull TextView messageTimeText) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.messageTimeText = messageTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLobsterMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLobsterMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lobster_message_user, parent, false);
    // The inflater is called with attach set to false, so it returns the layout root itself rather
    // than the parent, and that root is what bind must receive. A null parent with attachToParent
    // true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLobsterMessageUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardAvatar;
      // cardAvatar is looked up before ivAvatar, so if both are absent the exception names
      // cardAvatar.
      CardView cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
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

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemLobsterMessageUserBinding((LinearLayout) rootView, cardAvatar, avatarImage,
          messageText, messageTimeText);
    }
    // The missing id becomes its resource name, which is appended to the resolved prefix to form
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
