/*
 * Maps symbolic names to fixed int values through public static final int constants on a class
 * that can never be instantiated, so other code uses these values by name instead of as literals.
 * The declarations follow the byte-wise ASCII order of their names, and the values rise strictly
 * from first to last, so every value is unique and an entry can be found by name or by number.
 * Each field is a compile-time constant, so any class that reads it gets the literal compiled into
 * its own code. A changed number here therefore only reaches classes that are recompiled with this
 * one.
 */
package com.peltenia.video;

/**
 * Declared final, and its one constructor is private, so the class works purely as a namespace: it
 * cannot be subclassed, no instance can be created, and every field is read through the class
 * name.
 */
public final class R$id {
  /**
   * Comes first because upper-case 'M' (code 77) sorts before every lower-case letter in ASCII.
   * Its 2131296268 is therefore lower than app_icon's 2131296640, and this case-sensitive byte
   * order, not alphabetical order, decides every position below.
   */
  public static final int MainFragment = 2131296268;
  
  /**
   * These are constant expressions, so they can serve as case labels in a switch. Two labels in
   * one switch compile only if their values differ, and here each value is strictly greater than
   * the one declared before it, so no two are equal.
   */
  public static final int app_icon = 2131296640;
  
  /**
   * A name sorts directly before any longer name that starts with it. back, at 2131296653, is one
   * below back_tiny at 2131296654.
   */
  public static final int back = 2131296653;
  
  public static final int back_tiny = 2131296654;
  
  public static final int battery_level = 2131296659;
  
  public static final int battery_time_layout = 2131296660;
  
  public static final int bottomInputLayout = 2131296672;
  
  public static final int bottom_progress = 2131296680;
  
  public static final int bottom_seek_progress = 2131296682;
  
  public static final int bt_close = 2131296688;
  
  public static final int bt_retry = 2131296689;
  
  /**
   * btnCancel (2131296690) and btn_cancel (2131296698) differ only in case and an underscore, yet
   * they are separate constants with different values. A caller that uses one where the other is
   * meant still compiles and simply gets the other number.
   */
  public static final int btnCancel = 2131296690;
  
  public static final int btnConfirm = 2131296692;
  
  public static final int btnSend = 2131296694;
  
  public static final int btn_cancel = 2131296698;
  
  public static final int btn_exit = 2131296700;
  
  public static final int btn_ok = 2131296703;
  
  public static final int btn_true = 2131296707;
  
  public static final int cancel_tv = 2131296716;
  
  public static final int cardAvatar = 2131296717;
  
  public static final int cardQuestion = 2131296718;
  
  public static final int checkbox_agree = 2131296731;
  
  public static final int checkbox_btn = 2131296732;
  
  /**
   * From clDialogContent at 2131296742 to cl_vip at 2131296781 the values rise by exactly one per
   * entry, forty names in a row. The camel-case cl names come before the cl_ names because
   * upper-case letters such as 'D' (68) and 'V' (86) sort below '_' (95).
   */
  public static final int clDialogContent = 2131296742;
  
  public static final int clFontSize = 2131296743;
  
  public static final int clLarge = 2131296744;
  
  public static final int clMedium = 2131296745;
  
  public static final int clSmall = 2131296746;
  
  public static final int clVibration = 2131296747;
  
  public static final int cl_about_us = 2131296748;
  
  public static final int cl_agreement = 2131296749;
  
  public static final int cl_auto_delete = 2131296750;
  
  public static final int cl_bar = 2131296751;
  
  public static final int cl_center = 2131296752;
  
  public static final int cl_content = 2131296753;
  
  public static final int cl_data_analyze = 2131296754;
  
  public static final int cl_encrypt_record = 2131296755;
  
  public static final int cl_feedback = 2131296756;
  
  public static final int cl_free = 2131296757;
  
  public static final int cl_history = 2131296758;
  
  public static final int cl_key_manage = 2131296759;
  
  public static final int cl_limit_num = 2131296760;
  
  public static final int cl_login_out = 2131296761;
  
  public static final int cl_mode = 2131296762;
  
  public static final int cl_open = 2131296763;
  
  public static final int cl_open_vip = 2131296764;
  
  public static final int cl_privacy = 2131296765;
  
  public static final int cl_recommend = 2131296766;
  
  public static final int cl_register_time = 2131296767;
  
