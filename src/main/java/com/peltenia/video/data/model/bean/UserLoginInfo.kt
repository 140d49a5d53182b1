/*
 * Serializable data class holding a user's login streak, cash and yuan bao counts, level, answer
 * tallies and a cut-off time; toString joins each field, in declaration order, with text from
 * StringResolver.
 */
package com.peltenia.video.data.model.bean

import strings.StringResolver
import java.io.Serializable

/**
 * userTotalAnswer and userRightAnswer have no defaults, so callers must pass them; a null
 * userInfoVo prints as null.
 */
data class UserLoginInfo(
    val userContinuationLoginDay: Int = 0,
    val userHaveCashNum: Int = 0,
    val userHaveYuanBaoNum: Int = 0,
    var userInfoVo: UserInfoVo22? = null,
    var userLevel: Int = 0,
    var userTotalAnswer: Int,
    var userRightAnswer: Int,
    var userRightAnswerDay: Int = 0,
    var cutOffTime: Long = 0
):Serializable {
    override fun toString(): String {
        return StringResolver.resolve("", "") + userContinuationLoginDay + StringResolver.resolve("", "") + userHaveCashNum + StringResolver.resolve("", "") + userHaveYuanBaoNum + StringResolver.resolve("", "") + userInfoVo + StringResolver.resolve("", "") + userLevel + StringResolver.resolve("", "") + userTotalAnswer + StringResolver.resolve("", "") + userRightAnswer + StringResolver.resolve("", "") + userRightAnswerDay + StringResolver.resolve("", "") + cutOffTime + ""
    }
}
