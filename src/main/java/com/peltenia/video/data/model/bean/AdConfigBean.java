/*
 * Holds one ad configuration record, plus a large set of public int codes for ad places, ad types
 * and display types. The private fields are reached only through plain getters and setters that
 * store and return values without checks or copies. Nothing in the class reads the constants; they
 * exist for other code to compare against fields such as adPlace, adType and the list entries.
 * Instances are Serializable and Cloneable: clone gives a shallow copy, and toString joins most
 * fields into one line.
 */
package com.peltenia.video.data.model.bean;

import androidx.annotation.NonNull;

import strings.StringResolver;

import java.io.Serializable;
import java.util.List;

/**
 * Every instance field is an int, boolean, String or List<Integer>, so Java serialization of an
 * instance succeeds only if the List objects stored by the setters are themselves serializable.
 */
public class AdConfigBean implements Serializable, Cloneable {
  //自动答题
  public static final int AD_AUTO_ANSWER = 66;
  /**
   * Place codes and type codes are plain ints in one space, so 6 here equals AD_TYPE_REWARD_VIDEO;
   * only the field a value is compared with tells the two meanings apart.
   */
  public static final int AD_PLACE_ANSWER = 6;
  public static final int AD_PLACE_ANSWER_WELFARE = 13;
  public static final int AD_PLACE_CHECK_IN = 106;
  public static final int AD_PLACE_ENTER = 999;
  public static final int AD_PLACE_STORE = 156;

