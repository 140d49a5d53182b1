/*
 * Declares the typed view fields of the main fragment layout, along with static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_main and casts the result to
 * this abstract type. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.zalsarel.lxyzs.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHwTrip;

  @NonNull
  public final BottomNavigationViewEx mainBottom;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final View viewBottomBg;

  /**
   * Subclasses pass views they have already found in the tree. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHwTrip, BottomNavigationViewEx mainBottom, ViewPager2 mainViewpager,
      View viewBottomBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHwTrip = imgHwTrip;
    this.mainBottom = mainBottom;
    this.mainViewpager = mainViewpager;
    this.viewBottomBg = viewBottomBg;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that was already inflated from fragment_main, so no new views are created.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMainBinding)inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMainBinding)inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }
}
