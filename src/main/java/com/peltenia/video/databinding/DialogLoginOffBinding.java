/*
 * Binds the dialog_login_off layout, whose root is a RelativeLayout, to four child view fields.
 * inflate produces the view tree and delegates to bind. bind checks children in the order
 * iv_logoff_warning, tv_cancel, tv_content, tv_logoff and only then builds the instance. This
 * binding keeps no separate container field, so the root is reachable only through getRoot.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogLoginOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivLogoffWarning;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogoff;

  private DialogLoginOffBinding(@NonNull RelativeLayout root, @NonNull ImageView ivLogoffWarning,
      @NonNull ShapeTextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvLogoff) {
    this.root = root;
    this.ivLogoffWarning = ivLogoffWarning;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvLogoff = tvLogoff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than View, so callers get layout-specific methods
    // without casting.
    return root;
  }

  @NonNull
  public static DialogLoginOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOffBinding bind(@NonNull View rootView) {
    // There is no up-front cast here, so a root of the wrong type is detected only at the
    // constructor call, after all four lookups have passed.
    int id;
    missingId: {
      id = R.id.iv_logoff_warning;
      ImageView ivLogoffWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoffWarning == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      TextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff == null) {
        break missingId;
      }

      return new DialogLoginOffBinding((RelativeLayout) rootView, ivLogoffWarning, tvCancel,
          tvContent, tvLogoff);
    }
    // Reached only through a break. The message appends the resource name for id, which still
    // holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
