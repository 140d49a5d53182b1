/*
 * Keeps typed references to the twenty-three views of the fragment_znai_writting layout, so
 * callers reach them without calling findViewById. Instances come only from the static inflate and
 * bind factories, which pass the layout id to ViewDataBinding's inflateInternal or bind and return
 * the subclass instance those produce. That subclass passes each view into the protected
 * constructor. This class only stores the views, and the subclass handles rebinding. The overloads
 * that are not deprecated add DataBindingUtil's default component and forward to the deprecated
 * overloads that take a component.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

public abstract class FragmentZnaiWrittingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLimitNum;

  /**
   * The layout's root view. The subclass fills it from slot 0 of its bindings array and clears its
   * tag.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTarget;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgPen;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final ScrollView svTitle;

  @NonNull
  public final TextView tvContentClear;

  @NonNull
  public final TextView tvContentLimitNum;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvContentShowTips;

  @NonNull
  public final ShapeTextView tvCreate;

  @NonNull
  public final ShapeTextView tvFreeNum;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitleClear;

  @NonNull
  public final TextView tvTitleLimitNum;

  @NonNull
  public final TextView tvTitleShowTips;

  /**
   * The arguments are positional and several share a type (thirteen are TextViews), so the
   * subclass must pass them in exactly this order. Swapping two TextViews would still compile but
   * would point the fields at the wrong views. _localFieldCount is the number of observable fields
   * the binding tracks.
   */
  protected FragmentZnaiWrittingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLimitNum, ConstraintLayout clRoot, ConstraintLayout clTarget,
      EditText etContent, EditText etTitle, ImageView imgPen, LinearLayout llContent,
      LinearLayout llFree, ScrollView svContent, ScrollView svTitle, TextView tvContentClear,
      TextView tvContentLimitNum, TextView tvContentNum, TextView tvContentShowTips,
      ShapeTextView tvCreate, ShapeTextView tvFreeNum, TextView tvHistory, TextView tvTarget,
      TextView tvTips1, TextView tvTips2, TextView tvTitleClear, TextView tvTitleLimitNum,
      TextView tvTitleShowTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLimitNum = clLimitNum;
    this.clRoot = clRoot;
    this.clTarget = clTarget;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.imgPen = imgPen;
    this.llContent = llContent;
    this.llFree = llFree;
    this.svContent = svContent;
    this.svTitle = svTitle;
    this.tvContentClear = tvContentClear;
    this.tvContentLimitNum = tvContentLimitNum;
    this.tvContentNum = tvContentNum;
    this.tvContentShowTips = tvContentShowTips;
    this.tvCreate = tvCreate;
    this.tvFreeNum = tvFreeNum;
    this.tvHistory = tvHistory;
    this.tvTarget = tvTarget;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitleClear = tvTitleClear;
    this.tvTitleLimitNum = tvTitleLimitNum;
    this.tvTitleShowTips = tvTitleShowTips;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static FragmentZnaiWrittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZnaiWrittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned type comes from the explicit type argument, so the layout id here must belong
    // to this binding class.
    return ViewDataBinding.<FragmentZnaiWrittingBinding>inflateInternal(inflater, R.layout.fragment_znai_writting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZnaiWrittingBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so it forwards to the overload that inflates with a null root and
    // attachToRoot false. The view gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZnaiWrittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed here, so the result is always a detached view.
    return ViewDataBinding.<FragmentZnaiWrittingBinding>inflateInternal(inflater, R.layout.fragment_znai_writting, null, false, component);
  }

  /**
   * For a view that is already inflated: it wraps the view instead of inflating a new one.
   */
  public static FragmentZnaiWrittingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZnaiWrittingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against this layout id, and the cast assumes the
    // binding it returns belongs to this class.
    return (FragmentZnaiWrittingBinding)bind(component, view, R.layout.fragment_znai_writting);
  }
}
