/*
 * Holds one user's account record as a mutable, serializable data class, and builds its text form
 * by joining every property in declaration order, each after a prefix from StringResolver.resolve.
 */
package com.peltenia.video.data.model.bean

import strings.StringResolver

import java.io.Serializable

/**
 * String properties are nullable and default to empty strings, id to 0 and isNewUser to false, so
 * a no-argument instance is possible; all properties are var, so mutating one changes the
 * generated hashCode.
 */
data class UserInfoVo22(
    var account: String? = "",
    var createTime: String? = "",
    var currentAppVersion: String? = "",
    var currentChannel: String? = "",
    var currentImei: String? = "",
    var currentIp: String? = "",
    var email: String? = "",
    var headImageUrl: String? = "",
    var id: Int = 0,
    var nickName: String? = "",
    var password: String? = "",
    var phone: String? = "",
    var phoneCode: String? = "",
    var registerAppVersion: String? = "",
    var registerChannel: String? = "",
    var registerImei: String? = "",
    var registerIp: String? = "",
    var salt: String? = "",
    var state: String? = "",
    var token: String? = "",
    var updateTime: String? = "",
    var isNewUser: Boolean = false
    ) : Serializable {
    /**
     * Replaces the data class's generated toString, so only this method decides the output format.
     */
    override fun toString(): String {
        // Concatenation writes a null property as the text null instead of failing, and appends id
        // and isNewUser through their own string forms, so id 0 becomes 0.
        return StringResolver.resolve("", "") + account +
            StringResolver.resolve("", "") + createTime +
            StringResolver.resolve("", "") + currentAppVersion +
            StringResolver.resolve("", "") + currentChannel +
            StringResolver.resolve("", "") + currentImei +
            StringResolver.resolve("", "") + currentIp +
            StringResolver.resolve("", "") + email +
            StringResolver.resolve("", "") + headImageUrl +
            StringResolver.resolve("", "") + id +
            StringResolver.resolve("", "") + nickName +
            StringResolver.resolve("", "") + password +
            StringResolver.resolve("", "") + phone +
            StringResolver.resolve("", "") + phoneCode +
            StringResolver.resolve("", "") + registerAppVersion +
            StringResolver.resolve("", "") + registerChannel +
            StringResolver.resolve("", "") + registerImei +
            StringResolver.resolve("", "") + registerIp +
            StringResolver.resolve("", "") + salt +
            StringResolver.resolve("", "") + state +
            StringResolver.resolve("", "") + token +
            StringResolver.resolve("", "") + updateTime +
            StringResolver.resolve("", "") + isNewUser + ""
    }
}
