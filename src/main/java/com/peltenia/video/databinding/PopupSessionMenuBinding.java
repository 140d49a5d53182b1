/*
 * Provides typed access to the popup_session_menu layout: a FrameLayout root with three
 * LinearLayout rows, plus an ImageView and a TextView for the pin entry. inflate builds the tree
 * and passes it to bind. bind locates the five children by id and builds the holder only when all
 * are present; otherwise it throws with the name of the first one missing.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class PopupSessionMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMenuPinIcon;

  @NonNull
  public final LinearLayout llMenuDelete;

  @NonNull
  public final LinearLayout llMenuPin;

  @NonNull
  public final LinearLayout llMenuRename;

  @NonNull
  public final TextView tvMenuPin;

  private PopupSessionMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMenuPinIcon, @NonNull LinearLayout llMenuDelete,
      @NonNull LinearLayout llMenuPin, @NonNull LinearLayout llMenuRename,
      @NonNull TextView tvMenuPin) {
    this.rootView = rootView;
    this.ivMenuPinIcon = ivMenuPinIcon;
    this.llMenuDelete = llMenuDelete;
    this.llMenuPin = llMenuPin;
    this.llMenuRename = llMenuRename;
    this.tvMenuPin = tvMenuPin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSessionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSessionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; a true attachToParent then adds the
    // root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_session_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSessionMenuBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      // Resource ids here use the same camelCase names as the fields. The order is pin icon,
      // delete, pin, rename, pin label, and when several are missing only the earliest is
      // reported: with llMenuPin and tvMenuPin both absent, the message names llMenuPin.
      id = R.id.ivMenuPinIcon;
      ImageView ivMenuPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuPinIcon == null) {
        break missingId;
      }

      id = R.id.llMenuDelete;
      LinearLayout llMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (llMenuDelete == null) {
        break missingId;
      }

      id = R.id.llMenuPin;
      LinearLayout llMenuPin = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPin == null) {
        break missingId;
      }

      id = R.id.llMenuRename;
      LinearLayout llMenuRename = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRename == null) {
        break missingId;
      }

      id = R.id.tvMenuPin;
      TextView tvMenuPin = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPin == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root must be a FrameLayout or
      // this cast throws ClassCastException.
      return new PopupSessionMenuBinding((FrameLayout) rootView, ivMenuPinIcon, llMenuDelete,
          llMenuPin, llMenuRename, tvMenuPin);
    }
    // The exception text is the StringResolver prefix plus the resource name of the id held at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "")
      .concat(missingId));
  }
}
