package com.peltenia.video.utils

/**
 * Names of the behaviour events the app reports through ReportManager.
 */
object ConstantKeys {
    /**
     * These strings are the event names as reported; renaming one moves its reports under a new
     * name.
     */
    const val LOGIN_DIALOG_EVENT = "login_dialog_home_press"
    const val COMPLAINT_BACK = "complaint_back"
    const val COMPLAINT_CLOSE = "complaint_close"
    const val COMPLAINT_SUBMIT_INVALID = "complaint_submit_invalid"
    const val SUGGESTION_SUBMIT_SUCCESS = "suggestion_submit_success"
    const val SUGGESTION_SUBMIT_FAIL = "suggestion_submit_fail"
}
