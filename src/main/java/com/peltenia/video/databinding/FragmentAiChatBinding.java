/*
 * Binds the fragment_ai_chat layout, whose root is a DrawerLayout, and exposes twenty fields. They
 * are the drawer itself, a nested binding for an included chat-history layout, and eighteen views
 * found by id, among them the input row, three RecyclerViews and the top bar. The inflate
 * overloads create the tree and call bind, which checks each id in turn, reuses the root as the
 * drawerLayout field and delegates the included layout to LayoutAiChatHistoryBinding.bind. The
 * object is built only when every lookup succeeds; otherwise bind throws a NullPointerException
 * carrying the first missing id's resource name.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class FragmentAiChatBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomInputLayout;

  @NonNull
  public final ShapeButton btnSend;

  /**
   * Not found by id: bind fills it from the root itself, so this field and getRoot return the same
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNewChat;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivVip;

  /**
   * Holds a nested binding object rather than a View; the included layout's views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutAiChatHistoryBinding layoutChatHistory;

  @NonNull
  public final LinearLayout layoutWelcome;

  @NonNull
  public final LinearLayout llQuickActions;

  @NonNull
  public final RecyclerView rvImageThumbnails;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvQuickQuestions;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ShapeTextView tvDeepThink;

  @NonNull
  public final ShapeTextView tvNetSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind calls this with positional arguments in exactly this order; with six ImageViews and three
   * RecyclerViews of one type, a swapped pair would compile and silently wire fields to the wrong
   * views.
   */
  private FragmentAiChatBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout bottomInputLayout, @NonNull ShapeButton btnSend,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etInput, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCamera, @NonNull ImageView ivMenu, @NonNull ImageView ivNewChat,
      @NonNull ImageView ivSettings, @NonNull ImageView ivVip,
      @NonNull LayoutAiChatHistoryBinding layoutChatHistory, @NonNull LinearLayout layoutWelcome,
      @NonNull LinearLayout llQuickActions, @NonNull RecyclerView rvImageThumbnails,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvQuickQuestions,
      @NonNull ConstraintLayout topBar, @NonNull ShapeTextView tvDeepThink,
      @NonNull ShapeTextView tvNetSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomInputLayout = bottomInputLayout;
    this.btnSend = btnSend;
    this.drawerLayout = drawerLayout;
    this.etInput = etInput;
    this.ivAdd = ivAdd;
    this.ivCamera = ivCamera;
    this.ivMenu = ivMenu;
    this.ivNewChat = ivNewChat;
    this.ivSettings = ivSettings;
    this.ivVip = ivVip;
    this.layoutChatHistory = layoutChatHistory;
    this.layoutWelcome = layoutWelcome;
    this.llQuickActions = llQuickActions;
    this.rvImageThumbnails = rvImageThumbnails;
    this.rvMessages = rvMessages;
    this.rvQuickQuestions = rvQuickQuestions;
    this.topBar = topBar;
    this.tvDeepThink = tvDeepThink;
    this.tvNetSearch = tvNetSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the DrawerLayout root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added afterwards only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can report whichever lookup broke out.
    int id;
    // Any null result breaks to the code after this block, skipping the constructor call, so
    // lookups after the first missing view never run.
    missingId: {
      id = R.id.bottomInputLayout;
      LinearLayout bottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputLayout == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ShapeButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root is taken as the drawer with no id lookup and no null check; a root that is not a
      // DrawerLayout throws ClassCastException here, before the later lookups, instead of the
      // missing-id exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNewChat;
      ImageView ivNewChat = ViewBindings.findChildViewById(rootView, id);
      if (ivNewChat == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutChatHistory;
      // Found as a plain View because its children are reached through the nested binding created
      // next, not through fields of this class.
      View layoutChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatHistory == null) {
        break missingId;
      }
      // Delegates the included layout to its own binding; if that call throws, the exception
      // leaves this method directly and bypasses the missing-id message built below.
      LayoutAiChatHistoryBinding binding_layoutChatHistory = LayoutAiChatHistoryBinding.bind(layoutChatHistory);

      id = R.id.layoutWelcome;
      LinearLayout layoutWelcome = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelcome == null) {
        break missingId;
      }

      id = R.id.llQuickActions;
      LinearLayout llQuickActions = ViewBindings.findChildViewById(rootView, id);
      if (llQuickActions == null) {
        break missingId;
      }

      id = R.id.rvImageThumbnails;
      RecyclerView rvImageThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (rvImageThumbnails == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rvQuickQuestions;
      RecyclerView rvQuickQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickQuestions == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDeepThink;
      ShapeTextView tvDeepThink = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepThink == null) {
        break missingId;
      }

      id = R.id.tvNetSearch;
      ShapeTextView tvNetSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as drawerLayout, which is why the two
      // fields hold the same object.
      return new FragmentAiChatBinding((DrawerLayout) rootView, bottomInputLayout, btnSend,
          drawerLayout, etInput, ivAdd, ivCamera, ivMenu, ivNewChat, ivSettings, ivVip,
          binding_layoutChatHistory, layoutWelcome, llQuickActions, rvImageThumbnails, rvMessages,
          rvQuickQuestions, topBar, tvDeepThink, tvNetSearch, tvTitle);
    }
    // Converts the last id tried into its resource name; a missing ivCamera view, for example,
    // gives a name ending in id/ivCamera as the message tail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