  //广告类型（激励视频）
  public static final int AD_TYPE_REWARD_VIDEO = 6;
  //广告位置（快讯）
  public static final int AD_PLACE_HEADS_UP = 2;
  /**
   * Shares the value 5 with AD_PLACE_LEVEL_INTERVAL, and AD_TYPE_NATIVE shares 2 with both
   * AD_PLACE_HEADS_UP and AD_PLACE_BACKGROUND_RUNNING.
   */
  public static final int AD_TYPE_BANNER = 5;
  //广告类型（原生）
  public static final int AD_TYPE_NATIVE = 2;
  //广告类型（新插屏）
  public static final int AD_TYPE_INTERACTION_NEW = 4;
  /**
   * Starts at 1 rather than 0 when an instance is built through the implicit constructor;
   * setAdCount overwrites it as given, so zero or negative counts pass through unchanged.
   */
  private int adCount = 1;
  /**
   * This list and the two below stay null until a setter runs, and their getters hand back the
   * stored reference, so callers must null-check them, and any edit made through a returned list
   * changes this record.
   */
  private List<Integer> adLocation;
  private List<Integer> displayPlace;
  private List<Integer> displayCondition;
  /**
   * This field and the next are plain ints that default to 0; the class attaches no unit or range
   * to them.
   */
  private int autoSkipTime;
  private int countdownDuration;
  /**
   * Defaults to 24 while startTime defaults to 0, so a new record covers 0 to 24 until either
   * setter runs; neither setter checks that startTime stays below endTime.
   */
  private int endTime = 24;
  /**
   * Separate from requestInterval below: the two are set and read on their own, and only this one
   * appears in toString.
   */
  private int requestTimeInterval;
  //广告位置（启动）
  public static final int AD_PLACE_LAUNCH = 1;
  //广告类型（开屏）
  public static final int AD_TYPE_SPLASH = 1;
  public static final int AD_SPLASH = 90;
  //广告位置（后台）
  public static final int AD_PLACE_BACKGROUND_RUNNING = 2;
  //广告类型（插屏）
  public static final int AD_TYPE_INTERACTION = 3;
  //广告位置（关卡间隔）
  public static final int AD_PLACE_LEVEL_INTERVAL = 5;
  public static final int FRIST_AD_PLACE_LEVEL_INTERVAL = 47;
  //展示类型
  public static final int AD_DISPLAY_TYPE_NOT_FIRST_REQUEST = 3;
  /**
   * With AD_DISPLAY_TYPE_NOT_FIRST_REQUEST above, the display type codes form the small set 1, 2,
   * 3.
   */
  public static final int AD_DISPLAY_TYPE_FIRST_OPEN = 1;
  public static final int AD_DISPLAY_TYPE_NOT_FIRST_OPEN = 2;
  //广告位置（等待插屏）
  public static final int AD_PLACE_INTERACTION_WAIT = 112;
  //广告位置（关卡翻倍）
  public static final int AD_PLACE_LEVEL_DOUBLE = 9;
  //广告位置（提现弹窗）
  public static final int AD_PLACE_WITHDRAW_DIALOG = 11;
  //广告位置（新用户提现）
  public static final int AD_PLACE_NEW_USER_EXTRACT = 12;
  //广告位置（观看视频提现）
  public static final int WATCH_VIDEO_EXTRACT = 22;
  //广告位置（复活）
  public static final int AD_PLACE_RESURRECTION = 8;
  //广告位置（任务领取）
  public static final int AD_PLACE_TASK_PICK_UP = 7;
  //广告位置（激励元宝）
  public static final int AD_PLACE_EXCITATION_INGOTS = 10;
  //广告位置（微信福利）
  public static final int AD_PLACE_WECHAT_WELFARE = 18;
  //广告位置（短视频红包）
  public static final int AD_PLACE_SHORT_VIDEO_RED_PACKET = 19;
  public static final int FRIST_AD_PLACE_SHORT_VIDEO_RED_PACKET = 48;
  public static final int AD_PLACE_SHORT_VIDEO_RED_PACKET_INTERACTION = 20;
  //广告位置（福运元宝）
  public static final int AD_PLACE_LUCKY_YUANBAO = 21;
  //顶部横幅广告位置
  public static final int AD_PLACE_BANNER_TOP_CURRENT_WEATHER = 21;
  /**
   * 21 and 22 repeat AD_PLACE_LUCKY_YUANBAO and WATCH_VIDEO_EXTRACT, and 23 below repeats
   * L_AWARD_WINDOW_NATIVE; a switch on one int cannot use both names of such a pair as case
   * labels, because duplicate labels do not compile.
   */
  public static final int AD_PLACE_BANNER_TOP_WEATHER_DETAILS = 22;
  public static final int AD_PLACE_BANNER_TOP_WIDGET = 23;
  //广告位置（视频后面）
  public static final int AD_PLACE_BEHIND_VIDEO = 17;
  //广告位置（登录红包）
  public static final int AD_PLACE_LOGIN_RED_BAG = 16;
  //广告位置（惊喜红包）
  public static final int AD_PLACE_SURPRISE_RED_BAG = 15;
  //广告位置（插屏，Tab）
  public static final int AD_PLACE_INTERACTION_TAB = 113;
  //广告位置（二维码引导插屏）
  public static final int AD_PLACE_INTERACTION_QR_GUIDE_SHOW1 = 311;
  /**
   * 317 to 319 equal AD_PLACE_NEW_GUIDE_PAGE1_SHOW to PAGE3_SHOW, and the 311 above and 312 below
   * equal AD_NEWPEOPLE_DIALOG_SHOW and CLOSE, so a lookup by value returns both meanings.
   */
  public static final int AD_PLACE_INTERACTION_QR_GUIDE_SHOW2 = 317;
  public static final int AD_PLACE_INTERACTION_QR_GUIDE_SHOW3 = 318;
  public static final int AD_PLACE_INTERACTION_QR_GUIDE_SHOW4 = 319;
  public static final int AD_PLACE_INTERACTION_QR_GUIDE_CLOSE = 312;
  public static final int AD_PLACE_INTERACTION_QR_GUIDE2_SHOW = 185;
  /**
   * The tax count codes run 313 to 316 as two show/return pairs, and the show code of each pair is
   * one less than its return code.
   */
  public static final int AD_PLACE_INTERACTION_TAX_COUNT_SHOW = 313;
  public static final int AD_PLACE_INTERACTION_TAX_COUNT_RETURN = 314;
  public static final int AD_PLACE_INTERACTION_TAX_COUNT_REUSLT_SHOW = 315;
  public static final int AD_PLACE_INTERACTION_TAX_COUNT_REUSLT_RETURN = 316;

  //启动插屏
  public static final int AD_PLACE_INTERACTION_START = 89;
  //启动插屏
  public static final int AD_PLACE_INTERACTION_START2 = 183;
  //每日签到（翻倍）
  public static final int AD_DIARY_SIGIN_DOUBLE = 65;
  //新人福利和签到翻倍
  public static final int AD_NEW_PEOPLE_AND_SIGN_DOUBLE_REWARD = 63;
  //奖励翻倍
  public static final int AD_COMMON_DOUBLE_REWARD = 64;
  //广告位置（解锁）
  //更换图标解锁
  public static final int AD_UNLOCK_CHANGCE_ICON = 152;
  //隐藏密码解锁
  public static final int AD_UNLOCK_HIDE_PASSWORD = 151;
  //隐藏照片视频解锁
  public static final int AD_UNLOCK_HIDE_PHOTOS_VIDEO = 150;
  //广告位置（私密图片解锁）
  public static final int AD_UNLOCK_PRIVATE_PICTURE = 163;
  //广告位置（私密视频解锁）
  public static final int AD_UNLOCK_PRIVATE_VIDEO = 167;
  //广告位置(红包)
  //新人奖励
  public static final int AD_NEWPEOPLE_REWRAD = 46;

