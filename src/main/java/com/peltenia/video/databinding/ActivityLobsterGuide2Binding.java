/*
 * Inflates the activity_lobster_guide2 layout and holds typed references to its child views: two
 * frame layouts, key images, step and tip text views, and shape views. Both inflate overloads
 * inflate the layout, add the root to the parent only when asked, and pass the root to bind. bind
 * looks up each child id in a fixed order and builds the holder only when all of them are found.
 * If any lookup returns null, it throws a NullPointerException that names the first missing id.
 * getRoot returns the root layout, typed as ShapeLinearLayout.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityLobsterGuide2Binding implements ViewBinding {
  /**
   * The inflated root of the layout, returned by getRoot. bind gets it by casting the view it is
   * given, so it is that same object.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final FrameLayout fyGuide1;

  @NonNull
  public final FrameLayout fyGuide2;

  @NonNull
  public final ImageView imgApiKey;

  @NonNull
  public final ImageView imgSecretKey;

  @NonNull
  public final ShapeConstraintLayout llFinish;

  /**
   * A ShapeLinearLayout found by id inside the root. It is a separate view from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final ShapeLinearLayout llInit;

  @NonNull
  public final ShapeConstraintLayout llNext;

  @NonNull
  public final TextView tvApiKey;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGpu;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSecretKey;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTips4;

  @NonNull
  public final ShapeView view1;

  @NonNull
  public final ShapeView view2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ShapeView viewPoint1;

  @NonNull
  public final ShapeView viewPoint2;

  @NonNull
  public final ShapeView viewPoint3;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor stores the references without checking them.
   */
  private ActivityLobsterGuide2Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull FrameLayout fyGuide1, @NonNull FrameLayout fyGuide2, @NonNull ImageView imgApiKey,
      @NonNull ImageView imgSecretKey, @NonNull ShapeConstraintLayout llFinish,
      @NonNull ShapeLinearLayout llInit, @NonNull ShapeConstraintLayout llNext,
      @NonNull TextView tvApiKey, @NonNull TextView tvArea, @NonNull TextView tvFinish,
      @NonNull TextView tvGpu, @NonNull TextView tvId, @NonNull TextView tvMemory,
      @NonNull TextView tvNext, @NonNull TextView tvSecretKey, @NonNull TextView tvStep,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvTips3,
      @NonNull TextView tvTips4, @NonNull ShapeView view1, @NonNull ShapeView view2,
      @NonNull View viewLine, @NonNull ShapeView viewPoint1, @NonNull ShapeView viewPoint2,
      @NonNull ShapeView viewPoint3) {
    this.rootView = rootView;
    this.fyGuide1 = fyGuide1;
    this.fyGuide2 = fyGuide2;
    this.imgApiKey = imgApiKey;
    this.imgSecretKey = imgSecretKey;
    this.llFinish = llFinish;
    this.llInit = llInit;
    this.llNext = llNext;
    this.tvApiKey = tvApiKey;
    this.tvArea = tvArea;
    this.tvFinish = tvFinish;
    this.tvGpu = tvGpu;
    this.tvId = tvId;
    this.tvMemory = tvMemory;
    this.tvNext = tvNext;
    this.tvSecretKey = tvSecretKey;
    this.tvStep = tvStep;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTips4 = tvTips4;
    this.view1 = view1;
    this.view2 = view2;
    this.viewLine = viewLine;
    this.viewPoint1 = viewPoint1;
    this.viewPoint2 = viewPoint2;
    this.viewPoint3 = viewPoint3;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLobsterGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobsterGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params from
    // it without adding the view. Attachment, if requested, happens separately below. The result
    // is therefore always the inflated layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_lobster_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through bind, so a layout that lacks any expected id fails here with the same
    // exception bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityLobsterGuide2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found, and
    // the code after the block reports that id.
    int id;
    // Labeled block: each lookup below breaks out on its first null and skips the constructor. For
    // example, if tv_area is absent, the lookups up to tv_api_key succeed, id is left as
    // R.id.tv_area, and no later id is checked.
    missingId: {
      id = R.id.fy_guide1;
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own id is never matched here.
      FrameLayout fyGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (fyGuide1 == null) {
        break missingId;
      }

      id = R.id.fy_guide2;
      FrameLayout fyGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (fyGuide2 == null) {
        break missingId;
      }

      id = R.id.img_api_key;
      ImageView imgApiKey = ViewBindings.findChildViewById(rootView, id);
      if (imgApiKey == null) {
        break missingId;
      }

      id = R.id.img_secret_key;
      ImageView imgSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (imgSecretKey == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      ShapeConstraintLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_init;
      ShapeLinearLayout llInit = ViewBindings.findChildViewById(rootView, id);
      if (llInit == null) {
        break missingId;
      }

      id = R.id.ll_next;
      ShapeConstraintLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_api_key;
      TextView tvApiKey = ViewBindings.findChildViewById(rootView, id);
      if (tvApiKey == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_gpu;
      TextView tvGpu = ViewBindings.findChildViewById(rootView, id);
      if (tvGpu == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_secret_key;
      TextView tvSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretKey == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tv_tips4;
      TextView tvTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips4 == null) {
        break missingId;
      }

      id = R.id.view1;
      ShapeView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ShapeView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up as a plain View, so any view type under that id is accepted. The other lookups
      // assign to narrower types and would throw ClassCastException if the layout placed a
      // different class there.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_point1;
      ShapeView viewPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint1 == null) {
        break missingId;
      }

      id = R.id.view_point2;
      ShapeView viewPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint2 == null) {
        break missingId;
      }

      id = R.id.view_point3;
      ShapeView viewPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint3 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast requires the root to be a
      // ShapeLinearLayout; any other root type throws ClassCastException after every child was
      // found.
      return new ActivityLobsterGuide2Binding((ShapeLinearLayout) rootView, fyGuide1, fyGuide2,
          imgApiKey, imgSecretKey, llFinish, llInit, llNext, tvApiKey, tvArea, tvFinish, tvGpu,
          tvId, tvMemory, tvNext, tvSecretKey, tvStep, tvTips1, tvTips2, tvTips3, tvTips4, view1,
          view2, viewLine, viewPoint1, viewPoint2, viewPoint3);
    }
    // Runs only after a break. getResourceName turns the id into its full package:type/entry name,
    // which is appended to a prefix from StringResolver to form the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
