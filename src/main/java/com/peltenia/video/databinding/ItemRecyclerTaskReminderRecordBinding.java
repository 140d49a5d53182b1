/*
 * Wraps the view tree of the item_recycler_task_reminder_record layout so callers reach its six
 * ShapeTextView children through final fields instead of repeated id lookups. The inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind finds each
 * child by id in a fixed order and either returns a fully populated instance or throws once a
 * child is absent. Every field is set once, in the private constructor.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemRecyclerTaskReminderRecordBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvDistrict;

  @NonNull
  public final ShapeTextView tvEndTime;

  @NonNull
  public final ShapeTextView tvSet;

  @NonNull
  public final ShapeTextView tvStartTime;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a located, non-null view for every
   * argument.
   */
  private ItemRecyclerTaskReminderRecordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvDistrict,
      @NonNull ShapeTextView tvEndTime, @NonNull ShapeTextView tvSet,
      @NonNull ShapeTextView tvStartTime, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDistrict = tvDistrict;
    this.tvEndTime = tvEndTime;
    this.tvSet = tvSet;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerTaskReminderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent-derived layout params, so its layout_*
    // attributes have nothing to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerTaskReminderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true. Parent only supplies
    // layout params here, and the addView below does the attaching. Calling with attachToParent
    // true and a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_recycler_task_reminder_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerTaskReminderRecordBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the last id tried, so a break names the
      // first child that was not found. Example: if tv_content is found but tv_district is not,
      // the block exits with id equal to R.id.tv_district.
      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_district;
      ShapeTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      ShapeTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_set;
      ShapeTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      ShapeTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ShapeConstraintLayout; this
      // is separate from the missing-id path.
      return new ItemRecyclerTaskReminderRecordBinding((ShapeConstraintLayout) rootView, tvContent,
          tvDistrict, tvEndTime, tvSet, tvStartTime, tvTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which is
    // appended to the resolved prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("",
        "")
            .concat(missingId));
  }
}