  //任务领取（翻倍）（激励）
  public static final int AD_TASK_RECEIVE_REWARD_DOUBLE_MOTIVATIONAL = 76;
  //观看短剧领取奖励（翻倍）（激励）
  public static final int AD_WATCH_DRAMA_GET_REWARD_DOUBLE_MOTIVATIONAL = 77;
  //答题等待20秒
  public static final int AD_ANSWER_WAIT_20S = 69;

  //自动答题解锁
  public static final int AD_AUTO_ANSWER_UNLOCK = 70;
  //自动翻倍
  public static final int AD_AUTO_DOUBLE_REWARD = 67;
  //自动答题结束
  public static final int AD_AUTO_ANSWER_END = 68;
  //选集弹窗（激励）
  public static final int AD_SELECTIONS_POPUP_MOTIVATIONAL = 72;
  //选集弹窗（翻倍激励）
  public static final int AD_SELECTIONS_POPUP_DOUBLE_MOTIVATIONAL = 73;

  //追剧横幅（激励）
  public static final int AD_CHASING_DRAMA_BANNER_MOTIVATIONAL = 74;
  //追剧横幅（翻倍激励）
  public static final int AD_CHASING_DRAMA_BANNER_DOUBLE_MOTIVATIONAL = 75;
  //短剧红包（翻倍激励）
  public static final int AD_DRAMA_RED_BAG_DOUBLE_MOTIVATIONAL = 71;
  //插屏与原生广告位置
  public static final int AD_PLACE_INTERACTION_ADD_OVERTIME = 250;
  /**
   * Each screen code here is followed by its return code one higher: 244/245, 246/247, 248/249,
   * 250/251 and 252/253.
   */
  public static final int AD_PLACE_INTERACTION_ADD_OVERTIME_RETURN = 251;
  public static final int AD_PLACE_INTERACTION_SETTING_BASIC_SALARY = 244;
  public static final int AD_PLACE_INTERACTION_SETTING_BASIC_SALARY_RETURN = 245;
  public static final int AD_PLACE_INTERACTION_STATISTICS_PAGE = 246;
  public static final int AD_PLACE_INTERACTION_STATISTICS_PAGE_RETURN = 247;
  public static final int AD_PLACE_INTERACTION_CALENDAR_PAGE = 248;
  public static final int AD_PLACE_INTERACTION_CALENDAR_PAGE_RETURN = 249;
  public static final int AD_PLACE_INTERACTION_SET_SALARY = 252;
  public static final int AD_PLACE_INTERACTION_SET_SALARY_RETURN = 253;

  /**
   * Each group of three gives the interstitial code, then the native code one higher, then the
   * retention code: 270 to 272 here and 274 to 276 below.
   */
  public static final int AD_PLACE_INTERACTION_ADD_CAR_INFO = 270;
  public static final int AD_PLACE_NATIVE_ADD_CAR_INFO = 271;
  public static final int AD_PLACE_INTERACTION_ADD_CAR_INFO_RETENTION = 272;

  public static final int AD_PLACE_INTERACTION_ADD_PERSON_INFO = 274;
  public static final int AD_PLACE_NATIVE_ADD_PERSON_INFO = 275;
  public static final int AD_PLACE_INTERACTION_ADD_PERSON_INFO_RETENTION = 276;

  /**
   * 273 is also declared as AD_PLACE_INTERACTION_SJCSDZS_CALENDAR_SUCCESS further down, so the two
   * names are equal ints.
   */
  public static final int AD_PLACE_INTERACTION_CALENDAR_SUCCESS = 273;
  /**
   * Three consecutive codes, 267 to 269, for the inquiry screen, its retention step and that
   * step's return.
   */
  public static final int AD_PLACE_INTERACTION_VIOLATION_INQUIRY = 267;
  public static final int AD_PLACE_INTERACTION_VIOLATION_INQUIRY_RETENTION = 268;
  public static final int AD_PLACE_INTERACTION_VIOLATION_INQUIRY_RETENTION_RETURN = 269;

