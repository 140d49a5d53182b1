/*
 * Binds a second error-state layout with the same shape as the plain error binding: message text,
 * a LinearLayout root repeated as container, and an image. Both inflate overloads route into bind,
 * which resolves its views in the order text, root, image.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class LayoutErrorDsrjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView errorImage;

  private LayoutErrorDsrjlBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout container, @NonNull ImageView errorImage) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.container = container;
    this.errorImage = errorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorDsrjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorDsrjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_error_dsrjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorDsrjlBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      // The same id names as the plain error layout are used, so the lookups succeed only if
      // layout_error_dsrjl declares children with those ids.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      return new LayoutErrorDsrjlBinding((LinearLayout) rootView, errorText, container, errorImage);
    }
    // Example: if error_text is found but loading_errorimg is absent, id was already reassigned,
    // so the message ends with the loading_errorimg resource name.
    throw new NullPointerException(StringResolver.resolve("", "").concat(rootView.getResources().getResourceName(id)));
  }
}
