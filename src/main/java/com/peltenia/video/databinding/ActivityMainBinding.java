/*
 * Abstract data-binding holder for activity_main that exposes the imgCustomer image view. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_main. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). bind
 * likewise passes the default component unless one is given, and routes through the inherited bind
 * with the same layout id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsarel.lxyzs.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCustomer;

  /**
   * Hands the component, the root and the count of observed local fields to ViewDataBinding, and
   * keeps the image view that has already been found.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCustomer = imgCustomer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent, with a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an inflated view with a DataBindingComponent passed as Object.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, which is cast to this type, so it must produce
    // a binding for activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
