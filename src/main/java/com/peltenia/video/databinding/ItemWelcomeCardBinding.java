/*
 * Binds the item_welcome_card layout, whose LinearLayout root holds one RecyclerView. inflate
 * builds the tree from the layout, and bind looks the RecyclerView up by id, returning the binding
 * or throwing when it is absent.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemWelcomeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuickQuestions;

  private ItemWelcomeCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuickQuestions) {
    this.rootView = rootView;
    this.rvQuickQuestions = rvQuickQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the addView below does it on request. A true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_welcome_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeCardBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      // This is the only lookup, so any failure here reports rvQuickQuestions.
      id = R.id.rvQuickQuestions;
      RecyclerView rvQuickQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickQuestions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemWelcomeCardBinding((LinearLayout) rootView, rvQuickQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("",
        "")
            .concat(missingId));
  }
}