  public static final int cl_root = 2131296768;
  
  public static final int cl_select_tag_jd = 2131296769;
  
  public static final int cl_select_tag_pdd = 2131296770;
  
  public static final int cl_select_tag_tb = 2131296771;
  
  public static final int cl_sign_out = 2131296772;
  
  public static final int cl_step_progress = 2131296773;
  
  public static final int cl_target = 2131296774;
  
  public static final int cl_third_sdk = 2131296775;
  
  public static final int cl_top_bar = 2131296776;
  
  public static final int cl_type_jd = 2131296777;
  
  public static final int cl_type_pdd = 2131296778;
  
  public static final int cl_type_tb = 2131296779;
  
  public static final int cl_user_agreement = 2131296780;
  
  public static final int cl_vip = 2131296781;
  
  /**
   * clarity follows the whole cl_ group because '_' (95) sorts below 'a' (97). Its value of
   * 2131296782 is one above cl_vip's 2131296781.
   */
  public static final int clarity = 2131296782;
  
  /**
   * Names such as classfiy_item, main_navation, suggestion_txet and tv_app_nunmber are valid only
   * as spelled here. Any other spelling fails to compile instead of resolving to one of these
   * values.
   */
  public static final int classfiy_item = 2131296783;
  
  public static final int commit = 2131296800;
  
  public static final int complaintFragment = 2131296801;
  
  public static final int confirm_tv = 2131296803;
  
  public static final int container = 2131296805;
  
  public static final int content = 2131296806;
  
  public static final int current = 2131296819;
  
  public static final int custom_progress_bar = 2131296826;
  
  public static final int delete = 2131296847;
  
  public static final int divide = 2131296871;
  
  public static final int dot = 2131296875;
  
  public static final int drawerLayout = 2131296885;
  
  public static final int edit_number = 2131296893;
  
  /**
   * Number-word names sort by spelling, not by the number the word names. eight is 2131296895,
   * five 2131296922, four 2131296937, nine 2131297981, one 2131298011, seven 2131298171, six
   * 2131298183, three 2131298309, two 2131298571 and zero 2131298662, so no value can be worked
   * out from another by arithmetic on the words.
   */
  public static final int eight = 2131296895;
  
  public static final int empty = 2131296897;
  
  public static final int equal = 2131296902;
  
  public static final int error_text = 2131296903;
  
  public static final int etInput = 2131296904;
  
  public static final int etSessionName = 2131296905;
  
  public static final int et_content = 2131296907;
  
  public static final int et_name = 2131296908;
  
  public static final int et_note = 2131296909;
  
  public static final int et_title = 2131296911;
  
  public static final int five = 2131296922;
  
  public static final int fl_alipay_login_btn = 2131296924;
  
  public static final int fl_button = 2131296925;
  
  public static final int fl_step_content = 2131296928;
  
  public static final int four = 2131296937;
  
  public static final int fragment = 2131296938;
  
  public static final int fullscreen = 2131296942;
  
  public static final int fy_guide1 = 2131296943;
  
  public static final int fy_guide2 = 2131296944;
  
  public static final int host_fragment = 2131296969;
  
  public static final int icon = 2131296971;
  
  public static final int img_api_key = 2131296991;
  
  public static final int img_auto_delete = 2131296992;
  
  public static final int img_back = 2131296993;
  
  public static final int img_close = 2131296995;
  
  public static final int img_content = 2131296996;
  
  public static final int img_customer = 2131296997;
  
  public static final int img_data_analyze = 2131296998;
  
  public static final int img_encrypt_record = 2131296999;
  
  public static final int img_face = 2131297000;
  
  public static final int img_guide = 2131297001;
  
  public static final int img_handle = 2131297002;
  
  public static final int img_hw_trip = 2131297003;
  
  public static final int img_key_manage = 2131297005;
  
  public static final int img_login = 2131297006;
  
  public static final int img_logo = 2131297007;
  
  public static final int img_pen = 2131297008;
  
  public static final int img_secret_key = 2131297009;
  
  public static final int img_select = 2131297010;
  
  public static final int img_service = 2131297011;
  
  public static final int img_step = 2131297012;
  
  public static final int img_tips1 = 2131297013;
  
  public static final int img_tips2 = 2131297014;
  
  public static final int img_tips3 = 2131297015;
  
  public static final int img_tips4 = 2131297016;
  
