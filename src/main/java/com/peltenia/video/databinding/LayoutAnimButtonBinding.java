/*
 * Inflates or binds the animated button layout and exposes its icon, label and WaveView as fields.
 * inflate creates the view tree and hands it to bind, which looks up each child in a fixed order
 * and builds the binding only when all three are found.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwad.sdk.R;
import com.peltenia.video.ui.widget.WaveView;

import strings.StringResolver;

public final class LayoutAnimButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final WaveView waveView;

  private LayoutAnimButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the fully qualified R class; parent must be non-null whenever
    // attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(com.zalsarel.lxyzs.R.layout.layout_anim_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimButtonBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      // The icon and text ids come from the imported R class, while wave_view below comes from the
      // fully qualified one, so both sets of ids must resolve to children of this layout.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = com.zalsarel.lxyzs.R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported before
      // a root of the wrong type could raise ClassCastException.
      return new LayoutAnimButtonBinding((FrameLayout) rootView, icon, text, waveView);
    }
    throw new NullPointerException(StringResolver.resolve("", "").concat(rootView.getResources().getResourceName(id)));
  }
}
