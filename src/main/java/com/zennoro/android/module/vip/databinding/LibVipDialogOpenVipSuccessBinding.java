/*
 * Binds the views of the lib_vip_dialog_open_vip_success layout into one object. inflate builds
 * the view tree and hands it to bind, which looks up five required child views by ID and stores
 * them in final fields next to the RelativeLayout root. Callers take the root from getRoot and
 * reach the child views through the public fields, which never hold null once construction
 * succeeds.
 */
package com.zennoro.android.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.zennoro.android.module.vip.R;

public final class LibVipDialogOpenVipSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapeLinearLayout btnTrue;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView iconOpenVipNoAutomaticTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ShapeRelativeLayout slContent;

  private LibVipDialogOpenVipSuccessBinding(@NonNull RelativeLayout root,
      @NonNull ShapeLinearLayout btnTrue, @NonNull ImageView dialogClose,
      @NonNull ImageView iconOpenVipNoAutomaticTop, @NonNull RelativeLayout rlContent,
      @NonNull ShapeRelativeLayout slContent) {
    this.root = root;
    this.btnTrue = btnTrue;
    this.dialogClose = dialogClose;
    this.iconOpenVipNoAutomaticTop = iconOpenVipNoAutomaticTop;
    this.rlContent = rlContent;
    this.slContent = slContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LibVipDialogOpenVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVipDialogOpenVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, yet a non-null parent still supplies layout
    // params for the root; attaching is done by hand below. If attachToParent is true while parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lib_vip_dialog_open_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVipDialogOpenVipSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource ID in id before its lookup, so a break out of this block
    // leaves id naming the first view that was not found, which the code after the block puts into
    // the error.
    missingId: {
      id = R.id.btn_true;
      ShapeLinearLayout btnTrue = ViewBindings.findChildViewById(rootView, id);
      if (btnTrue == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.icon_open_vip_no_automatic_top;
      ImageView iconOpenVipNoAutomaticTop = ViewBindings.findChildViewById(rootView, id);
      if (iconOpenVipNoAutomaticTop == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.sl_cotent;
      ShapeRelativeLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails with ClassCastException rather
      // than the missing-view error if the layout's root is not a RelativeLayout.
      return new LibVipDialogOpenVipSuccessBinding((RelativeLayout) rootView, btnTrue, dialogClose,
          iconOpenVipNoAutomaticTop, rlContent, slContent);
    }
    // getResourceName gives the full package:type/entry form, so a missing close icon yields a
    // message ending in id/dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
