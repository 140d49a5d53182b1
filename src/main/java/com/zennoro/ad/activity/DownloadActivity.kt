/*
 * Shows a download detail screen for a self-developed ad. It is launched with an ad bean in the
 * "insert_type" extra and fills the icon, score, stars, title, subtitle, developer, size and
 * version views from the bean's adMaterial. It wires the progress button, registration text,
 * privacy text and close icon to listener objects. An ApkDownloader built for this activity is
 * handed to the progress button's listener together with the button. openWebPage opens a URL in
 * YyhlNewWebViewActivity.
 */
package com.zennoro.ad.activity

import ad.sdk.internal.listener.JsonUtil
import ad.sdk.internal.listener.PrivacyClickListener
import ad.sdk.internal.listener.ProgressButtonListener
import ad.sdk.internal.listener.RegistrationClickListener
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.zennoro.ad.R
import com.zennoro.ad.bean.SelfDevelopAdBean
import com.zennoro.ad.utils.ApkDownloader
import com.zennoro.ad.widget.ProgressButton

class DownloadActivity : AppCompatActivity() {

    companion object {
        /**
         * Starts from the application context rather than an Activity, which is why
         * FLAG_ACTIVITY_NEW_TASK is needed; the bean travels as a Serializable extra under
         * "insert_type", and a null bean is passed through as is.
         */
        fun start(adBean: SelfDevelopAdBean?) {
            val intent = Intent(Utils.getApp(), DownloadActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("insert_type", adBean)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp()?.startActivity(intent)
        }
    }
    //<editor-fold desc="初始化参数区">
    /**
     * 广告数据
     */
    private var adBean: SelfDevelopAdBean? = null

    //</editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Suppresses the enter transition, matching the FLAG_ACTIVITY_NO_ANIMATION set in start().
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_download)
        // A missing "insert_type" extra leaves adBean null; the cast still throws if the extra
        // is not a SelfDevelopAdBean, so every caller must launch through start().
        adBean = intent.getSerializableExtra("insert_type") as SelfDevelopAdBean?
        val adDownload = ApkDownloader(this)
        // The views looked up as nullable are only filled when the layout contains them; the three
        // non-null lookups below must exist in activity_download or the listener calls throw.
        val imgAdLogo = findViewById<ImageView?>(R.id.img_ad_logo)
        val adScore = findViewById<TextView?>(R.id.ad_score)
        val rbAdStars = findViewById<RatingBar?>(R.id.rb_ad_stars)
        val tvAdTitle = findViewById<TextView?>(R.id.tv_ad_title)
        val tvAdCopy = findViewById<TextView?>(R.id.tv_ad_copy)
        val developerMainBody = findViewById<TextView?>(R.id.developer_main_body)
        val adSize = findViewById<TextView?>(R.id.ad_size)
        val imgClose = findViewById<ImageView?>(R.id.img_ad_close)
        val adVersion = findViewById<TextView?>(R.id.ad_version)
        val privacyPolicy = findViewById<TextView>(R.id.privacy_policy)
        val registration = findViewById<TextView>(R.id.registration)
        val progressButton = findViewById<ProgressButton>(R.id.progressButton)

        // The progress button's clicks go to a listener given this activity, the downloader and
        // the button itself.
        progressButton.setOnProgressButtonClickListener(ProgressButtonListener(this, adDownload, progressButton))
        registration.setOnClickListener(RegistrationClickListener(this))
        privacyPolicy.setOnClickListener(PrivacyClickListener(this))

        if (imgAdLogo != null) {
            Glide.with(this)
                .load(adBean?.adMaterial?.appIconUrl)
                .into(imgAdLogo)
        }

        if (adScore != null) {
            adScore.text = adBean?.adMaterial?.recommendScore.toString()
        }
        if (rbAdStars != null) {
            // A null adBean, adMaterial or recommendScore falls back to a single star.
            rbAdStars.rating = adBean?.adMaterial?.recommendScore ?: 1f
        }
        if (tvAdTitle != null) {
            tvAdTitle.text = adBean?.adMaterial?.title
        }
        if (tvAdCopy != null) {
            tvAdCopy.text = adBean?.adMaterial?.subtitle
        }
        if (developerMainBody != null) {
            developerMainBody.text = adBean?.adMaterial?.developerMainBody
        }
        if (adSize != null) {
            // apkSize is divided by 1024 before the "MB" suffix, so a value of 20480 shows as
            // "20MB"; integer division drops any remainder, and a null apkSize leaves it empty.
            adSize.text = adBean?.adMaterial?.apkSize?.let { (it / 1024).toString() + "MB" }
        }

        if (adVersion != null) {
            adVersion.text = adBean?.adMaterial?.versionName
        }
        // The close icon's click is handled by a JsonUtil instance given this activity.
        if (imgClose != null) {
            imgClose.setOnClickListener(
                JsonUtil(
                    this
                )
            )
        }
    }

    /**
     * Opens url in YyhlNewWebViewActivity by passing it under the "REQUEST_URL" extra, in a new
     * task because of FLAG_ACTIVITY_NEW_TASK.
     */
    fun openWebPage(url: String) {
        val intent = Intent(this, YyhlNewWebViewActivity::class.java)
        intent.putExtra("REQUEST_URL", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


}
