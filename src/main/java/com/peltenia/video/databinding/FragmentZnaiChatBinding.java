/*
 * Binding for the fragment_znai_chat layout that has no view fields and only provides typed
 * inflate and bind factories. The overloads without a component add DataBindingUtil's default
 * component and forward to the deprecated ones. Those call ViewDataBinding with
 * R.layout.fragment_znai_chat and return the binding of the inflated or given view.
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

public abstract class FragmentZnaiChatBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight through; FragmentZnaiChatBindingImpl passes 0, since it
   * observes no fields.
   */
  protected FragmentZnaiChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentZnaiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZnaiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentZnaiChatBinding>inflateInternal(inflater, R.layout.fragment_znai_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZnaiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZnaiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root.
    return ViewDataBinding.<FragmentZnaiChatBinding>inflateInternal(inflater, R.layout.fragment_znai_chat, null, false, component);
  }

  public static FragmentZnaiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZnaiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view that came from fragment_znai_chat.
    return (FragmentZnaiChatBinding)bind(component, view, R.layout.fragment_znai_chat);
  }
}
