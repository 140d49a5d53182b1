/*
 * Binding for the fragment_writting_history layout: it holds seven of the layout's views as final
 * fields, set once by the constructor, and offers static inflate and bind factories. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding with R.layout.fragment_writting_history; FragmentWrittingHistoryBindingImpl
 * supplies the concrete views.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalsarel.lxyzs.R;

public abstract class FragmentWrittingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView o;

  @NonNull
  public final LinearLayout p;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final RecyclerView t;

  @NonNull
  public final SmartRefreshLayout s;

  @NonNull
  public final TextView u;

  /**
   * Takes the views in the order o, p, q, r, t, s, u; FragmentWrittingHistoryBindingImpl passes
   * its bindings slots in that same order (6, 1, 4, 5, 3, 2, 7), so the two lists must change
   * together.
   */
  protected FragmentWrittingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView o, LinearLayout p, LinearLayout q, LinearLayout r,
      RecyclerView t, SmartRefreshLayout s, TextView u) {
    super(_bindingComponent, _root, _localFieldCount);
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.t = t;
    this.s = s;
    this.u = u;
  }

  @NonNull
  public static FragmentWrittingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWrittingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root only when attachToRoot is true; the returned binding
    // belongs to the inflated view.
    return ViewDataBinding.<FragmentWrittingHistoryBinding>inflateInternal(inflater, R.layout.fragment_writting_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWrittingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWrittingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentWrittingHistoryBinding>inflateInternal(inflater, R.layout.fragment_writting_history, null, false, component);
  }

  public static FragmentWrittingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWrittingHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // fragment_writting_history.
    return (FragmentWrittingHistoryBinding)bind(component, view, R.layout.fragment_writting_history);
  }
}
