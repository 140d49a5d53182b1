/*
 * Wraps the activity_lobster_guide1 layout, whose root is a ScrollView, and exposes a
 * ShapeTextView and a TextView found inside it. inflate builds the tree and passes it to bind.
 * bind looks up both children by id, builds the binding only when both exist, and otherwise throws
 * with the missing id's resource name.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityLobsterGuide1Binding implements ViewBinding {
  /**
   * The root is a ScrollView, held privately and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeTextView tvStart;

  @NonNull
  public final TextView tvUser;

  private ActivityLobsterGuide1Binding(@NonNull ScrollView rootView,
      @NonNull ShapeTextView tvStart, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvStart = tvStart;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLobsterGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobsterGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives this layout's root. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_lobster_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLobsterGuide1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first missing view. If tv_start is absent, id is R.id.tv_start and
    // tv_user is never looked up.
    missingId: {
      id = R.id.tv_start;
      ShapeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast runs only after both children are found and requires the root to be a ScrollView.
      return new ActivityLobsterGuide1Binding((ScrollView) rootView, tvStart, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the resolved prefix followed by the resource name of the failed id.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
