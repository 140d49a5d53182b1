/*
 * Wraps the activity_lobster_chat layout, whose root is a ShapeConstraintLayout, and exposes
 * sixteen child views as final typed fields. They include an EditText, a RecyclerView, several
 * ImageViews, LinearLayouts, a FrameLayout, a ConstraintLayout, TextViews and one plain View.
 * inflate creates the tree and passes it to bind, which finds every child by id in declaration
 * order. Only when all are present does it call the private constructor; the first missing child
 * ends the search with an exception naming that id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class ActivityLobsterChatBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. It is the tree under which every public field was
   * found.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Typed as ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseQueueTip;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutOnlineStatus;

  @NonNull
  public final LinearLayout layoutQueueTip;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvQueueTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever view carries this id in the layout is accepted.
   */
  @NonNull
  public final View viewOnlineStatus;

  /**
   * Reached only from bind after all sixteen lookups succeed, so no argument is null.
   */
  private ActivityLobsterChatBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView btnSend, @NonNull EditText etInput, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivCloseQueueTip, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout layoutLoading,
      @NonNull LinearLayout layoutOnlineStatus, @NonNull LinearLayout layoutQueueTip,
      @NonNull RecyclerView rvMessages, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvFreeCount, @NonNull TextView tvQueueTip, @NonNull TextView tvTitle,
      @NonNull View viewOnlineStatus) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivCloseQueueTip = ivCloseQueueTip;
    this.ivLogo = ivLogo;
    this.layoutBottom = layoutBottom;
    this.layoutLoading = layoutLoading;
    this.layoutOnlineStatus = layoutOnlineStatus;
    this.layoutQueueTip = layoutQueueTip;
    this.rvMessages = rvMessages;
    this.topBar = topBar;
    this.tvFreeCount = tvFreeCount;
    this.tvQueueTip = tvQueueTip;
    this.tvTitle = tvTitle;
    this.viewOnlineStatus = viewOnlineStatus;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLobsterChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobsterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout's own root. A non-null parent only
    // supplies layout params here; attaching happens below and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_lobster_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLobsterChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block provides an early exit. If btnSend and etInput are found but ivAdd is not,
    // the break leaves id equal to R.id.ivAdd, and the later lookups, from ivBack through
    // viewOnlineStatus, are never run.
    missingId: {
      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseQueueTip;
      ImageView ivCloseQueueTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseQueueTip == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutOnlineStatus;
      LinearLayout layoutOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineStatus == null) {
        break missingId;
      }

      id = R.id.layoutQueueTip;
      LinearLayout layoutQueueTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueueTip == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvFreeCount;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tvQueueTip;
      TextView tvQueueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewOnlineStatus;
      // findChildViewById is generic, so this call needs no narrower type than View.
      View viewOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineStatus == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // ShapeConstraintLayout throws ClassCastException at this point.
      return new ActivityLobsterChatBinding((ShapeConstraintLayout) rootView, btnSend, etInput,
          ivAdd, ivBack, ivCloseQueueTip, ivLogo, layoutBottom, layoutLoading, layoutOnlineStatus,
          layoutQueueTip, rvMessages, topBar, tvFreeCount, tvQueueTip, tvTitle, viewOnlineStatus);
    }
    // The failed id is converted to its resource name through the root's Resources for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception whose message is the resolved prefix followed by the resource
    // name; no binding object is created.
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