  public static final int img_tips5 = 2131297017;
  
  public static final int img_tips6 = 2131297018;
  
  public static final int img_tips7 = 2131297019;
  
  public static final int img_user_agreement = 2131297023;
  
  public static final int img_vip = 2131297024;
  
  public static final int info_layout = 2131297029;
  
  public static final int information = 2131297030;
  
  /**
   * ivAdd (2131297037) and iv_add (2131297062) are distinct, like the cl pairs. Every camel-case
   * iv name, ending with ivVip at 2131297061, comes just before iv_add, the first iv_ name.
   */
  public static final int ivAdd = 2131297037;
  
  public static final int ivAvatar = 2131297038;
  
  public static final int ivBack = 2131297039;
  
  public static final int ivCamera = 2131297040;
  
  public static final int ivCloseQueueTip = 2131297041;
  
  public static final int ivCopy = 2131297042;
  
  public static final int ivDelete = 2131297043;
  
  public static final int ivFontSizeArrow = 2131297045;
  
  public static final int ivFontSizeIcon = 2131297046;
  
  public static final int ivImagePlaceholder = 2131297048;
  
  public static final int ivLargeCheck = 2131297049;
  
  public static final int ivLogo = 2131297050;
  
  public static final int ivMediumCheck = 2131297051;
  
  public static final int ivMenu = 2131297052;
  
  public static final int ivMenuPinIcon = 2131297053;
  
  public static final int ivNewChat = 2131297054;
  
  public static final int ivSettings = 2131297057;
  
  public static final int ivSmallCheck = 2131297058;
  
  public static final int ivThumbnail = 2131297059;
  
  public static final int ivVibrationIcon = 2131297060;
  
  public static final int ivVip = 2131297061;
  
  /**
   * iv_add through iv_benefit4 is an unbroken run from 2131297062 to 2131297069, apart from
   * 2131297063. The numbered iv_benefit names increase by one at each step.
   */
  public static final int iv_add = 2131297062;
  
  public static final int iv_auto_delete_switch = 2131297064;
  
  public static final int iv_back = 2131297065;
  
  public static final int iv_benefit1 = 2131297066;
  
  public static final int iv_benefit2 = 2131297067;
  
  public static final int iv_benefit3 = 2131297068;
  
  public static final int iv_benefit4 = 2131297069;
  
  public static final int iv_claw = 2131297073;
  
  public static final int iv_close = 2131297076;
  
  public static final int iv_data_analyze_switch = 2131297078;
  
  public static final int iv_encrypt_record_switch = 2131297080;
  
  public static final int iv_guide = 2131297081;
  
  public static final int iv_key_manage_arrow = 2131297087;
  
  public static final int iv_logoff_warning = 2131297088;
  
  public static final int iv_mengban = 2131297089;
  
  public static final int iv_open_vip = 2131297090;
  
  public static final int iv_select_tag_jd = 2131297096;
  
  public static final int iv_select_tag_pdd = 2131297097;
  
  public static final int iv_select_tag_tb = 2131297098;
  
  public static final int iv_sign_in_background = 2131297099;
  
  public static final int iv_state = 2131297100;
  
  public static final int iv_step_state1 = 2131297101;
  
  public static final int iv_step_state2 = 2131297102;
  
  public static final int iv_step_state3 = 2131297103;
  
  public static final int iv_tab_icon = 2131297104;
  
  public static final int iv_top_title = 2131297106;
  
  public static final int iv_type_jd = 2131297107;
  
  public static final int iv_type_pdd = 2131297108;
  
  public static final int iv_type_tb = 2131297109;
  
  public static final int iv_vip_member = 2131297110;
  
  /**
   * Values jump here from iv_vip_member's 2131297110 to 2131297786. Across the whole table the
   * values only ascend and are not always consecutive, so the distance between two entries says
   * nothing about how many names lie between them.
   */
  public static final int layoutBottom = 2131297786;
  
  public static final int layoutChatHistory = 2131297787;
  
  public static final int layoutImageInfo = 2131297788;
  
  public static final int layoutLoading = 2131297789;
  
  public static final int layoutOnlineStatus = 2131297790;
  
  public static final int layoutQueueTip = 2131297791;
  
  public static final int layoutThinking = 2131297792;
  
  public static final int layoutWelcome = 2131297793;
  
