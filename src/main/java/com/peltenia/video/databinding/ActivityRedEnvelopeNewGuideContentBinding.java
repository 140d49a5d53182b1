/*
 * Binds the activity_red_envelope_new_guide_content layout, whose root is a NestedScrollView, to
 * thirty typed child fields. Both inflate overloads end in bind, which runs thirty lookups in a
 * fixed order and stops at the first id it cannot find. Only when every lookup succeeds does bind
 * cast the root and pass all views to the private constructor, so a binding never holds a partial
 * set of views. Unlike a binding that keeps a public root field, this class reaches its root only
 * through getRoot().
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;
import com.peltenia.video.ui.widget.RatioImageView;

import strings.StringResolver;

public final class ActivityRedEnvelopeNewGuideContentBinding implements ViewBinding {
  /**
   * Reached only through getRoot(); bind casts rootView to NestedScrollView when building the
   * binding.
   */
  @NonNull
  private final NestedScrollView scrollRoot;

  @NonNull
  public final ShapeConstraintLayout clOpen;

  /**
   * One of three parallel views with the suffixes Jd, Pdd and Tb; the ivSelectTag, clType and
   * ivType fields follow the same three suffixes, and each is looked up separately.
   */
  @NonNull
  public final ShapeConstraintLayout clSelectTagJd;

  @NonNull
  public final ShapeConstraintLayout clSelectTagPdd;

  @NonNull
  public final ShapeConstraintLayout clSelectTagTb;

  @NonNull
  public final ShapeConstraintLayout clStepProgress;

  /**
   * Declared as ShapeFrameLayout despite its cl prefix. The view at cl_type_jd must be that type,
   * or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final ShapeFrameLayout clTypeJd;

  @NonNull
  public final ShapeFrameLayout clTypePdd;

  @NonNull
  public final ShapeFrameLayout clTypeTb;

  /**
   * A ShapeFrameLayout looked up by fl_step_content; like every other field it is required, so
   * bind fails if the layout lacks it.
   */
  @NonNull
  public final ShapeFrameLayout flStepContent;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivSelectTagJd;

  @NonNull
  public final ImageView ivSelectTagPdd;

  @NonNull
  public final ImageView ivSelectTagTb;

  /**
   * Numbered 1 to 3, like tvStepState, tvStepSubtitle and llContentStep; each number is a separate
   * id, so all three must exist in the layout.
   */
  @NonNull
  public final ShapeImageView ivStepState1;

  @NonNull
  public final ShapeImageView ivStepState2;

  @NonNull
  public final ShapeImageView ivStepState3;

  /**
   * RatioImageView is a widget from this app's own ui.widget package, not from the platform or the
   * shape library.
   */
  @NonNull
  public final RatioImageView ivTypeJd;

  @NonNull
  public final RatioImageView ivTypePdd;

  @NonNull
  public final RatioImageView ivTypeTb;

  /**
   * Only step 1 uses ShapeLinearLayout. The step 2 and step 3 containers are plain LinearLayouts,
   * so shape-specific calls compile only on this field.
   */
  @NonNull
  public final ShapeLinearLayout llContentStep1;

  @NonNull
  public final LinearLayout llContentStep2;

  @NonNull
  public final LinearLayout llContentStep3;

  /**
   * A plain FrameLayout; code using it gets no shape-library methods.
   */
  @NonNull
  public final FrameLayout mainSplashView;

  @NonNull
  public final ShapeTextView tvOpen;

  @NonNull
  public final ShapeTextView tvStepState1;

  @NonNull
  public final ShapeTextView tvStepState2;

  @NonNull
  public final ShapeTextView tvStepState3;

  @NonNull
  public final ShapeTextView tvStepSubtitle1;

  @NonNull
  public final ShapeTextView tvStepSubtitle2;

  @NonNull
  public final ShapeTextView tvStepSubtitle3;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all thirty
   * lookups return non-null views.
   */
  private ActivityRedEnvelopeNewGuideContentBinding(@NonNull NestedScrollView scrollRoot,
      @NonNull ShapeConstraintLayout clOpen, @NonNull ShapeConstraintLayout clSelectTagJd,
      @NonNull ShapeConstraintLayout clSelectTagPdd, @NonNull ShapeConstraintLayout clSelectTagTb,
      @NonNull ShapeConstraintLayout clStepProgress, @NonNull ShapeFrameLayout clTypeJd,
      @NonNull ShapeFrameLayout clTypePdd, @NonNull ShapeFrameLayout clTypeTb,
      @NonNull ShapeFrameLayout flStepContent, @NonNull ImageView ivGuide,
      @NonNull ImageView ivSelectTagJd, @NonNull ImageView ivSelectTagPdd,
      @NonNull ImageView ivSelectTagTb, @NonNull ShapeImageView ivStepState1,
      @NonNull ShapeImageView ivStepState2, @NonNull ShapeImageView ivStepState3,
      @NonNull RatioImageView ivTypeJd, @NonNull RatioImageView ivTypePdd,
      @NonNull RatioImageView ivTypeTb, @NonNull ShapeLinearLayout llContentStep1,
      @NonNull LinearLayout llContentStep2, @NonNull LinearLayout llContentStep3,
      @NonNull FrameLayout mainSplashView, @NonNull ShapeTextView tvOpen,
      @NonNull ShapeTextView tvStepState1, @NonNull ShapeTextView tvStepState2,
      @NonNull ShapeTextView tvStepState3, @NonNull ShapeTextView tvStepSubtitle1,
      @NonNull ShapeTextView tvStepSubtitle2, @NonNull ShapeTextView tvStepSubtitle3) {
    // Each argument goes to the field of the same name, in the same order bind passes them;
    // reordering parameters of equal type, such as the three step subtitles, would swap views
    // without any compile error.
    this.scrollRoot = scrollRoot;
    this.clOpen = clOpen;
    this.clSelectTagJd = clSelectTagJd;
    this.clSelectTagPdd = clSelectTagPdd;
    this.clSelectTagTb = clSelectTagTb;
    this.clStepProgress = clStepProgress;
    this.clTypeJd = clTypeJd;
    this.clTypePdd = clTypePdd;
    this.clTypeTb = clTypeTb;
    this.flStepContent = flStepContent;
    this.ivGuide = ivGuide;
    this.ivSelectTagJd = ivSelectTagJd;
    this.ivSelectTagPdd = ivSelectTagPdd;
    this.ivSelectTagTb = ivSelectTagTb;
    this.ivStepState1 = ivStepState1;
    this.ivStepState2 = ivStepState2;
    this.ivStepState3 = ivStepState3;
    this.ivTypeJd = ivTypeJd;
    this.ivTypePdd = ivTypePdd;
    this.ivTypeTb = ivTypeTb;
    this.llContentStep1 = llContentStep1;
    this.llContentStep2 = llContentStep2;
    this.llContentStep3 = llContentStep3;
    this.mainSplashView = mainSplashView;
    this.tvOpen = tvOpen;
    this.tvStepState1 = tvStepState1;
    this.tvStepState2 = tvStepState2;
    this.tvStepState3 = tvStepState3;
    this.tvStepSubtitle1 = tvStepSubtitle1;
    this.tvStepSubtitle2 = tvStepSubtitle2;
    this.tvStepSubtitle3 = tvStepSubtitle3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll container itself, which is the view to attach or pass to setContentView.
    return scrollRoot;
  }

  @NonNull
  public static ActivityRedEnvelopeNewGuideContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopeNewGuideContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the next step does the attaching, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_red_envelope_new_guide_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopeNewGuideContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // No cast of rootView happens before the lookups, so a wrong root type shows up only at the
      // constructor call after all thirty lookups succeed.
      id = R.id.cl_open;
      ShapeConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.cl_select_tag_jd;
      ShapeConstraintLayout clSelectTagJd = ViewBindings.findChildViewById(rootView, id);
      if (clSelectTagJd == null) {
        break missingId;
      }

      id = R.id.cl_select_tag_pdd;
      ShapeConstraintLayout clSelectTagPdd = ViewBindings.findChildViewById(rootView, id);
      if (clSelectTagPdd == null) {
        break missingId;
      }

      id = R.id.cl_select_tag_tb;
      ShapeConstraintLayout clSelectTagTb = ViewBindings.findChildViewById(rootView, id);
      if (clSelectTagTb == null) {
        break missingId;
      }

      id = R.id.cl_step_progress;
      ShapeConstraintLayout clStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (clStepProgress == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class at this id throws
      // ClassCastException at this assignment rather than reaching the null check.
      id = R.id.cl_type_jd;
      ShapeFrameLayout clTypeJd = ViewBindings.findChildViewById(rootView, id);
      if (clTypeJd == null) {
        break missingId;
      }

      id = R.id.cl_type_pdd;
      ShapeFrameLayout clTypePdd = ViewBindings.findChildViewById(rootView, id);
      if (clTypePdd == null) {
        break missingId;
      }

      id = R.id.cl_type_tb;
      ShapeFrameLayout clTypeTb = ViewBindings.findChildViewById(rootView, id);
      if (clTypeTb == null) {
        break missingId;
      }

      id = R.id.fl_step_content;
      ShapeFrameLayout flStepContent = ViewBindings.findChildViewById(rootView, id);
      if (flStepContent == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_select_tag_jd;
      ImageView ivSelectTagJd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTagJd == null) {
        break missingId;
      }

      id = R.id.iv_select_tag_pdd;
      ImageView ivSelectTagPdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTagPdd == null) {
        break missingId;
      }

      id = R.id.iv_select_tag_tb;
      ImageView ivSelectTagTb = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTagTb == null) {
        break missingId;
      }

      // Each failed check leaves the block at once, so later ids such as iv_step_state3 are not
      // searched once an earlier one is missing.
      id = R.id.iv_step_state1;
      ShapeImageView ivStepState1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStepState1 == null) {
        break missingId;
      }

      id = R.id.iv_step_state2;
      ShapeImageView ivStepState2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStepState2 == null) {
        break missingId;
      }

      id = R.id.iv_step_state3;
      ShapeImageView ivStepState3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStepState3 == null) {
        break missingId;
      }

      id = R.id.iv_type_jd;
      RatioImageView ivTypeJd = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeJd == null) {
        break missingId;
      }

      id = R.id.iv_type_pdd;
      RatioImageView ivTypePdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTypePdd == null) {
        break missingId;
      }

      id = R.id.iv_type_tb;
      RatioImageView ivTypeTb = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTb == null) {
        break missingId;
      }

      id = R.id.ll_content_step1;
      ShapeLinearLayout llContentStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llContentStep1 == null) {
        break missingId;
      }

      id = R.id.ll_content_step2;
      LinearLayout llContentStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llContentStep2 == null) {
        break missingId;
      }

      id = R.id.ll_content_step3;
      LinearLayout llContentStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llContentStep3 == null) {
        break missingId;
      }

      // main_splash_view is required like the rest; a layout variant without it makes bind throw
      // and not return.
      id = R.id.main_splash_view;
      FrameLayout mainSplashView = ViewBindings.findChildViewById(rootView, id);
      if (mainSplashView == null) {
        break missingId;
      }

      id = R.id.tv_open;
      ShapeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_step_state1;
      ShapeTextView tvStepState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepState1 == null) {
        break missingId;
      }

      id = R.id.tv_step_state2;
      ShapeTextView tvStepState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepState2 == null) {
        break missingId;
      }

      id = R.id.tv_step_state3;
      ShapeTextView tvStepState3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepState3 == null) {
        break missingId;
      }

      id = R.id.tv_step_subtitle1;
      ShapeTextView tvStepSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_step_subtitle2;
      ShapeTextView tvStepSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubtitle2 == null) {
        break missingId;
      }

      // The last lookup. Reaching the return means all thirty ids resolved to non-null views.
      id = R.id.tv_step_subtitle3;
      ShapeTextView tvStepSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubtitle3 == null) {
        break missingId;
      }

      // The NestedScrollView cast throws ClassCastException if the inflated root is another
      // container type.
      return new ActivityRedEnvelopeNewGuideContentBinding((NestedScrollView) rootView, clOpen,
          clSelectTagJd, clSelectTagPdd, clSelectTagTb, clStepProgress, clTypeJd, clTypePdd,
          clTypeTb, flStepContent, ivGuide, ivSelectTagJd, ivSelectTagPdd, ivSelectTagTb,
          ivStepState1, ivStepState2, ivStepState3, ivTypeJd, ivTypePdd, ivTypeTb, llContentStep1,
          llContentStep2, llContentStep3, mainSplashView, tvOpen, tvStepState1, tvStepState2,
          tvStepState3, tvStepSubtitle1, tvStepSubtitle2, tvStepSubtitle3);
    }
    // Only reached through a break, so id names the first missing view in the lookup order, for
    // example cl_open if that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringResolver result followed by the resource name, which points at the
    // missing child.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
