/*
 * Binding for the fragment_znai_my layout: it exposes eighteen views as final fields, one
 * ImageView, eight TextViews and nine ConstraintLayouts. It also offers static inflate and bind
 * factories that resolve against R.layout.fragment_znai_my, using DataBindingUtil's default
 * component unless one is given. FragmentZnaiMyBindingImpl finds the views and passes them to the
 * constructor.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsarel.lxyzs.R;

public abstract class FragmentZnaiMyBinding extends ViewDataBinding {
  /**
   * n is the TextView from slot 17, whose id is btn_exit.
   */
  @NonNull
  public final TextView n;

  @NonNull
  public final ConstraintLayout o;

  @NonNull
  public final ConstraintLayout p;

  @NonNull
  public final ConstraintLayout q;

  @NonNull
  public final ConstraintLayout r;

  @NonNull
  public final ConstraintLayout s;

  /**
   * u and t are out of letter order: u takes cl_open_vip (slot 5) and t takes cl_sign_out (slot
   * 16).
   */
  @NonNull
  public final ConstraintLayout u;

  @NonNull
  public final ConstraintLayout v;

  @NonNull
  public final ConstraintLayout t;

  @NonNull
  public final ConstraintLayout w;

  /**
   * x is the ImageView from slot 1, whose id is img_face.
   */
  @NonNull
  public final ImageView x;

  @NonNull
  public final TextView G;

  @NonNull
  public final TextView I;

  @NonNull
  public final TextView J;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView L;

  @NonNull
  public final TextView M;

  @NonNull
  public final TextView N;

  /**
   * The parameter order is n, o, p, q, r, s, u, v, t, w, x, G, I, J, y, L, M, N.
   * FragmentZnaiMyBindingImpl passes bindings slots in exactly this order, so n receives slot 17
   * (btn_exit) and G receives slot 18 (tv_app_nunmber). Adding or moving a view means changing
   * both lists together.
   */
  protected FragmentZnaiMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView n, ConstraintLayout o, ConstraintLayout p, ConstraintLayout q, ConstraintLayout r,
      ConstraintLayout s, ConstraintLayout u, ConstraintLayout v, ConstraintLayout t,
      ConstraintLayout w, ImageView x, TextView G, TextView I, TextView J, TextView y, TextView L,
      TextView M, TextView N) {
    super(_bindingComponent, _root, _localFieldCount);
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.u = u;
    this.v = v;
    this.t = t;
    this.w = w;
    this.x = x;
    this.G = G;
    this.I = I;
    this.J = J;
    this.y = y;
    this.L = L;
    this.M = M;
    this.N = N;
  }

  @NonNull
  public static FragmentZnaiMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZnaiMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; the returned binding belongs
    // to the inflated view.
    return ViewDataBinding.<FragmentZnaiMyBinding>inflateInternal(inflater, R.layout.fragment_znai_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZnaiMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZnaiMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must add the returned root, a NestedScrollView, to its
    // container.
    return ViewDataBinding.<FragmentZnaiMyBinding>inflateInternal(inflater, R.layout.fragment_znai_my, null, false, component);
  }

  public static FragmentZnaiMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZnaiMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_znai_my.
    return (FragmentZnaiMyBinding)bind(component, view, R.layout.fragment_znai_my);
  }
}
