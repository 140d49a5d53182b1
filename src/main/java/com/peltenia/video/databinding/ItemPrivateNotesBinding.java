/*
 * Binds the item_private_notes layout, with a LinearLayout root, to typed fields. The fields are a
 * card, two images, three text views (one a ShapeTextView), two ShapeView backgrounds, and the
 * root again as contentLayout. inflate creates the tree, and bind resolves eight ids in sequence.
 * Each field's declared class is enforced by the implicit cast of the generic lookup result. Any
 * missing id produces a NullPointerException carrying its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ItemPrivateNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is not found by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found under id info_layout. The lookup casts it to CardView, so the layout must declare a
   * CardView for that id.
   */
  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as ShapeTextView, so the view with id tv_delete must be that class or a subclass.
   */
  @NonNull
  public final ShapeTextView deleteText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeView backgroundView;

  @NonNull
  public final ShapeView secondBackgroundView;

  private ItemPrivateNotesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CardView infoCard,
      @NonNull ImageView maskImage, @NonNull ImageView stateImage, @NonNull TextView contentText,
      @NonNull ShapeTextView deleteText, @NonNull TextView titleText,
      @NonNull ShapeView backgroundView, @NonNull ShapeView secondBackgroundView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.infoCard = infoCard;
    this.maskImage = maskImage;
    this.stateImage = stateImage;
    this.contentText = contentText;
    this.deleteText = deleteText;
    this.titleText = titleText;
    this.backgroundView = backgroundView;
    this.secondBackgroundView = secondBackgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_private_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any lookup. id is still unassigned here, which compiles because no break can occur
      // before the first lookup sets it.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.info_layout;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.iv_mengban;
      ImageView maskImage = ViewBindings.findChildViewById(rootView, id);
      if (maskImage == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The two backgrounds are found separately by v_bg and v_bg2, and if both are missing, v_bg
      // is the one reported.
      id = R.id.v_bg;
      ShapeView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.v_bg2;
      ShapeView secondBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (secondBackgroundView == null) {
        break missingId;
      }

      // Passes rootView twice, as the root and as contentLayout, so both fields hold the same
      // view.
      return new ItemPrivateNotesBinding((LinearLayout) rootView, contentLayout, infoCard,
          maskImage, stateImage, contentText, deleteText, titleText, backgroundView,
          secondBackgroundView);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
