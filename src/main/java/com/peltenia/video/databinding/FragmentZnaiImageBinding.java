/*
 * Binding for the fragment_znai_image layout, with no view fields; it only supplies typed inflate
 * and bind factories. Each overload without a component fills in DataBindingUtil's default
 * component and forwards to the deprecated overload. That overload calls ViewDataBinding with
 * R.layout.fragment_znai_image.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsarel.lxyzs.R;

public abstract class FragmentZnaiImageBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through; FragmentZnaiImageBindingImpl passes 0.
   */
  protected FragmentZnaiImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentZnaiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZnaiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the binding belongs to the newly inflated
    // view.
    return ViewDataBinding.<FragmentZnaiImageBinding>inflateInternal(inflater, R.layout.fragment_znai_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZnaiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZnaiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so placing the returned root is up to the caller.
    return ViewDataBinding.<FragmentZnaiImageBinding>inflateInternal(inflater, R.layout.fragment_znai_image, null, false, component);
  }

  public static FragmentZnaiImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZnaiImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_znai_image.
    return (FragmentZnaiImageBinding)bind(component, view, R.layout.fragment_znai_image);
  }
}
