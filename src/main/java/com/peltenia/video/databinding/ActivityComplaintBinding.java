/*
 * Declares the data binding for the complaint layout: a ComplaintViewModel and an Integer position
 * held as bindable variables, plus a FrameLayout child exposed as root. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id. Every bind overload ends in the base
 * class bind, and its result is cast to this type. Overloads that take no component use
 * DataBindingUtil's default one.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsarel.lxyzs.R;
import com.peltenia.video.viewmodel.state.ComplaintViewModel;

public abstract class ActivityComplaintBinding extends ViewDataBinding {
  @Bindable
  protected ComplaintViewModel viewModel;

  @Bindable
  protected Integer position;

  /**
   * A FrameLayout inside the layout, not the layout's top view; getRoot still returns the whole
   * tree.
   */
  @NonNull
  public final FrameLayout root;

  protected ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing root with attachToRoot lets the framework do any attaching, and the result is cast
    // to this abstract type.
    return (ActivityComplaintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complaint, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityComplaintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_complaint, null, false, bindingComponent);
  }

  public static ActivityComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityComplaintBinding)bind(bindingComponent, view, R.layout.activity_complaint);
  }
}