  /**
   * layout_bottom (2131297795) is a separate constant from layoutBottom (2131297786). The
   * camel-case layout names, from 2131297786 to 2131297793, all sort ahead of the underscore
   * forms.
   */
  public static final int layout_bottom = 2131297795;
  
  public static final int layout_splash = 2131297798;
  
  public static final int layout_top = 2131297799;
  
  public static final int line = 2131297806;
  
  public static final int llButtons = 2131297816;
  
  public static final int llMenuDelete = 2131297817;
  
  public static final int llMenuPin = 2131297818;
  
  public static final int llMenuRename = 2131297819;
  
  public static final int llQuickActions = 2131297820;
  
  public static final int ll_chat = 2131297824;
  
  public static final int ll_content = 2131297825;
  
  /**
   * ll_content_step1 to ll_content_step3 take 2131297826 to 2131297828, directly after ll_content
   * at 2131297825. Each name again sorts right after its own prefix.
   */
  public static final int ll_content_step1 = 2131297826;
  
  public static final int ll_content_step2 = 2131297827;
  
  public static final int ll_content_step3 = 2131297828;
  
  public static final int ll_copy = 2131297829;
  
  public static final int ll_empty = 2131297831;
  
  public static final int ll_error = 2131297832;
  
  public static final int ll_finish = 2131297833;
  
  public static final int ll_free = 2131297834;
  
  public static final int ll_init = 2131297835;
  
  public static final int ll_loading = 2131297837;
  
  public static final int ll_manager = 2131297838;
  
  public static final int ll_name = 2131297839;
  
  public static final int ll_next = 2131297840;
  
  public static final int ll_point = 2131297842;
  
  public static final int ll_select_all = 2131297845;
  
  public static final int ll_setting = 2131297846;
  
  public static final int ll_step_three = 2131297847;
  
  public static final int ll_tab_root = 2131297848;
  
  public static final int ll_time = 2131297849;
  
  public static final int ll_upgrade_vip = 2131297851;
  
  public static final int ll_vip_benefits = 2131297852;
  
  public static final int llt_agreement = 2131297853;
  
  public static final int loading = 2131297858;
  
  public static final int loading_emptyimg = 2131297859;
  
  public static final int loading_errorimg = 2131297860;
  
  public static final int loading_progress = 2131297861;
  
  public static final int loading_tips = 2131297863;
  
  public static final int loading_view = 2131297864;
  
  public static final int lv_describe = 2131297865;
  
  public static final int lv_link_phone = 2131297866;
  
  public static final int lv_type = 2131297867;
  
  public static final int mainBottom = 2131297869;
  
  public static final int mainViewpager = 2131297870;
  
  public static final int main_navation = 2131297871;
  
  public static final int main_splash_view = 2131297872;
  
  public static final int middle_horizontal_line = 2131297924;
  
  public static final int middle_vertical_line = 2131297925;
  
  public static final int minus = 2131297928;
  
  /**
   * monday (2131297929) and sunday (2131298245) sit where their spelling puts them, with many
   * unrelated names between them. They are not grouped by meaning.
   */
  public static final int monday = 2131297929;
  
  public static final int multiple = 2131297966;
  
  public static final int nine = 2131297981;
  
  public static final int one = 2131298011;
  
  public static final int pag = 2131298023;
  
  /**
   * pag, pag_player and pag_view rise from 2131298023 to 2131298026. The bare prefix sorts first.
   */
  public static final int pag_player = 2131298025;
  
  public static final int pag_view = 2131298026;
  
  public static final int personalRecommendFragment = 2131298038;
  
  public static final int plus = 2131298040;
  
  public static final int point = 2131298041;
  
  public static final int poster = 2131298044;
  
  public static final int progressBar = 2131298050;
  
  public static final int progressLoading = 2131298052;
  
  public static final int progressThinking = 2131298053;
  
  public static final int rating_bar = 2131298079;
  
  public static final int rect = 2131298085;
  
  public static final int recycler_view = 2131298090;
  
  public static final int refreshLayout = 2131298094;
  
  public static final int replay_text = 2131298096;
  
  public static final int retry_btn = 2131298097;
  
  public static final int retry_layout = 2131298098;
  
  public static final int rl_content = 2131298107;
  
  public static final int rl_ok = 2131298108;
  
  public static final int rl_wx_login_btn = 2131298110;
  
