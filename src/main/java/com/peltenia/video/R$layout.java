/*
 * Holds integer identifiers for layout resources as public static final int fields, following the
 * pattern of Android's generated R classes. Calling code passes a name such as activity_main to
 * layout inflation or setContentView instead of a bare number. The class has no state or behaviour
 * beyond these constants. Because each field is a compile-time constant, the Java compiler copies
 * its value into every class that reads it, so a changed value reaches callers only once they are
 * recompiled too.
 */
package com.peltenia.video;

/**
 * Fields are listed in alphabetical order of name, and their values rise in the same order from
 * 2131492892 to 2131493542. The values are not contiguous, so code should look them up by name and
 * never treat the set as a dense range.
 */
public final class R$layout {
    public static final int activity_about_2 = 2131492892;
    public static final int activity_account_exception = 2131492893;
    public static final int activity_api_key_detail = 2131492894;
    public static final int activity_bill_new_guide = 2131492895;
    public static final int activity_chat_settings = 2131492896;
    public static final int activity_complaint = 2131492897;
    /**
     * The step from activity_complaint at 2131492897 to this field at 2131492900 is a jump of 3.
     * Computing one identifier by adding an offset to another would therefore land on a value this
     * class does not declare.
     */
    public static final int activity_font_size_settings = 2131492900;
    public static final int activity_free = 2131492901;
    public static final int activity_lobster_chat = 2131492902;
    public static final int activity_lobster_guide1 = 2131492903;
    public static final int activity_lobster_guide2 = 2131492904;
    public static final int activity_lobster_home = 2131492905;
    public static final int activity_main = 2131492906;
    public static final int activity_point_center = 2131492907;
    public static final int activity_private_setting = 2131492908;
    public static final int activity_qyhqtx_reminder = 2131492909;
    public static final int activity_red_envelope_new_guide_content = 2131492910;
    public static final int activity_select_num = 2131492911;
    public static final int activity_select_target = 2131492912;
    public static final int activity_show_w_history = 2131492913;
    public static final int activity_splash = 2131492914;
    public static final int activity_tips_log_off = 2131492915;
    public static final int activity_web = 2131492916;
    public static final int activity_writting_image = 2131492917;
    public static final int activity_wx = 2131492918;
    public static final int activity_zn_ai_writting = 2131492920;
    /**
     * Between the last activity_ field at 2131492920 and this one at 2131493046 is a gap of 126,
     * which shows again that neighbouring names do not mean neighbouring values.
     */
    public static final int cs_cd_dialog_hydropower_location = 2131493046;
    public static final int custom_center_toast_more_withdraw = 2131493047;
    public static final int custom_center_toast_reward_failed = 2131493048;
    public static final int custom_center_toast_reward_loading = 2131493049;
    public static final int custom_center_toast_task_award = 2131493050;
    public static final int custom_center_toast_video_double = 2131493051;
    public static final int custom_center_toast_video_withdraw = 2131493052;
    public static final int custon_dialog_layout = 2131493056;
    /**
     * Identifiers are plain ints, so the compiler will accept a dialog_ value where an activity_
     * or fragment_ one is expected. The name prefix is the only thing that keeps the kinds apart.
     */
    public static final int dialog_add_content_num = 2131493073;
    public static final int dialog_add_target = 2131493074;
    public static final int dialog_lobster_rename = 2131493075;
    public static final int dialog_login_off = 2131493076;
    public static final int dialog_login_out = 2131493077;
    public static final int dialog_login_permission = 2131493078;
    public static final int dialog_net_error = 2131493079;
    public static final int dialog_new_user_complete = 2131493080;
    public static final int dialog_no_free_count = 2131493081;
    public static final int dialog_open_about_my_setting = 2131493082;
    public static final int dialog_phone_loading = 2131493083;
    public static final int dialog_phone_result = 2131493084;
    public static final int dialog_phone_result_question = 2131493085;
    public static final int dialog_private_notes_delete = 2131493086;
    public static final int dialog_private_notes_input = 2131493087;
    public static final int dialog_rename_session = 2131493088;
    public static final int dialog_sjcsdzs_permission_ca = 2131493089;
    public static final int dialog_sqyhj_newpeople_guide = 2131493090;
    public static final int dialog_swip_up_guide_view = 2131493091;
    public static final int dialog_task_remind_permission = 2131493092;
    public static final int dialog_wx_login = 2131493093;
    public static final int dialog_znai_login = 2131493094;
    /**
     * Fragment layouts start at 2131493116. The value before them, 2131493094 for
     * dialog_znai_login, leaves a gap of 22.
     */
    public static final int fragment_about_us = 2131493116;
    public static final int fragment_account_logout = 2131493117;
    public static final int fragment_ai_chat = 2131493118;
    public static final int fragment_claw_my = 2131493119;
    public static final int fragment_complaint = 2131493120;
    public static final int fragment_main = 2131493122;
    public static final int fragment_personal_recommend = 2131493123;
    public static final int fragment_private_notes = 2131493124;
    public static final int fragment_private_setting = 2131493125;
    public static final int fragment_web = 2131493126;
    public static final int fragment_writting_history = 2131493127;
    public static final int fragment_znai_chat = 2131493128;
    public static final int fragment_znai_image = 2131493129;
    public static final int fragment_znai_my = 2131493130;
    public static final int fragment_znai_writting = 2131493131;
    public static final int item_ai_chat_history_group = 2131493134;
    public static final int item_ai_chat_history_item = 2131493135;
    public static final int item_complaint_view = 2131493136;
    public static final int item_content_num = 2131493137;
    public static final int item_free = 2131493138;
    public static final int item_gas_price = 2131493139;
    public static final int item_image_thumbnail = 2131493140;
    public static final int item_lobster_message_ai = 2131493141;
    public static final int item_lobster_message_user = 2131493142;
    public static final int item_message_ai = 2131493143;
    public static final int item_message_user = 2131493144;
    public static final int item_point_center = 2131493145;
    public static final int item_private_notes = 2131493146;
    public static final int item_quick_question = 2131493147;
    public static final int item_recycler_task_reminder_record = 2131493148;
    public static final int item_select_qs_type = 2131493149;
    public static final int item_target = 2131493150;
    public static final int item_welcome_card = 2131493151;
    public static final int item_writting_history = 2131493152;
    public static final int jz_play_video_layout = 2131493159;
    /**
     * This jump from 2131493159 to 2131493345 is 186, the widest gap in the class, and it
     * separates the jz_ entry from the layout_ group.
     */
    public static final int layout_ai_chat_history = 2131493345;
    public static final int layout_anim_button = 2131493346;
    public static final int layout_custom_progress_dialog_view = 2131493352;
    public static final int layout_empty = 2131493353;
    public static final int layout_error = 2131493354;
    public static final int layout_error_dsrjl = 2131493355;
    public static final int layout_fotter_loadmore = 2131493356;
    public static final int layout_keyboard = 2131493361;
    public static final int layout_loading = 2131493362;
    public static final int layout_magic_indicator_tab = 2131493363;
    /**
     * The popup entries follow the layout_ group with another gap, from 2131493363 to 2131493462.
     */
    public static final int pop_update = 2131493462;
    public static final int popup_session_menu = 2131493463;
    public static final int user_license_dialog_layout = 2131493540;
    public static final int video_net_tips = 2131493542;

    /**
     * The private constructor is the only constructor, so no instance can be made and every use
     * goes through the static fields.
     */
    private R$layout() {
    }
}