  /**
   * Same interstitial, native, close pattern as the car and person groups: 277 to 279 here, and
   * 280 to 282 for the pay result below.
   */
  public static final int AD_PLACE_INTERACTION_VEHICLE_RESULT = 277;
  public static final int AD_PLACE_NATIVE_VEHICLE_RESULT = 278;
  public static final int AD_PLACE_INTERACTION_VEHICLE_RESULT_CLOSE = 279;

  public static final int AD_PLACE_INTERACTION_PAY_RESULT = 280;
  public static final int AD_PLACE_NATIVE_PAY_RESULT = 281;
  public static final int AD_PLACE_INTERACTION_PAY_RESULT_RETURN = 282;

  public static final int AD_PLACE_INTERACTION_BASE_FUNCTION_SHOW = 284;
  public static final int AD_PLACE_INTERACTION_BASE_FUNCTION_CLOSE = 285;

  /**
   * The SJCSDZS codes fill every value from 287 to 300, although they are declared out of order
   * (290 after 291, and 293 and 289 near the end).
   */
  public static final int AD_PLACE_INTERACTION_SJCSDZS_QUERY_DIALOG = 287;
  public static final int AD_PLACE_INTERACTION_SJCSDZS_GIVE_UP_RETENTION = 288;

  public static final int AD_PLACE_NATIVE_SJCSDZS_GUIDE_QUERY_PAGE = 291;
  public static final int AD_PLACE_INTERACTION_SJCSDZS_GUIDE_QUERY_PAGE = 290;
  public static final int AD_PLACE_INTERACTION_SJCSDZS_GUIDE_QUERY_PAGE_RETENTION = 292;

  public static final int AD_PLACE_INTERACTION_SJCSDZS_BENEFIT_SHOW = 294;
  public static final int AD_PLACE_INTERACTION_SJCSDZS_BENEFIT_CLOSE = 295;

  public static final int AD_PLACE_NATIVE_SJCSDZS_RESULT_SHOW = 297;
  public static final int AD_PLACE_INTERACTION_SJCSDZS_RESULT_SHOW = 296;
  public static final int AD_PLACE_INTERACTION_SJCSDZS_RESULT_CLOSE = 298;

  public static final int AD_PLACE_INTERACTION_SJCSDZS_QUERY_PAGE = 299;
  public static final int AD_PLACE_INTERACTION_SJCSDZS_QUERY_PAGE_BACK = 300;

  public static final int AD_PLACE_INTERACTION_SJCSDZS_GUIDE_QUERY_PAGE_RETENTION_CLOSE = 293;
  public static final int AD_PLACE_INTERACTION_SJCSDZS_GIVE_UP_RETENTION_CLOSE = 289;

  /**
   * Equal to AD_PLACE_INTERACTION_CALENDAR_SUCCESS (273).
   */
  public static final int AD_PLACE_INTERACTION_SJCSDZS_CALENDAR_SUCCESS = 273;


  /**
   * Consecutive style numbers 1 to 4; as bare ints they also equal several place and type codes
   * above, for example 2 and AD_TYPE_NATIVE.
   */
  public static final int NATIVE_TYPE_ONE = 1;
  public static final int NATIVE_TYPE_TWO = 2;
  public static final int NATIVE_TYPE_THREE = 3;
  public static final int NATIVE_TYPE_FOUR = 4;

  //短视频解锁广告位
  public static final int SHORT_VIDEO_UNLOCK = 50;

  //本地视频 Banner广告位
  public static final int LOCAL_VIDEO_BANNER = 138;
  //第二屏广告位
  public static final int THE_SECOND_SCREEN_AD = 137;

  /**
   * 311 and 312 repeat the QR guide show and close codes; only 374 and 375 are unique among these
   * four.
   */
  public static final int AD_NEWPEOPLE_DIALOG_SHOW = 311;
  public static final int AD_NEWPEOPLE_DIALOG_CLOSE = 312;
  public static final int AD_NEWPEOPLE_DIALOG_UNLOCK_SHOW = 374;
  public static final int AD_NEWPEOPLE_DIALOG_DISCOUNT_SHOW = 375;

