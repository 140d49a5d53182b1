/*
 * Binds the views of the fragment_claw_my layout into one object of typed, non-null references, so
 * callers need no findViewById calls. Control flows from either inflate overload, which inflates
 * the layout without attaching it and then optionally adds it to a parent, into bind. Bind looks
 * up each child by its R.id in a fixed sequence and passes all of them to the private constructor.
 * If any lookup comes back null, bind stops at that id and throws a NullPointerException naming
 * it, so a binding either holds every view or is never created. The root must be a
 * ShapeLinearLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;
import com.peltenia.video.ui.widget.RatioImageView;

import strings.StringResolver;

/**
 * All fields are final and set once in the private constructor, so the references stay tied to the
 * single view tree they were found in. Inflating the layout again produces a new binding, and an
 * old binding still points at the previous tree's views.
 */
public final class FragmentClawMyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so callers reach the root through the
     * ViewBinding contract rather than through a field.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * A ShapeTextView rather than a plain TextView, so callers get the shape library's API on it;
     * if the layout declares a different view class under btn_exit, the generic lookup in bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final ShapeTextView btnExit;

    /**
     * The ConstraintLayout fields from clAboutUs through clVip are bound as containers, and bind
     * requires every one of them to be present under the root.
     */
    @NonNull
    public final ConstraintLayout clAboutUs;

    @NonNull
    public final ConstraintLayout clAutoDelete;

    @NonNull
    public final ConstraintLayout clCenter;

    @NonNull
    public final ConstraintLayout clDataAnalyze;

    @NonNull
    public final ConstraintLayout clEncryptRecord;

    @NonNull
    public final ConstraintLayout clFeedback;

    @NonNull
    public final ConstraintLayout clFree;

    @NonNull
    public final ConstraintLayout clHistory;

    @NonNull
    public final ConstraintLayout clKeyManage;

    @NonNull
    public final ConstraintLayout clMode;

    @NonNull
    public final ConstraintLayout clOpenVip;

    @NonNull
    public final ConstraintLayout clPrivacy;

    @NonNull
    public final ConstraintLayout clRegisterTime;

    @NonNull
    public final ConstraintLayout clSignOut;

    @NonNull
    public final ConstraintLayout clUserAgreement;

    @NonNull
    public final ConstraintLayout clVip;

    @NonNull
    public final ImageView imgAutoDelete;

    @NonNull
    public final ImageView imgDataAnalyze;

    @NonNull
    public final ImageView imgEncryptRecord;

    @NonNull
    public final ImageView imgFace;

    @NonNull
    public final ImageView imgKeyManage;

    /**
     * The only field of the RatioImageView type; changing its class in the layout requires
     * changing it here, in the constructor and in bind, or the lookup in bind fails.
     */
    @NonNull
    public final RatioImageView imgService;

    /**
     * imgTips1 to imgTips7 are seven separate fields, each bound from its own id img_tips1 to
     * img_tips7; adding an eighth means a new field, constructor parameter, lookup and constructor
     * argument.
     */
    @NonNull
    public final ImageView imgTips1;

    @NonNull
    public final ImageView imgTips2;

    @NonNull
    public final ImageView imgTips3;

    @NonNull
    public final ImageView imgTips4;

    @NonNull
    public final ImageView imgTips5;

    @NonNull
    public final ImageView imgTips6;

    @NonNull
    public final ImageView imgTips7;

    @NonNull
    public final ImageView imgUserAgreement;

    @NonNull
    public final ImageView ivAutoDeleteSwitch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDataAnalyzeSwitch;

    @NonNull
    public final ImageView ivEncryptRecordSwitch;

    @NonNull
    public final ImageView ivKeyManageArrow;

    @NonNull
    public final ImageView ivVipMember;

    /**
     * Same class as the root, but a distinct child found under ll_upgrade_vip; the lookup in bind
     * searches below the root, so it never returns the root itself.
     */
    @NonNull
    public final ShapeLinearLayout llUpgradeVip;

    @NonNull
    public final LinearLayout llVipBenefits;

    /**
     * Bound in bind from the id tv_app_nunmber, whose spelling differs from this field's name;
     * search for that id when editing the layout.
     */
    @NonNull
    public final TextView tvAppNumber;

    @NonNull
    public final TextView tvAutoDelete;

    @NonNull
    public final TextView tvAutoDeleteDesc;

    @NonNull
    public final TextView tvBuildInfo;

    @NonNull
    public final TextView tvDataAnalyze;

    @NonNull
    public final TextView tvDataAnalyzeDesc;

    @NonNull
    public final TextView tvEncryptRecord;

    @NonNull
    public final TextView tvEncryptRecordDesc;

    @NonNull
    public final TextView tvFree;

    /**
     * tvFreeNum, tvLogin and tvVipTime are ShapeTextView children, so the layout must declare that
     * class under tv_free_num, tv_login and tv_vip_time for bind's lookups to succeed.
     */
    @NonNull
    public final ShapeTextView tvFreeNum;

    @NonNull
    public final TextView tvKeyManage;

    @NonNull
    public final ShapeTextView tvLogin;

    @NonNull
    public final TextView tvMode;

    /**
     * Declared as an ImageView although its name starts with tv, so only ImageView methods apply
     * to it; bind looks it up under tv_mode_arrow.
     */
    @NonNull
    public final ImageView tvModeArrow;

    @NonNull
    public final TextView tvPointCount;

    @NonNull
    public final TextView tvRegisterTime;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ShapeTextView tvVipTime;

    @NonNull
    public final TextView tvVipType;

    private FragmentClawMyBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeTextView btnExit,
            @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clAutoDelete,
            @NonNull ConstraintLayout clCenter, @NonNull ConstraintLayout clDataAnalyze,
            @NonNull ConstraintLayout clEncryptRecord, @NonNull ConstraintLayout clFeedback,
            @NonNull ConstraintLayout clFree, @NonNull ConstraintLayout clHistory,
            @NonNull ConstraintLayout clKeyManage, @NonNull ConstraintLayout clMode,
            @NonNull ConstraintLayout clOpenVip, @NonNull ConstraintLayout clPrivacy,
            @NonNull ConstraintLayout clRegisterTime, @NonNull ConstraintLayout clSignOut,
            @NonNull ConstraintLayout clUserAgreement, @NonNull ConstraintLayout clVip,
            @NonNull ImageView imgAutoDelete, @NonNull ImageView imgDataAnalyze,
            @NonNull ImageView imgEncryptRecord, @NonNull ImageView imgFace,
            @NonNull ImageView imgKeyManage, @NonNull RatioImageView imgService,
            @NonNull ImageView imgTips1, @NonNull ImageView imgTips2, @NonNull ImageView imgTips3,
            @NonNull ImageView imgTips4, @NonNull ImageView imgTips5, @NonNull ImageView imgTips6,
            @NonNull ImageView imgTips7, @NonNull ImageView imgUserAgreement,
            @NonNull ImageView ivAutoDeleteSwitch, @NonNull ImageView ivBack,
            @NonNull ImageView ivDataAnalyzeSwitch, @NonNull ImageView ivEncryptRecordSwitch,
            @NonNull ImageView ivKeyManageArrow, @NonNull ImageView ivVipMember,
            @NonNull ShapeLinearLayout llUpgradeVip, @NonNull LinearLayout llVipBenefits,
            @NonNull TextView tvAppNumber, @NonNull TextView tvAutoDelete,
            @NonNull TextView tvAutoDeleteDesc, @NonNull TextView tvBuildInfo,
            @NonNull TextView tvDataAnalyze, @NonNull TextView tvDataAnalyzeDesc,
            @NonNull TextView tvEncryptRecord, @NonNull TextView tvEncryptRecordDesc,
            @NonNull TextView tvFree, @NonNull ShapeTextView tvFreeNum,
            @NonNull TextView tvKeyManage, @NonNull ShapeTextView tvLogin, @NonNull TextView tvMode,
            @NonNull ImageView tvModeArrow, @NonNull TextView tvPointCount,
            @NonNull TextView tvRegisterTime, @NonNull TextView tvUserId,
            @NonNull TextView tvUserName, @NonNull ShapeTextView tvVipTime,
            @NonNull TextView tvVipType) {
        // Plain assignments with no checks of their own; the non-null guarantee comes entirely
        // from bind.
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.clAboutUs = clAboutUs;
        this.clAutoDelete = clAutoDelete;
        this.clCenter = clCenter;
        this.clDataAnalyze = clDataAnalyze;
        this.clEncryptRecord = clEncryptRecord;
        this.clFeedback = clFeedback;
        this.clFree = clFree;
        this.clHistory = clHistory;
        this.clKeyManage = clKeyManage;
        this.clMode = clMode;
        this.clOpenVip = clOpenVip;
        this.clPrivacy = clPrivacy;
        this.clRegisterTime = clRegisterTime;
        this.clSignOut = clSignOut;
        this.clUserAgreement = clUserAgreement;
        this.clVip = clVip;
        this.imgAutoDelete = imgAutoDelete;
        this.imgDataAnalyze = imgDataAnalyze;
        this.imgEncryptRecord = imgEncryptRecord;
        this.imgFace = imgFace;
        this.imgKeyManage = imgKeyManage;
        this.imgService = imgService;
        this.imgTips1 = imgTips1;
        this.imgTips2 = imgTips2;
        this.imgTips3 = imgTips3;
        this.imgTips4 = imgTips4;
        this.imgTips5 = imgTips5;
        this.imgTips6 = imgTips6;
        this.imgTips7 = imgTips7;
        this.imgUserAgreement = imgUserAgreement;
        this.ivAutoDeleteSwitch = ivAutoDeleteSwitch;
        this.ivBack = ivBack;
        this.ivDataAnalyzeSwitch = ivDataAnalyzeSwitch;
        this.ivEncryptRecordSwitch = ivEncryptRecordSwitch;
        this.ivKeyManageArrow = ivKeyManageArrow;
        this.ivVipMember = ivVipMember;
        this.llUpgradeVip = llUpgradeVip;
        this.llVipBenefits = llVipBenefits;
        this.tvAppNumber = tvAppNumber;
        this.tvAutoDelete = tvAutoDelete;
        this.tvAutoDeleteDesc = tvAutoDeleteDesc;
        this.tvBuildInfo = tvBuildInfo;
        this.tvDataAnalyze = tvDataAnalyze;
        this.tvDataAnalyzeDesc = tvDataAnalyzeDesc;
        this.tvEncryptRecord = tvEncryptRecord;
        this.tvEncryptRecordDesc = tvEncryptRecordDesc;
        this.tvFree = tvFree;
        this.tvFreeNum = tvFreeNum;
        this.tvKeyManage = tvKeyManage;
        this.tvLogin = tvLogin;
        this.tvMode = tvMode;
        this.tvModeArrow = tvModeArrow;
        this.tvPointCount = tvPointCount;
        this.tvRegisterTime = tvRegisterTime;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.tvVipTime = tvVipTime;
        this.tvVipType = tvVipType;
    }

    /**
     * Returns the stored root typed as ShapeLinearLayout, narrowing the interface's View return
     * type, so callers can use the shape API on it without casting.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate: passes a null parent and false, so the root gets no layout params from a
     * parent and is left for the caller to attach.
     */
    @NonNull
    public static FragmentClawMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragment_claw_my and binds it. When attachToParent is true, parent must be
     * non-null, because it is dereferenced to add the root; with false, parent is only handed to
     * the inflater.
     */
    @NonNull
    public static FragmentClawMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the returned view the inflated
        // root itself. Inflating with true would return the parent instead, and bind needs the
        // root because it casts that view to ShapeLinearLayout.
        View root = inflater.inflate(R.layout.fragment_claw_my, parent, false);
        // The view is added before bind runs, so if a child is missing, the exception is thrown
        // after the root is already in the parent's hierarchy.
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns the result of bind directly; a NullPointerException for a missing id propagates
        // to the caller unchanged.
        return bind(root);
    }

    /**
     * Resolves every child id against rootView and builds the binding, whether the view came from
     * inflate or was inflated elsewhere. Lookups run in field order, and the first null ends the
     * labeled block, so only the earliest missing id is reported even if several are absent. For
     * example, if both cl_free and tv_login were missing, the exception names cl_free.
     */
    @NonNull
    public static FragmentClawMyBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        // A labeled block gives every failed lookup one shared exit path. The statements after the
        // block run only when a break skips the constructor call, because the success path returns
        // from inside the block.
        missingId: {
            // id is reassigned before each lookup, so at the moment of a break it names the view
            // that failed; moving a lookup without moving its id assignment would report the wrong
            // view.
            id = R.id.btn_exit;
            // findChildViewById infers its return type from the local it is assigned to. A view of
            // another class under this id therefore fails here with ClassCastException, not with
            // the missing-view error.
            ShapeTextView btnExit = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with btn_exit exists below the root; the break skips all
            // remaining lookups.
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.cl_about_us;
            ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (clAboutUs == null) {
                break missingId;
            }

            id = R.id.cl_auto_delete;
            ConstraintLayout clAutoDelete = ViewBindings.findChildViewById(rootView, id);
            if (clAutoDelete == null) {
                break missingId;
            }

            id = R.id.cl_center;
            ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
            if (clCenter == null) {
                break missingId;
            }

            id = R.id.cl_data_analyze;
            ConstraintLayout clDataAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (clDataAnalyze == null) {
                break missingId;
            }

            id = R.id.cl_encrypt_record;
            ConstraintLayout clEncryptRecord = ViewBindings.findChildViewById(rootView, id);
            if (clEncryptRecord == null) {
                break missingId;
            }

            id = R.id.cl_feedback;
            ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
            if (clFeedback == null) {
                break missingId;
            }

            id = R.id.cl_free;
            ConstraintLayout clFree = ViewBindings.findChildViewById(rootView, id);
            if (clFree == null) {
                break missingId;
            }

            id = R.id.cl_history;
            ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
            if (clHistory == null) {
                break missingId;
            }

            id = R.id.cl_key_manage;
            ConstraintLayout clKeyManage = ViewBindings.findChildViewById(rootView, id);
            if (clKeyManage == null) {
                break missingId;
            }

            id = R.id.cl_mode;
            ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
            if (clMode == null) {
                break missingId;
            }

            id = R.id.cl_open_vip;
            ConstraintLayout clOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (clOpenVip == null) {
                break missingId;
            }

            id = R.id.cl_privacy;
            ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (clPrivacy == null) {
                break missingId;
            }

            id = R.id.cl_register_time;
            ConstraintLayout clRegisterTime = ViewBindings.findChildViewById(rootView, id);
            if (clRegisterTime == null) {
                break missingId;
            }

            id = R.id.cl_sign_out;
            ConstraintLayout clSignOut = ViewBindings.findChildViewById(rootView, id);
            if (clSignOut == null) {
                break missingId;
            }

            id = R.id.cl_user_agreement;
            ConstraintLayout clUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (clUserAgreement == null) {
                break missingId;
            }

            id = R.id.cl_vip;
            ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
            if (clVip == null) {
                break missingId;
            }

            id = R.id.img_auto_delete;
            ImageView imgAutoDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgAutoDelete == null) {
                break missingId;
            }

            id = R.id.img_data_analyze;
            ImageView imgDataAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (imgDataAnalyze == null) {
                break missingId;
            }

            id = R.id.img_encrypt_record;
            ImageView imgEncryptRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgEncryptRecord == null) {
                break missingId;
            }

            id = R.id.img_face;
            ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
            if (imgFace == null) {
                break missingId;
            }

            id = R.id.img_key_manage;
            ImageView imgKeyManage = ViewBindings.findChildViewById(rootView, id);
            if (imgKeyManage == null) {
                break missingId;
            }

            // The lookup type must match the field type, here RatioImageView, so the layout must
            // declare that class or a subclass for this id.
            id = R.id.img_service;
            RatioImageView imgService = ViewBindings.findChildViewById(rootView, id);
            if (imgService == null) {
                break missingId;
            }

            id = R.id.img_tips1;
            ImageView imgTips1 = ViewBindings.findChildViewById(rootView, id);
            if (imgTips1 == null) {
                break missingId;
            }

            id = R.id.img_tips2;
            ImageView imgTips2 = ViewBindings.findChildViewById(rootView, id);
            if (imgTips2 == null) {
                break missingId;
            }

            id = R.id.img_tips3;
            ImageView imgTips3 = ViewBindings.findChildViewById(rootView, id);
            if (imgTips3 == null) {
                break missingId;
            }

            id = R.id.img_tips4;
            ImageView imgTips4 = ViewBindings.findChildViewById(rootView, id);
            if (imgTips4 == null) {
                break missingId;
            }

            id = R.id.img_tips5;
            ImageView imgTips5 = ViewBindings.findChildViewById(rootView, id);
            if (imgTips5 == null) {
                break missingId;
            }

            id = R.id.img_tips6;
            ImageView imgTips6 = ViewBindings.findChildViewById(rootView, id);
            if (imgTips6 == null) {
                break missingId;
            }

            id = R.id.img_tips7;
            ImageView imgTips7 = ViewBindings.findChildViewById(rootView, id);
            if (imgTips7 == null) {
                break missingId;
            }

            id = R.id.img_user_agreement;
            ImageView imgUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (imgUserAgreement == null) {
                break missingId;
            }

            id = R.id.iv_auto_delete_switch;
            ImageView ivAutoDeleteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoDeleteSwitch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_data_analyze_switch;
            ImageView ivDataAnalyzeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivDataAnalyzeSwitch == null) {
                break missingId;
            }

            id = R.id.iv_encrypt_record_switch;
            ImageView ivEncryptRecordSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivEncryptRecordSwitch == null) {
                break missingId;
            }

            id = R.id.iv_key_manage_arrow;
            ImageView ivKeyManageArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivKeyManageArrow == null) {
                break missingId;
            }

            id = R.id.iv_vip_member;
            ImageView ivVipMember = ViewBindings.findChildViewById(rootView, id);
            if (ivVipMember == null) {
                break missingId;
            }

            id = R.id.ll_upgrade_vip;
            ShapeLinearLayout llUpgradeVip = ViewBindings.findChildViewById(rootView, id);
            if (llUpgradeVip == null) {
                break missingId;
            }

            id = R.id.ll_vip_benefits;
            LinearLayout llVipBenefits = ViewBindings.findChildViewById(rootView, id);
            if (llVipBenefits == null) {
                break missingId;
            }

            // Looked up under tv_app_nunmber but stored as tvAppNumber; renaming the id in the
            // layout requires changing this line too.
            id = R.id.tv_app_nunmber;
            TextView tvAppNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAppNumber == null) {
                break missingId;
            }

            id = R.id.tv_auto_delete;
            TextView tvAutoDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoDelete == null) {
                break missingId;
            }

            id = R.id.tv_auto_delete_desc;
            TextView tvAutoDeleteDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoDeleteDesc == null) {
                break missingId;
            }

            id = R.id.tv_build_info;
            TextView tvBuildInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBuildInfo == null) {
                break missingId;
            }

            id = R.id.tv_data_analyze;
            TextView tvDataAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (tvDataAnalyze == null) {
                break missingId;
            }

            id = R.id.tv_data_analyze_desc;
            TextView tvDataAnalyzeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDataAnalyzeDesc == null) {
                break missingId;
            }

            id = R.id.tv_encrypt_record;
            TextView tvEncryptRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvEncryptRecord == null) {
                break missingId;
            }

            id = R.id.tv_encrypt_record_desc;
            TextView tvEncryptRecordDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEncryptRecordDesc == null) {
                break missingId;
            }

            id = R.id.tv_free;
            TextView tvFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.id.tv_free_num;
            ShapeTextView tvFreeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeNum == null) {
                break missingId;
            }

            id = R.id.tv_key_manage;
            TextView tvKeyManage = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyManage == null) {
                break missingId;
            }

            id = R.id.tv_login;
            ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_mode;
            TextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            // Typed as ImageView to match tvModeArrow, so the view the layout declares under
            // tv_mode_arrow must be an ImageView or a subclass.
            id = R.id.tv_mode_arrow;
            ImageView tvModeArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvModeArrow == null) {
                break missingId;
            }

            id = R.id.tv_point_count;
            TextView tvPointCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPointCount == null) {
                break missingId;
            }

            id = R.id.tv_register_time;
            TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterTime == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_vip_time;
            ShapeTextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTime == null) {
                break missingId;
            }

            // Last lookup: once it passes, every required view is non-null and control falls
            // through to the constructor call.
            id = R.id.tv_vip_type;
            TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
            if (tvVipType == null) {
                break missingId;
            }

            // The cast assumes the passed root is a ShapeLinearLayout; a root of any other type
            // throws ClassCastException here, after all child lookups have succeeded. Arguments
            // are positional and must follow the constructor's parameter order exactly.
            return new FragmentClawMyBinding((ShapeLinearLayout) rootView, btnExit, clAboutUs,
                    clAutoDelete, clCenter, clDataAnalyze, clEncryptRecord, clFeedback, clFree,
                    clHistory, clKeyManage, clMode, clOpenVip, clPrivacy, clRegisterTime, clSignOut,
                    clUserAgreement, clVip, imgAutoDelete, imgDataAnalyze, imgEncryptRecord, imgFace,
                    imgKeyManage, imgService, imgTips1, imgTips2, imgTips3, imgTips4, imgTips5,
                    imgTips6, imgTips7, imgUserAgreement, ivAutoDeleteSwitch, ivBack,
                    ivDataAnalyzeSwitch, ivEncryptRecordSwitch, ivKeyManageArrow, ivVipMember,
                    llUpgradeVip, llVipBenefits, tvAppNumber, tvAutoDelete, tvAutoDeleteDesc,
                    tvBuildInfo, tvDataAnalyze, tvDataAnalyzeDesc, tvEncryptRecord,
                    tvEncryptRecordDesc, tvFree, tvFreeNum, tvKeyManage, tvLogin, tvMode,
                    tvModeArrow, tvPointCount, tvRegisterTime, tvUserId, tvUserName, tvVipTime,
                    tvVipType);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the message identifies the view; an id unknown to the resources would
        // make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the resource name appended to whatever StringResolver.resolve returns for
        // these arguments. The exception type is NullPointerException, so a caller that wants to
        // handle a missing view must catch that type.
        throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
    }
}