  public static final int round = 2131298120;
  
  public static final int round_rect = 2131298122;
  
  public static final int rv = 2131298128;
  
  public static final int rvChatHistory = 2131298129;
  
  public static final int rvImageThumbnails = 2131298130;
  
  public static final int rvMessages = 2131298131;
  
  public static final int rvQuickQuestions = 2131298132;
  
  public static final int seven = 2131298171;
  
  public static final int shape_linear4 = 2131298172;
  
  public static final int six = 2131298183;
  
  public static final int skip_btn = 2131298185;
  
  public static final int sl_top_bg = 2131298188;
  
  public static final int sllt_center_layout = 2131298190;
  
  public static final int splash_view = 2131298208;
  
  public static final int splash_view_two = 2131298209;
  
  public static final int start = 2131298226;
  
  public static final int status_bar = 2131298236;
  
  public static final int statusbarutil_fake_status_bar_view = 2131298237;
  
  public static final int statusbarutil_translucent_view = 2131298238;
  
  public static final int suggestion_submit_layout = 2131298243;
  
  public static final int suggestion_txet = 2131298244;
  
  public static final int sunday = 2131298245;
  
  public static final int surface_container = 2131298248;
  
  public static final int sv = 2131298249;
  
  public static final int sv_content = 2131298250;
  
  public static final int sv_title = 2131298251;
  
  public static final int switchVibration = 2131298256;
  
  public static final int tab_indicator = 2131298259;
  
  public static final int table = 2131298260;
  
  public static final int text = 2131298278;
  
  public static final int three = 2131298309;
  
  public static final int tips_tv = 2131298312;
  
  public static final int title = 2131298313;
  
  public static final int toolbar = 2131298321;
  
  public static final int topBar = 2131298324;
  
  public static final int topBarHistory = 2131298325;
  
  public static final int total = 2131298338;
  
  /**
   * Camel-case tv names run from tvCharCount here, at 2131298375, to tvVibration at 2131298402.
   * All of them sort ahead of tv_address at 2131298407.
   */
  public static final int tvCharCount = 2131298375;
  
  public static final int tvChatTitle = 2131298376;
  
  public static final int tvDeepThink = 2131298378;
  
  public static final int tvExpandCollapse = 2131298379;
  
  public static final int tvFontSize = 2131298380;
  
  public static final int tvFreeCount = 2131298381;
  
  public static final int tvGroupTitle = 2131298382;
  
  public static final int tvHistoryTitle = 2131298383;
  
  public static final int tvIcon = 2131298384;
  
  public static final int tvImageName = 2131298385;
  
  public static final int tvLargePreview = 2131298386;
  
  public static final int tvLargeTitle = 2131298387;
  
  public static final int tvMediumPreview = 2131298388;
  
  public static final int tvMediumTitle = 2131298389;
  
  public static final int tvMenuPin = 2131298390;
  
  public static final int tvMessage = 2131298391;
  
  public static final int tvMessageTime = 2131298392;
  
  public static final int tvNetSearch = 2131298393;
  
  public static final int tvQuestion = 2131298394;
  
  public static final int tvQueueTip = 2131298395;
  
  public static final int tvSmallPreview = 2131298396;
  
  public static final int tvSmallTitle = 2131298397;
  
  public static final int tvThinkingContent = 2131298398;
  
  public static final int tvThinkingTitle = 2131298399;
  
  /**
   * tvTitle (2131298400), tv_title (2131298549) and title (2131298313) are three unrelated values.
   * Choosing by spelling alone, not by what the caller expects, gives a different number with no
   * compile-time warning.
   */
  public static final int tvTitle = 2131298400;
  
  public static final int tvUsedCount = 2131298401;
  
  public static final int tvVibration = 2131298402;
  
  public static final int tv_address = 2131298407;
  
  public static final int tv_api_key = 2131298408;
  
  public static final int tv_api_key_title = 2131298409;
  
  public static final int tv_api_key_value = 2131298410;
  
  public static final int tv_app_name = 2131298413;
  
  public static final int tv_app_nunmber = 2131298414;
  
  public static final int tv_area = 2131298417;
  
  public static final int tv_auto_delete = 2131298419;
  
  public static final int tv_auto_delete_desc = 2131298420;
  
  public static final int tv_bg = 2131298423;
  
