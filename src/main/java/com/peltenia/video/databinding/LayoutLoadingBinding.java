/*
 * Wraps the inflated layout_loading view tree so callers can reach its root LinearLayout and its
 * progress bar without repeated lookups. Either inflate overload builds the tree and hands it to
 * bind. bind finds the progress bar and returns the holder, and it can also wrap a tree inflated
 * elsewhere.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar loadingProgress;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.layout = layout;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the returned view
    // stays the inflated root, not the parent. Attaching is then done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The root itself serves as the layout field, so layout and getRoot() return the same object;
    // a root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout layout = (LinearLayout) rootView;

    // The lookup searches the root's children and their descendants, not the root itself. When it
    // finds nothing, the message is the StringResolver prefix followed by the full resource name
    // of loading_progress.
    ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
    if (loadingProgress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loading_progress);
      throw new NullPointerException(StringResolver.resolve("", "")
        .concat(missingId));
    }

    return new LayoutLoadingBinding((LinearLayout) rootView, layout, loadingProgress);
  }
}
