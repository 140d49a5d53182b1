/*
 * Inflates the activity_lobster_home layout and holds its chat and setting shape layouts, two
 * plain linear layouts, a PAGView and four text views for day, name and free and used counts.
 * inflate inflates the layout, adds the root to the parent only when asked, then calls bind. bind
 * checks each id in turn, constructs the holder only if every view is present, and otherwise
 * throws a NullPointerException naming the first missing id. The root must be a ConstraintLayout,
 * which getRoot returns.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

import org.libpag.PAGView;

public final class ActivityLobsterHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llChat;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ShapeLinearLayout llSetting;

  @NonNull
  public final PAGView pag;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsedCount;

  private ActivityLobsterHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llChat, @NonNull LinearLayout llFree, @NonNull LinearLayout llName,
      @NonNull ShapeLinearLayout llSetting, @NonNull PAGView pag, @NonNull TextView tvDay,
      @NonNull TextView tvFreeCount, @NonNull TextView tvName, @NonNull TextView tvUsedCount) {
    this.rootView = rootView;
    this.llChat = llChat;
    this.llFree = llFree;
    this.llName = llName;
    this.llSetting = llSetting;
    this.pag = pag;
    this.tvDay = tvDay;
    this.tvFreeCount = tvFreeCount;
    this.tvName = tvName;
    this.tvUsedCount = tvUsedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLobsterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobsterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attachment is done separately below, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_lobster_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLobsterHomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaks on the first null lookup, in the order ll_chat through tvUsedCount. For example, a
    // missing pag leaves id as R.id.pag, and the four text views are never looked up.
    missingId: {
      id = R.id.ll_chat;
      ShapeLinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      ShapeLinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.pag;
      PAGView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // This lookup uses the camel-case id tvFreeCount, as does tvUsedCount, unlike the underscore
      // ids around it. Renaming either id in the layout changes the R.id name used here.
      id = R.id.tvFreeCount;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUsedCount;
      TextView tvUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though all children were found.
      return new ActivityLobsterHomeBinding((ConstraintLayout) rootView, llChat, llFree, llName,
          llSetting, pag, tvDay, tvFreeCount, tvName, tvUsedCount);
    }
    // Reports the id left by the break as its resource name, after the StringResolver prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