  public static final int tv_bottom_progress_copy = 2131298424;
  
  public static final int tv_btn = 2131298426;
  
  public static final int tv_build_info = 2131298429;
  
  public static final int tv_cancel = 2131298430;
  
  public static final int tv_check_agree_copy = 2131298431;
  
  public static final int tv_clean_mode = 2131298433;
  
  public static final int tv_company = 2131298434;
  
  public static final int tv_complaint = 2131298435;
  
  public static final int tv_confirm = 2131298436;
  
  public static final int tv_content = 2131298437;
  
  public static final int tv_content_clear = 2131298438;
  
  public static final int tv_content_limit_num = 2131298439;
  
  public static final int tv_content_num = 2131298440;
  
  public static final int tv_content_show_tips = 2131298441;
  
  public static final int tv_continue_answer = 2131298442;
  
  public static final int tv_copy = 2131298443;
  
  /**
   * tv_copy1 to tv_copy7 take the consecutive values 2131298444 to 2131298450, immediately after
   * tv_copy at 2131298443. A digit suffix sorts after its bare prefix.
   */
  public static final int tv_copy1 = 2131298444;
  
  public static final int tv_copy2 = 2131298445;
  
  public static final int tv_copy3 = 2131298446;
  
  public static final int tv_copy4 = 2131298447;
  
  public static final int tv_copy5 = 2131298448;
  
  public static final int tv_copy6 = 2131298449;
  
  public static final int tv_copy7 = 2131298450;
  
  public static final int tv_create = 2131298452;
  
  public static final int tv_data_analyze = 2131298456;
  
  public static final int tv_data_analyze_desc = 2131298457;
  
  public static final int tv_day = 2131298459;
  
  public static final int tv_delete = 2131298460;
  
  public static final int tv_desc = 2131298461;
  
  public static final int tv_district = 2131298462;
  
  public static final int tv_encrypt_record = 2131298465;
  
  public static final int tv_encrypt_record_desc = 2131298466;
  
  public static final int tv_end_time = 2131298467;
  
  public static final int tv_exit_app = 2131298468;
  
  public static final int tv_finish = 2131298469;
  
  public static final int tv_free = 2131298471;
  
  public static final int tv_free_num = 2131298472;
  
  public static final int tv_gpu = 2131298475;
  
  public static final int tv_head_bg = 2131298476;
  
  public static final int tv_head_title = 2131298477;
  
  public static final int tv_history = 2131298478;
  
  public static final int tv_id = 2131298479;
  
  public static final int tv_key_manage = 2131298480;
  
  public static final int tv_login = 2131298482;
  
  public static final int tv_login_again = 2131298483;
  
  public static final int tv_logoff = 2131298484;
  
  public static final int tv_logout_continue = 2131298485;
  
  public static final int tv_manage = 2131298487;
  
  public static final int tv_memory = 2131298489;
  
  public static final int tv_message = 2131298490;
  
  public static final int tv_mode = 2131298491;
  
  public static final int tv_mode_arrow = 2131298492;
  
  public static final int tv_name = 2131298494;
  
  public static final int tv_next = 2131298498;
  
  public static final int tv_no = 2131298499;
  
  public static final int tv_num = 2131298500;
  
  public static final int tv_open = 2131298501;
  
  public static final int tv_open_vip = 2131298502;
  
  public static final int tv_phone = 2131298506;
  
  public static final int tv_point_count = 2131298507;
  
  public static final int tv_price = 2131298508;
  
  public static final int tv_privacy_policy = 2131298509;
  
  public static final int tv_rating = 2131298511;
  
  public static final int tv_register_time = 2131298512;
  
  public static final int tv_rest = 2131298513;
  
  public static final int tv_save = 2131298515;
  
  public static final int tv_secret_key = 2131298517;
  
  public static final int tv_secret_key_title = 2131298518;
  
  public static final int tv_secret_key_value = 2131298519;
  
  public static final int tv_service = 2131298521;
  
  public static final int tv_set = 2131298522;
  
  public static final int tv_site_config = 2131298523;
  
  public static final int tv_start = 2131298524;
  
  public static final int tv_start_time = 2131298525;
  
  public static final int tv_step = 2131298526;
  
