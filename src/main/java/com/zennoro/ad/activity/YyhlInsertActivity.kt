/*
 * Shows a self-rendered interstitial ad, choosing layout, image corner radius, button look,
 * gesture animation and clickable area from the adMaterial of the bean in the "insert_type" extra.
 * Callers set the static adListener before launching. onCreate reports onAdShow after binding,
 * clicks go through handleAdClick and report onAdClick, and the close icon or back key reports
 * onAdClose(true) and finishes. handleAdClick opens the landing URL or starts DownloadActivity
 * with the same bean, depending on landingType.
 */
package com.zennoro.ad.activity

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.shape.layout.ShapeConstraintLayout
import com.zennoro.ad.R
import com.zennoro.ad.bean.SelfDevelopAdBean
import com.zennoro.ad.interfaces.IUUInteractionAdListener
import com.zennoro.ad.utils.YyhlColorUtils
import com.zennoro.ad.utils.YyhlOpenUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.zennoro.ad.utils.dp
import com.zennoro.ad.utils.gone
import com.zennoro.ad.utils.isNotNullAndEmpty
import com.zennoro.ad.utils.setIfNotNullAndEmpty
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import com.zennoro.ad.utils.visible
import com.zennoro.ad.widget.YyhlShapeAnimButton
import com.bumptech.glide.load.MultiTransformation
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 自渲染插屏广告
 */
class YyhlInsertActivity : AppCompatActivity() {

    companion object {
        /**
         * Lives in the companion, so one listener is shared by every instance until onDestroy sets
         * it to null.
         */
        var adListener: IUUInteractionAdListener? = null
    }

    private var logTag = "YyhlInsertActivity"
    //<editor-fold desc="外部初始化参数区">
    private var adBean: SelfDevelopAdBean? = null
    /**
     * Default rounding for the head image; adStyle 9 and 10 raise it to dp(10).
     */
    private var cornerRadius:Int= dp(1)
    //</editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws when the extra is missing or of another type, so the activity
        // must be started with a SelfDevelopAdBean.
        adBean = intent.getSerializableExtra("insert_type") as SelfDevelopAdBean
        // Any adStyle other than 9, 10 or 11, or none, keeps the half-round big-button layout; for
        // example adStyle 11 picks the half-round radius button but leaves cornerRadius at dp(1).
        var layoutId:Int = R.layout.layout_insert_ad_half_round_big_button
        Log.i(logTag, "当前adStyle:${adBean?.adMaterial?.adStyle}")
        if (adBean?.adMaterial?.adStyle != null){
            when(adBean?.adMaterial?.adStyle){
                //10-全圆角大按钮
                10->{
                    layoutId = R.layout.layout_insert_ad_all_round_big_button
                }
                //9-全圆角按钮
                9->{
                    layoutId =R.layout.layout_insert_ad_all_round_radius_button
                }
                //11-半圆角按钮
                11->{
                    layoutId =R.layout.layout_insert_ad_half_round_radius_button
                }
            }
            if (adBean?.adMaterial?.adStyle == 9){
                cornerRadius = dp(10)
            }else if (adBean?.adMaterial?.adStyle == 10){
                cornerRadius = dp(10)
            }

        }
        // Lookups go through the inflated root and are nullable, and each use below either checks
        // the view or passes it on as nullable.
        val inflate = LayoutInflater.from(this).inflate(layoutId, null)
        setContentView(inflate)
        val imgAdLogo = inflate?.findViewById<ImageView?>(R.id.img_ad_logo)
        val tvAdTitle = inflate?.findViewById<TextView?>(R.id.tv_ad_title)
        val tvAdCopy = inflate?.findViewById<TextView?>(R.id.tv_ad_copy)
        val rbAdStars = inflate?.findViewById<RatingBar?>(R.id.rb_ad_stars)
        val imgAdHead = inflate?.findViewById<ImageView?>(R.id.img_ad_head)
        val tvAdButton = inflate?.findViewById<YyhlShapeAnimButton?>(R.id.shape_tv_ad_button)
        val pagHandView = inflate?.findViewById<PAGView?>(R.id.pag_hand_view)
        val imgAdClose = inflate?.findViewById<ImageView?>(R.id.img_ad_close)
        val adView = inflate?.findViewById<ShapeConstraintLayout?>(R.id.ad_view)

