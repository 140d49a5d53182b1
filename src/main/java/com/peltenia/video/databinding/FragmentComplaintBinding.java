/*
 * Declares the data-binding holder for the fragment_complaint layout, with fifteen view references
 * and two bindable variables: a ComplaintViewModel and an Integer complaint type. The class is
 * abstract; each static factory asks ViewDataBinding, through inflateInternal or bind with the
 * fragment_complaint layout id, for an instance and casts it to this type. Overloads without a
 * binding component fill in DataBindingUtil's default component before delegating to the
 * deprecated overloads that take one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.zalsarel.lxyzs.R;
import com.peltenia.video.utils.RatingBar;
import com.peltenia.video.viewmodel.state.ComplaintViewModel;

public abstract class FragmentComplaintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ShapeRecyclerView imageList;

  @NonNull
  public final TextInputLayout contactLayout;

  @NonNull
  public final TextInputEditText contactInput;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Bindable variable that layout expressions can read; the constructor never sets it, so it stays
   * null until assigned.
   */
  @Bindable
  protected ComplaintViewModel viewModel;

  /**
   * Boxed Integer, so before assignment it is null rather than 0, and layout expressions reading
   * it see null.
   */
  @Bindable
  protected Integer complaintType;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView backButton;

  /**
   * Parameters arrive in a different order from the field declarations, so callers must follow
   * this signature, not the field list; _localFieldCount goes to ViewDataBinding with the
   * component and root.
   */
  protected FragmentComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backButton, EditText contentInput, View divider,
      LinearLayout typeContainer, LinearLayout imageContainer, LinearLayout contactContainer,
      RatingBar ratingBar, ShapeRecyclerView imageList, TextInputLayout contactLayout,
      TextInputEditText contactInput, TextView submitText, TextView counterText, TextView hintText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backButton = backButton;
    this.contentInput = contentInput;
    this.divider = divider;
    this.typeContainer = typeContainer;
    this.imageContainer = imageContainer;
    this.contactContainer = contactContainer;
    this.ratingBar = ratingBar;
    this.imageList = imageList;
    this.contactLayout = contactLayout;
    this.contactInput = contactInput;
    this.submitText = submitText;
    this.counterText = counterText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component and forwards the parent and attach flag to the
    // four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComplaintBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Has ViewDataBinding bind the existing view against the fragment_complaint layout id and
    // casts the result to this type.
    return (FragmentComplaintBinding)bind(bindingComponent, view, R.layout.fragment_complaint);
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentComplaintBinding)inflateInternal(inflater, R.layout.fragment_complaint, parent, attachToParent, bindingComponent);
  }

  public static FragmentComplaintBinding bind(@NonNull View view) {
    // Non-deprecated entry point; supplies the default component and delegates to the two-argument
    // bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and no attach, so the returned binding's root is detached.
    return (FragmentComplaintBinding)inflateInternal(inflater, R.layout.fragment_complaint, null, false, bindingComponent);
  }
}
