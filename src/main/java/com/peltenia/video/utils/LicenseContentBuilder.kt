/*
 * Builds the consent dialog's text as one SpannableStringBuilder: fixed text with the app name,
 * then two clickable labels, each opening WebActivity with a title and a url extra. The spans
 * react to taps only if the TextView showing the text uses a link movement method.
 */
package com.peltenia.video.utils

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.peltenia.video.ui.activity.WebActivity
import com.zalsarel.lxyzs.R

/**
 * Text of the privacy/user-licence consent dialog, with the user agreement and the privacy policy
 * as links that open in WebActivity (the same pages the settings screen opens).
 */
class LicenseContentBuilder(private val context: Context) {

    /**
     * Order matters here. Each link's span range comes from the builder's length at the moment it
     * is appended, so text appended before and after it stays unlinked.
     */
    fun build(): CharSequence {
        val appName = context.getString(R.string.app_name)
        val text = SpannableStringBuilder()
        text.append("欢迎使用").append(appName).append("！我们依据相关法律法规制定了")
        appendLink(text, "《用户协议》", "用户协议", USER_AGREEMENT_URL)
        text.append("和")
        appendLink(text, "《隐私政策》", "隐私政策", PRIVACY_POLICY_URL)
        text.append("，请您在点击同意之前仔细阅读并充分理解相关条款。点击“同意”即表示您已阅读并同意上述协议。")
        return text
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, title: String, url: String) {
        // start is the length before the label, so the span covers exactly the label.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later appended at either edge out of the link.
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                // The title passed is the label without its book-title brackets.
                intent.putExtra("title", title)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        private const val USER_AGREEMENT_URL =
            "http://privacy.example/app_h5/TVRreFlXRT0=.html+?app=lxyzs&template=AI_User_Agreement"
        private const val PRIVACY_POLICY_URL =
            "http://privacy.example/app_h5/TVRreFlUaz0=.html+?app=lxyzs&template=Privacy"
    }
}
