/*
 * Wraps the views of the activity_qyhqtx_reminder layout in typed final fields so callers do not
 * repeat id lookups. Both inflate overloads end in bind. bind looks up five required children by
 * id and builds the binding only when all five are found. The root is a ShapeLinearLayout that
 * getRoot() and rootLayout both expose, and the fields never change, so one binding stays tied to
 * one inflated view tree.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityQyhqtxReminderBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same rootView object here and to rootLayout.
   */
  @NonNull
  private final ShapeLinearLayout root;

  /**
   * Identical reference to root, exposed publicly so callers can reach the root with its concrete
   * ShapeLinearLayout type.
   */
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llTime;

  /**
   * An EditText, so its text can change through user input and not only through code.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final TextView tvTime;

  private ActivityQyhqtxReminderBinding(@NonNull ShapeLinearLayout root,
      @NonNull ShapeLinearLayout rootLayout, @NonNull ImageView imgBack,
      @NonNull LinearLayout llTime, @NonNull EditText tvContent, @NonNull ShapeTextView tvSure,
      @NonNull TextView tvTime) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.llTime = llTime;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQyhqtxReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and attaching it
    // is left to the caller, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQyhqtxReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that match
    // the parent's type, and leaves the attach step to the code below.
    View root = inflater.inflate(R.layout.activity_qyhqtx_reminder, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQyhqtxReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the view passed in is not the ShapeLinearLayout root
      // of this layout.
      ShapeLinearLayout rootLayout = (ShapeLinearLayout) rootView;

      // The lookup order decides which id is reported: if both img_back and tv_time are absent,
      // only img_back appears in the exception.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityQyhqtxReminderBinding((ShapeLinearLayout) rootView, rootLayout, imgBack,
          llTime, tvContent, tvSure, tvTime);
    }
    // id still holds the value assigned just before the failed lookup, so the name matches the
    // missing child, for example one ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringResolver result with the resource name appended, so it tells which
    // view the layout lacked.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
