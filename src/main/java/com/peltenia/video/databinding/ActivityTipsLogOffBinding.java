/*
 * Gives typed access to the four text views of R.layout.activity_tips_log_off under a
 * RelativeLayout root. inflate always inflates unattached and then calls bind. bind finds tv_bg,
 * tv_btn, tv_text and tv_title in that order and stops at the first one that is absent, throwing
 * with that id's resource name.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityTipsLogOffBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. This layout has no separate public field for the root.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ShapeTextView tvBg;

  @NonNull
  public final ShapeTextView tvBtn;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private ActivityTipsLogOffBinding(@NonNull RelativeLayout rootLayout, @NonNull ShapeTextView tvBg,
      @NonNull ShapeTextView tvBtn, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.tvBg = tvBg;
    this.tvBtn = tvBtn;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTipsLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root; attaching by hand then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tips_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsLogOffBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still names the child that was
      // missing.
      id = R.id.tv_bg;
      ShapeTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      ShapeTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the cast-first bindings, the root is cast only after all four lookups succeed. A
      // non-RelativeLayout root therefore throws ClassCastException only if every child was found.
      return new ActivityTipsLogOffBinding((RelativeLayout) rootView, tvBg, tvBtn, tvText,
          tvTitle);
    }
    // For example, if tv_text is missing, tv_title is never searched, and the message ends with
    // the resource name of R.id.tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