  /**
   * Same value as AD_PLACE_INTERACTION_START (89).
   */
  public static final int AD_LAUNCH_INTERACTION= 89;
  /**
   * These three repeat AD_PLACE_INTERACTION_QR_GUIDE_SHOW2 to SHOW4 (317 to 319).
   */
  public static final int AD_PLACE_NEW_GUIDE_PAGE1_SHOW= 317;
  public static final int AD_PLACE_NEW_GUIDE_PAGE2_SHOW= 318;
  public static final int AD_PLACE_NEW_GUIDE_PAGE3_SHOW= 319;

  /**
   * The L_ codes run without a gap from 23 to 44, then continue with 49, 336 and 337.
   */
  public static final int L_AWARD_WINDOW_NATIVE = 23;
  public static final int L_EXIT_WINDOW_NATIVE = 24;
  public static final int L_ALIPAY_WINDOW_NATIVE = 25;
  public static final int L_WITHDRAWAL_RESULT_WINDOW_ORIGINAL = 26;
  public static final int L_WITHDRAWAL_CHECK_FAILURE_WINDOW_PRIMARY = 27;
  public static final int L_ACCEPT_THE_AWARD_SCREEN = 28;
  public static final int L_EXIT_THE_JACK = 29;
  public static final int L_ALIPAY_JACK_SCREEN = 30;
  public static final int L_INSERT_SCREEN_OF_WITHDRAWAL_RESULT = 31;
  public static final int L_CASH_CHECK_FAILED_SCREEN = 32;
  public static final int L_SWITCH_TAB_JACK = 33;
  public static final int L_CASH_WITHDRAWAL_RECORD_SCREEN = 34;
  public static final int L_SET_THE_JACK_SCREEN = 35;
  public static final int L_DOUBLE_THE_NON_EXCITATION_JACK_SCREEN = 36;
  public static final int L_PLAY_8_JACK_SCREENS = 37;
  public static final int L_ANSWER_8_JACK_SCREENS = 38;
  public static final int L_AUTOMATIC_STIMULATION_FOR_CORRECT_ANSWERS = 39;
  public static final int L_SHORT_VIDEO_STIMULATION = 40;
  public static final int L_PRE_WITHDRAWAL_INCENTIVE = 41;
  public static final int L_POST_WITHDRAWAL_INCENTIVE = 42;
  public static final int L_AUTOMATIC_EXCITATION_FOR_WRONG_ANSWERS = 43;
  public static final int L_DOUBLE_THE_EXCITATION_REAR_JACK_SCREEN = 44;
  /**
   * 49 comes after 46, 47 and 48, which are already used by AD_NEWPEOPLE_REWRAD and the two FRIST_
   * constants.
   */
  public static final int L_SWITCH_TAB_JACK_OLD_USER = 49;
  public static final int L_SPLASH_ONE = 336;
  public static final int L_SPLASH_TWO = 337;


  /**
   * adId and id are independent ints; both default to 0, and toString prints both.
   */
  private int adId;
  private int adPlace;
  /**
   * A list kept apart from the single adPlace int; no code here keeps the two consistent.
   */
  private List<Integer> adPlacement;
  private int adStyle;
  private int adType;
  private int fullScreen;
  private int id;
  private int priorLevel;
  private int requestInterval;
  private int startTime;
  //自定义渲染插屏样式
  private int selfRenderingNativeStyle;
  //自定义渲染插屏，广告标题
  private String selfRenderingNativeTitle;
  //自定义渲染插屏，广告按钮文案
  private String selfRenderingNativeButtonText;
  //自定义渲染插屏，广告按钮样式
  private int selfRenderingNativeButtonDynamic;
  //自定义渲染插屏，按钮引导手势
  private boolean selfRenderingButtonGuideGesture;
  //自定义渲染插屏类型
  private int interstitialType;
  //自定义渲染插屏子类型;
  private int interstitialStyle;
  //每天展示次数
  private int oneDayDisplay;
  /**
   * Each notice text is paired with a boolean flag below, but the class does not link them, so a
   * flag can be true while its text is still null.
   */
  private String motivationVideoSuspendedNoticeText;
  private String motivationVideoNoticeText;
  private boolean motivationVideoNotice;
  private boolean motivationVideoSuspendedNotice;
  //展示次数不限
  private boolean displayUnlimited;