        if (imgAdLogo != null) {
            val adLogo = adBean?.adMaterial?.appIconUrl
            // The logo is only loaded when the URL is non-empty, with the error drawable as both
            // placeholder and fallback, center-cropped and rounded by dp(8).
            if (adLogo.isNotNullAndEmpty())
                Glide.with(this)
                    .load(adLogo)
                    .placeholder(R.drawable.yyhl_ad_load_error_view)
                    .error(R.drawable.yyhl_ad_load_error_view)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp(8))))
                    .into(imgAdLogo)
        }
        val title = adBean?.adMaterial?.title
        title.setIfNotNullAndEmpty(tvAdTitle)

        val adCopy = adBean?.adMaterial?.subtitle
        adCopy.setIfNotNullAndEmpty(tvAdCopy)

        if (rbAdStars != null) {
            rbAdStars.rating = adBean?.adMaterial?.recommendScore ?: 1f
        }

        if (imgAdHead != null) {
            val imgUrl=adBean?.adMaterial?.imageUrl
            if(imgUrl.isNotNullAndEmpty())
                Glide.with(this)
                    .load(imgUrl)
                    .placeholder(R.drawable.yyhl_ad_load_error_view)
                    .error(R.drawable.yyhl_ad_load_error_view)
                    .transform(MultiTransformation(FitCenter(), RoundedCorners(cornerRadius)))
                    .into(imgAdHead)
        }
        if (tvAdButton != null) {
            val shapeDrawableBuilder = tvAdButton.shapeDrawableBuilder
            val backgroundColor = adBean?.adMaterial?.buttonBackgroundColor
            val frameColor = adBean?.adMaterial?.buttonFrameColor
            // The parsed background and frame colors and dp(1) are passed through the builder
            // chain; the safe calls skip the chain when the builder is null.
            shapeDrawableBuilder
                ?.m(YyhlColorUtils.parseColor( backgroundColor))
                ?.n(YyhlColorUtils.parseColor( frameColor))
                ?.o(dp(1))
                ?.e()
            val buttonText = adBean?.adMaterial?.buttonText?:"查看"
            tvAdButton.setText(buttonText)
            val buttonTextColor = adBean?.adMaterial?.buttonTextColor
            tvAdButton.setButtonTextColor( YyhlColorUtils.parseColor(buttonTextColor))
            val buttonDynamic = adBean?.adMaterial?.buttonDynamic
            // Only buttonDynamic 1 starts the button animation; any other value, including null,
            // stops it.
            if (buttonDynamic==1){
                tvAdButton.start(1, -1)
            }else{
                tvAdButton.stop()
            }

        }
        val buttonGestureGuide = adBean?.adMaterial?.buttonGestureGuide


        // The hand animation from the assets file plays only when buttonGestureGuide is 1;
        // otherwise the view is hidden.
        if (buttonGestureGuide ==1&&pagHandView!=null){
            val PAGFile =
                PAGFile.Load(Utils.getApp().assets, "ad_hand_animations.pag")
            pagHandView.visible()
            pagHandView.composition = PAGFile
            pagHandView.repeatCount = -1
            pagHandView.play()
        }else{
            if (pagHandView!=null){
                pagHandView.gone()
            }
        }

        if (imgAdClose != null) {
            imgAdClose.clickNoRepeat{
                handleCloseAd()
            }
        }
        var jumpUrl = adBean?.adMaterial?.landingUrl
        val triggerRange = adBean?.adMaterial?.triggerRange
        // Only one click target is wired: range 3 (whole ad view) wins over 2 (head image), which
        // wins over 1 (button), so [1, 2] makes only the image clickable. A null or empty range
        // falls back to the button, while a non-empty range holding none of 1 to 3 leaves no click
        // target.
        if (adBean != null&&triggerRange!=null&& triggerRange.isNotEmpty()) {
            if (adBean?.adMaterial?.triggerRange?.contains(3) == true) {
                setOnclickNoRepeat(adView) { handleAdClick(jumpUrl) }
            }else if(adBean?.adMaterial?.triggerRange?.contains(2) == true){
                setOnclickNoRepeat(imgAdHead) { handleAdClick(jumpUrl) }
            }else if (adBean?.adMaterial?.triggerRange?.contains(1) == true){
                setOnclickNoRepeat(tvAdButton) { handleAdClick(jumpUrl) }
            }
        }else{
            setOnclickNoRepeat(tvAdButton) { handleAdClick(jumpUrl) }
        }
        adListener?.onAdShow()
    }

    /**
     * Shared by the close icon and the back key; the listener hears onAdClose before finish().
     */
    private fun handleCloseAd() {
        adListener?.onAdClose(true)
        // 关闭当前页面
        finish()
    }

    /**
     * onAdClick fires before landingType is checked, so it is reported even when nothing opens:
     * types 1 and 2 open jumpUrl unless it is null, 3 starts DownloadActivity with this bean, and
     * any other value does nothing.
     */
    fun handleAdClick(jumpUrl: String?) {
        adListener?.onAdClick()
        when(adBean?.adMaterial?.landingType){
            1,2->{
                if (jumpUrl==null) return
                YyhlOpenUtils.openUrl(this,jumpUrl)
            }
            3->{
                DownloadActivity.start(adBean)
            }
            else->{
                return
            }
        }

    }
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back is handled on release only, and returning true keeps the default back handling from
        // also running for that event.
        if ((event.keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) { //监控/拦截/屏蔽返回键
            handleCloseAd()
            return true
        }
        return super.dispatchKeyEvent(event)
    }
    override fun onDestroy() {
        super.onDestroy()
        if (adListener != null) {
            adListener = null
        }
    }
}
