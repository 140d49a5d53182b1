/*
 * Binds the dialog_open_about_my_setting layout, whose RelativeLayout root holds a Button and an
 * EditText, into an object with one final field per view. Both inflate overloads inflate the
 * layout and pass the root to bind, which finds each child by id and either builds the instance or
 * throws naming the first id it could not find.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class DialogOpenAboutMySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTrue;

  @NonNull
  public final EditText editNumber;

  private DialogOpenAboutMySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTrue, @NonNull EditText editNumber) {
    this.rootView = rootView;
    this.btnTrue = btnTrue;
    this.editNumber = editNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenAboutMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAboutMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_about_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAboutMySettingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The id is assigned inside the call, so a break after it still leaves id naming this view;
      // btn_true is checked before edit_number.
      Button btnTrue = ViewBindings.findChildViewById(rootView, id = R.id.btn_true);
      if (btnTrue == null) {
        break missingId;
      }

      EditText editNumber = ViewBindings.findChildViewById(rootView, id = R.id.edit_number);
      if (editNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DialogOpenAboutMySettingBinding((RelativeLayout) rootView, btnTrue, editNumber);
    }
    // Only reached through a break; the numeric id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