  /**
   * Object.clone never returns null, which matches this annotation.
   */
  @NonNull
  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies every field value into the new object, so the List fields are shared
    // between the original and the copy; Strings are immutable, so sharing them has no effect. The
    // declared CloneNotSupportedException cannot occur because the class implements Cloneable, but
    // callers still have to handle it.
    return super.clone();
  }

  public int getAdCount() {
    return adCount;
  }

  public int getAdId() {
    return adId;
  }

  /**
   * Returns the stored list itself, possibly null; adding to or removing from it changes this
   * record.
   */
  public List<Integer> getAdLocation() {
    return adLocation;
  }

  public int getAdPlace() {
    return adPlace;
  }

  public List<Integer> getAdPlacement() {
    return adPlacement;
  }

  public int getAdStyle() {
    return adStyle;
  }

  public int getAdType() {
    return adType;
  }

  public int getAutoSkipTime() {
    return autoSkipTime;
  }

  public int getCountdownDuration() {
    return countdownDuration;
  }

  public List<Integer> getDisplayCondition() {
    return displayCondition;
  }

  public List<Integer> getDisplayPlace() {
    return displayPlace;
  }

  public int getEndTime() {
    return endTime;
  }

  public int getFullScreen() {
    return fullScreen;
  }

  public int getId() {
    return id;
  }

  public int getInterstitialStyle() {
    return interstitialStyle;
  }

  public int getInterstitialType() {
    return interstitialType;
  }

  public String getMotivationVideoNoticeText() {
    return motivationVideoNoticeText;
  }

  public String getMotivationVideoSuspendedNoticeText() {
    return motivationVideoSuspendedNoticeText;
  }

  public int getOneDayDisplay() {
    return oneDayDisplay;
  }

  public int getPriorLevel() {
    return priorLevel;
  }

  public int getRequestInterval() {
    return requestInterval;
  }

  public int getRequestTimeInterval() {
    return requestTimeInterval;
  }

  public int getSelfRenderingNativeButtonDynamic() {
    return selfRenderingNativeButtonDynamic;
  }

  public String getSelfRenderingNativeButtonText() {
    return selfRenderingNativeButtonText;
  }

  public int getSelfRenderingNativeStyle() {
    return selfRenderingNativeStyle;
  }

  public String getSelfRenderingNativeTitle() {
    return selfRenderingNativeTitle;
  }

  public int getStartTime() {
    return startTime;
  }

  public boolean isDisplayUnlimited() {
    return displayUnlimited;
  }

  public boolean isMotivationVideoNotice() {
    return motivationVideoNotice;
  }

  public boolean isMotivationVideoSuspendedNotice() {
    return motivationVideoSuspendedNotice;
  }

  public boolean isSelfRenderingButtonGuideGesture() {
    return selfRenderingButtonGuideGesture;
  }

  /**
   * Stores any int, with no check against the default of 1.
   */
  public void setAdCount(int adCount) {
    this.adCount = adCount;
  }

  public void setAdId(int adId) {
    this.adId = adId;
  }

  /**
   * Keeps the caller's list reference rather than a copy, so later changes made by the caller show
   * up here and in any clone.
   */
  public void setAdLocation(List<Integer> adLocation) {
    this.adLocation = adLocation;
  }

  public void setAdPlace(int adPlace) {
    this.adPlace = adPlace;
  }

  public void setAdPlacement(List<Integer> adPlacement) {
    this.adPlacement = adPlacement;
  }

  public void setAdStyle(int adStyle) {
    this.adStyle = adStyle;
  }

  public void setAdType(int adType) {
    this.adType = adType;
  }

  public void setAutoSkipTime(int autoSkipTime) {
    this.autoSkipTime = autoSkipTime;
  }

  public void setCountdownDuration(int countdownDuration) {
    this.countdownDuration = countdownDuration;
  }

  public void setDisplayCondition(List<Integer> displayCondition) {
    this.displayCondition = displayCondition;
  }

  public void setDisplayPlace(List<Integer> displayPlace) {
    this.displayPlace = displayPlace;
  }

  /**
   * displayUnlimited and oneDayDisplay are set independently; nothing here makes one override the
   * other.
   */
  public void setDisplayUnlimited(boolean displayUnlimited) {
    this.displayUnlimited = displayUnlimited;
  }

  /**
   * Replaces the default of 24 with no check against startTime.
   */
  public void setEndTime(int endTime) {
    this.endTime = endTime;
  }

  public void setFullScreen(int fullScreen) {
    this.fullScreen = fullScreen;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setInterstitialStyle(int interstitialStyle) {
    this.interstitialStyle = interstitialStyle;
  }

  public void setInterstitialType(int interstitialType) {
    this.interstitialType = interstitialType;
  }

  public void setMotivationVideoNotice(boolean motivationVideoNotice) {
    this.motivationVideoNotice = motivationVideoNotice;
  }

  public void setMotivationVideoNoticeText(String motivationVideoNoticeText) {
    this.motivationVideoNoticeText = motivationVideoNoticeText;
  }

  public void setMotivationVideoSuspendedNotice(boolean motivationVideoSuspendedNotice) {
    this.motivationVideoSuspendedNotice = motivationVideoSuspendedNotice;
  }

  public void setMotivationVideoSuspendedNoticeText(String motivationVideoSuspendedNoticeText) {
    this.motivationVideoSuspendedNoticeText = motivationVideoSuspendedNoticeText;
  }

  /**
   * Taken as given; zero and negative values are not rejected.
   */
  public void setOneDayDisplay(int oneDayDisplay) {
    this.oneDayDisplay = oneDayDisplay;
  }

  public void setPriorLevel(int priorLevel) {
    this.priorLevel = priorLevel;
  }

  public void setRequestInterval(int requestInterval) {
    this.requestInterval = requestInterval;
  }

  public void setRequestTimeInterval(int requestTimeInterval) {
    this.requestTimeInterval = requestTimeInterval;
  }

  public void setSelfRenderingButtonGuideGesture(boolean selfRenderingButtonGuideGesture) {
    this.selfRenderingButtonGuideGesture = selfRenderingButtonGuideGesture;
  }

  public void setSelfRenderingNativeButtonDynamic(int selfRenderingNativeButtonDynamic) {
    this.selfRenderingNativeButtonDynamic = selfRenderingNativeButtonDynamic;
  }

  public void setSelfRenderingNativeButtonText(String selfRenderingNativeButtonText) {
    this.selfRenderingNativeButtonText = selfRenderingNativeButtonText;
  }

  public void setSelfRenderingNativeStyle(int selfRenderingNativeStyle) {
    this.selfRenderingNativeStyle = selfRenderingNativeStyle;
  }

  public void setSelfRenderingNativeTitle(String selfRenderingNativeTitle) {
    this.selfRenderingNativeTitle = selfRenderingNativeTitle;
  }

  public void setStartTime(int startTime) {
    this.startTime = startTime;
  }

  @Override
  public String toString() {
    // Builds the result by concatenating most fields, each preceded by a piece returned by
    // StringResolver.resolve, in a fixed order that differs from declaration order. Null Strings
    // and Lists print as null, and Lists print through their own toString. adLocation,
    // autoSkipTime, countdownDuration, requestInterval and oneDayDisplay are not included, so two
    // records that differ only in those fields print the same.
    return StringResolver.resolve("", "") + id
        + StringResolver.resolve("", "") + priorLevel
        + StringResolver.resolve("", "") + adId + StringResolver.resolve("", "")
        + adPlacement + StringResolver.resolve("", "") + adStyle
        + StringResolver.resolve("", "") + adType
        + StringResolver.resolve("", "") + requestTimeInterval
        + StringResolver.resolve("", "") + displayUnlimited
        + StringResolver.resolve("", "") + fullScreen
        + StringResolver.resolve("", "") + adPlace
        + StringResolver.resolve("", "") + selfRenderingNativeStyle
        + StringResolver.resolve("", "") + selfRenderingNativeTitle + ""
        + StringResolver.resolve("", "")
        + selfRenderingNativeButtonText + ""
        + StringResolver.resolve("", "")
        + selfRenderingNativeButtonDynamic + StringResolver.resolve("", "") + displayPlace
        + StringResolver.resolve("", "")
        + selfRenderingButtonGuideGesture + StringResolver.resolve("", "")
        + interstitialType + StringResolver.resolve("", "") + interstitialStyle
        + StringResolver.resolve("", "") + motivationVideoNotice
        + StringResolver.resolve("", "")
        + motivationVideoSuspendedNotice
        + StringResolver.resolve("", "")
        + motivationVideoSuspendedNoticeText + ""
        + StringResolver.resolve("", "") + motivationVideoNoticeText
        + "" + StringResolver.resolve("", "") + displayCondition
        + StringResolver.resolve("", "") + adCount
        + StringResolver.resolve("", "") + startTime
        + StringResolver.resolve("", "") + endTime + "";
  }
}
