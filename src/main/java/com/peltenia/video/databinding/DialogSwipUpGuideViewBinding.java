/*
 * Binds the swipe-up guide dialog layout, exposing the root again as root, the step-three row, and
 * a PAGView held as pagPlayer. bind first casts the root. It then looks up the two children by id
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

import org.libpag.PAGView;

public final class DialogSwipUpGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout llStepThree;

  @NonNull
  public final PAGView pagPlayer;

  private DialogSwipUpGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull LinearLayout llStepThree,
      @NonNull PAGView pagPlayer) {
    this.rootView = rootView;
    this.root = root;
    this.llStepThree = llStepThree;
    this.pagPlayer = pagPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwipUpGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipUpGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_swip_up_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipUpGuideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any id is assigned and cannot break out of the block. The exit path
      // therefore always sees an id from one of the two lookups below.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ll_step_three;
      LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.pag_player;
      PAGView pagPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pagPlayer == null) {
        break missingId;
      }

      return new DialogSwipUpGuideViewBinding((ConstraintLayout) rootView, root, llStepThree,
          pagPlayer);
    }
    // Example: if ll_step_three is present but pag_player is not, the message ends with the
    // resource name of R.id.pag_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