  /**
   * The three numbered groups tv_step_state, tv_step_subtitle and tv_step_title cover 2131298527
   * to 2131298533 in one unbroken run. tv_step_state1 to 3 come before tv_step_subtitle1 to 3
   * because 't' of "state" sorts before 'u' of "subtitle" at the point where the names first
   * differ.
   */
  public static final int tv_step_state1 = 2131298527;
  
  public static final int tv_step_state2 = 2131298528;
  
  public static final int tv_step_state3 = 2131298529;
  
  public static final int tv_step_subtitle1 = 2131298530;
  
  public static final int tv_step_subtitle2 = 2131298531;
  
  public static final int tv_step_subtitle3 = 2131298532;
  
  public static final int tv_step_title = 2131298533;
  
  public static final int tv_submit = 2131298535;
  
  public static final int tv_subtitle = 2131298536;
  
  public static final int tv_sure = 2131298537;
  
  public static final int tv_tab_title = 2131298538;
  
  public static final int tv_tag = 2131298539;
  
  public static final int tv_target = 2131298540;
  
  public static final int tv_text = 2131298541;
  
  public static final int tv_third_sdk = 2131298542;
  
  public static final int tv_time = 2131298543;
  
  public static final int tv_tips = 2131298544;
  
  /**
   * tv_tips1 to tv_tips4 follow tv_tips (2131298544) as 2131298545 to 2131298548. tv_title then
   * comes straight after at 2131298549 because "tit" sorts after "tip".
   */
  public static final int tv_tips1 = 2131298545;
  
  public static final int tv_tips2 = 2131298546;
  
  public static final int tv_tips3 = 2131298547;
  
  public static final int tv_tips4 = 2131298548;
  
  public static final int tv_title = 2131298549;
  
  public static final int tv_title1 = 2131298550;
  
  public static final int tv_title2 = 2131298551;
  
  public static final int tv_title_clear = 2131298552;
  
  public static final int tv_title_limit_num = 2131298553;
  
  public static final int tv_title_show_tips = 2131298554;
  
  public static final int tv_topon = 2131298555;
  
  public static final int tv_type = 2131298557;
  
  public static final int tv_use_continue = 2131298558;
  
  public static final int tv_user = 2131298559;
  
  public static final int tv_user_agreement = 2131298560;
  
  public static final int tv_user_id = 2131298561;
  
  public static final int tv_user_name = 2131298562;
  
  public static final int tv_value = 2131298563;
  
  public static final int tv_version_name = 2131298564;
  
  public static final int tv_vip_time = 2131298565;
  
  public static final int tv_vip_type = 2131298567;
  
  public static final int tv_withdraw_left = 2131298569;
  
  public static final int tv_wx_title = 2131298570;
  
  public static final int two = 2131298571;
  
  public static final int update_info_tv = 2131298581;
  
  public static final int update_iv = 2131298582;
  
  public static final int update_pv = 2131298583;
  
  public static final int v_bg = 2131298590;
  
  public static final int v_bg2 = 2131298591;
  
  public static final int version_tv = 2131298592;
  
  public static final int video_current_time = 2131298596;
  
  public static final int view1 = 2131298600;
  
  public static final int view2 = 2131298601;
  
  public static final int viewBottomBg = 2131298603;
  
  public static final int viewOnlineStatus = 2131298604;
  
  public static final int view_line = 2131298606;
  
  /**
   * view_point1 to view_point3 take the consecutive values 2131298610 to 2131298612 and come after
   * view_line at 2131298606, since 'p' sorts after 'l'.
   */
  public static final int view_point1 = 2131298610;
  
  public static final int view_point2 = 2131298611;
  
  public static final int view_point3 = 2131298612;
  
  public static final int vp = 2131298626;
  
  public static final int wait_tv = 2131298628;
  
  public static final int wave_view = 2131298629;
  
  public static final int webContent = 2131298630;
  
  public static final int webFragment = 2131298631;
  
  public static final int webParent = 2131298632;
  
  public static final int welcome_baseview = 2131298636;
  
  public static final int welcome_image = 2131298637;
  
  /**
   * Last entry and largest value at 2131298662. This is still below Integer.MAX_VALUE, 2147483647,
   * so every constant here is a positive int, none is zero and none has wrapped to a negative.
   */
  public static final int zero = 2131298662;
  
  /**
   * Private and empty, so no code outside this class can create an instance. The constants are
   * static and need no object, so this constructor never has work to do.
   */
  private R$id() {}
}
