/*
 * Shows one SelfDevelopAdBean as a native ad inside a container that initView looks up. bindView
 * first clears out the previous ad, then picks a layout from adMaterial.adStyle and fills in its
 * views. It then sets the close and click handlers according to triggerRange, and only after that
 * adds the view and calls listener.onAdShow. A click calls listener.onAdClick and then openView,
 * which uses landingType to choose between opening a URL and starting DownloadActivity.
 */
package com.zennoro.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennoro.ad.R
import com.zennoro.ad.activity.DownloadActivity
import com.zennoro.ad.bean.SelfDevelopAdBean
import com.zennoro.ad.interfaces.IUUNativeAdListener
import com.zennoro.ad.utils.AdLog
import com.zennoro.ad.utils.YyhlColorUtils
import com.zennoro.ad.utils.YyhlOpenUtils
import com.zennoro.ad.utils.dp
import com.zennoro.ad.utils.gone
import com.zennoro.ad.utils.isNotNullAndEmpty
import com.zennoro.ad.utils.setIfNotNullAndEmpty
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import com.zennoro.ad.utils.visible
import org.libpag.PAGFile
import org.libpag.PAGView

class YyhlNativeAdView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    YyhlFrameLayout(mContext, attrs, defStyle) {

    /**
     * Stays null until initView assigns it. Every use goes through ?., so until then bindView
     * leaves the container untouched.
     */
    private var fltAdContainer: FrameLayout? = null

    override fun getLayoutId(): Int = R.layout.layout_ad_root_container

    override fun initView(view: View) {
        fltAdContainer = findViewById(R.id.flt_ad_container)
    }

    fun bindView(bean: SelfDevelopAdBean?, listener: IUUNativeAdListener?) {
        AdLog.d("adshow", "mAdBean = $bean")
        // The old ad's button and hand animations are stopped before removeAllViews detaches them.
        // The container's click listener is also cleared, because trigger range 3 puts a click on
        // the container itself, and it would otherwise carry over into the next bind.
        fltAdContainer?.visible()
        fltAdContainer?.findViewById<YyhlShapeAnimButton>(R.id.shape_tv_ad_button)?.stop()
        fltAdContainer?.findViewById<PAGView>(R.id.pag_hand_view)?.stop()
        fltAdContainer?.removeAllViews()
        fltAdContainer?.setOnClickListener(null)
        fltAdContainer?.isClickable = false
        val adStyle = bean?.adMaterial?.adStyle
        // Styles 1, 2, 3, 8 and any other value share the same layout. Only 4 to 7 get their own.
        val layoutID = when (adStyle) {
            1->R.layout.layout_native_ad_left_img_right_text
            2,3->R.layout.layout_native_ad_left_img_right_text
            4-> R.layout.layout_native_ad_top_img_bottom_text_big_button
            5-> R.layout.layout_native_ad_top_img_bottom_text_small_button
            6-> R.layout.layout_native_ad_big_img_big_button
            7-> R.layout.layout_native_ad_text_float
            8-> R.layout.layout_native_ad_left_img_right_text
            else -> R.layout.layout_native_ad_left_img_right_text
        }
        // The chosen layout may not contain every id below, so each lookup can return null, and
        // each later use checks for that first.
        val adView = LayoutInflater.from(mContext).inflate(layoutID, null) as ViewGroup?
        val imgAdLogo = adView?.findViewById<ImageView>(R.id.img_ad_logo)
        val tvAdTitle = adView?.findViewById<TextView>(R.id.tv_ad_title)
        val tvAdCopy = adView?.findViewById<TextView>(R.id.tv_ad_copy)
        val rbAdStars = adView?.findViewById<RatingBar>(R.id.rb_ad_stars)
        val imgAdHead = adView?.findViewById<ImageView>(R.id.img_ad_head)
        val tvAdButton = adView?.findViewById<YyhlShapeAnimButton>(R.id.shape_tv_ad_button)
        val pagHandView = adView?.findViewById<PAGView>(R.id.pag_hand_view)
        val imgAdClose = adView?.findViewById<ImageView>(R.id.img_ad_close)
        if (bean?.adMaterial?.appIconUrl.isNotNullAndEmpty() && imgAdLogo != null) {
            Glide.with(this).load(bean?.adMaterial?.appIconUrl)
                .error(R.drawable.yyhl_ad_load_error_view)
                .placeholder(R.drawable.yyhl_ad_load_error_view)
                .transform(CenterCrop(), RoundedCorners(dp(5)))
                .into(imgAdLogo)
        }
        // Each text view keeps whatever text the layout gives it unless the material supplies a
        // non-empty value.
        bean?.adMaterial?.title.setIfNotNullAndEmpty(tvAdTitle)
        bean?.adMaterial?.subtitle.setIfNotNullAndEmpty(tvAdCopy)

        // A missing score shows as one star's worth (1f) rather than zero.
        rbAdStars?.rating = bean?.adMaterial?.recommendScore ?: 1f
        // Style 8 rounds the head image by 3dp. For example, style 4 gets 8dp, as does a null
        // style.
        val radius = if (adStyle == 8) dp(3) else dp(8)
        if (bean?.adMaterial?.imageUrl.isNotNullAndEmpty() && imgAdHead != null) {
            Glide.with(this).load(bean?.adMaterial?.imageUrl)
                .error(R.drawable.yyhl_ad_load_error_view)
                .placeholder(R.drawable.yyhl_ad_load_error_view)
                .transform(FitCenter(), RoundedCorners(radius))
                .into(imgAdHead)
        }
        // The fill, stroke and text colours all come from the material strings. The stroke width
        // is fixed at 1dp.
        if (tvAdButton != null) {
            tvAdButton.shapeDrawableBuilder
                ?.setSolidColor(YyhlColorUtils.parseColor(bean?.adMaterial?.buttonBackgroundColor))
                ?.setStrokeColor(YyhlColorUtils.parseColor(bean?.adMaterial?.buttonFrameColor))
                ?.setStrokeWidth(dp(1))
                ?.into()
            // When buttonText is null, a fixed default label is used instead.
            tvAdButton.setText(bean?.adMaterial?.buttonText ?: "查看")
            tvAdButton.setButtonTextColor(YyhlColorUtils.parseColor(bean?.adMaterial?.buttonTextColor))
            // The button animates only when buttonDynamic is exactly 1. Null or any other value
            // stops it.
            if (bean?.adMaterial?.buttonDynamic != 1) tvAdButton.stop() else tvAdButton.start(1, -1)
        }
        // The hand animation is shown and played only when buttonGestureGuide is 1 and the layout
        // has the view. Otherwise the view is hidden, so it never shows stale content.
        if (bean?.adMaterial?.buttonGestureGuide == 1 && pagHandView != null) {
            val composition = PAGFile.Load(Utils.getApp().assets, "ad_hand_animations.pag")
            pagHandView.visible()
            pagHandView.setComposition(composition)
            pagHandView.repeatCount = -1
            pagHandView.play()
        } else {
            pagHandView?.gone()
        }
        // Closing reports onAdClose(false) and does nothing to the views itself.
        setOnclickNoRepeat(imgAdClose) {
            listener?.onAdClose(false)
        }
        //最后处理点击事件
        val onClick = {
            listener?.onAdClick()
            openView(bean)
        }
        // A null or empty triggerRange falls back to the button alone.
        if (bean?.adMaterial?.triggerRange.isNullOrEmpty()) {
            setOnclickNoRepeat(tvAdButton) {
                onClick()
            }
        } else {
            // Values are checked in the order 3, 2, 1, and the first match wins. So [2, 3] behaves
            // like 3, which also makes the container clickable. A non-empty list holding none of
            // these values attaches no click handler at all.
            if (bean?.adMaterial?.triggerRange?.contains(3) == true) {
                setOnclickNoRepeat(
                    fltAdContainer,
                    imgAdLogo,
                    tvAdTitle,
                    tvAdCopy,
                    imgAdHead,
                    tvAdButton,
                    pagHandView,
                ) {
                    onClick()
                }
            } else if (bean?.adMaterial?.triggerRange?.contains(2) == true) {
                setOnclickNoRepeat(
                    imgAdLogo,
                    tvAdTitle,
                    tvAdCopy,
                    imgAdHead,
                    tvAdButton,
                    pagHandView,
                ) {
                    onClick()
                }
            } else if (bean?.adMaterial?.triggerRange?.contains(1) == true) {
                setOnclickNoRepeat(tvAdButton) {
                    onClick()
                }
            }
        }
        // The view is attached only after all handlers are set. onAdShow fires right after it is
        // added to the container.
        fltAdContainer?.addView(adView)
        listener?.onAdShow()
    }

    /*
     * 点击打开跳转落地页 * */
    fun openView(bean: SelfDevelopAdBean?) {
        // Both values are read before the type is checked. Type 3 ignores landingUrl.
        val landingType = bean?.adMaterial?.landingType
        val landingUrl = bean?.adMaterial?.landingUrl
        // Unknown or null landingType does nothing. Types 1 and 2 return quietly on a null URL.
        when (landingType) {
            1 -> {
                landingUrl ?: return
                YyhlOpenUtils.openUrl(mContext, landingUrl)
            }

            // Type 2 opens the URL the same way as type 1, with the null check written as let.
            2 -> landingUrl?.let { YyhlOpenUtils.openUrl(mContext, it) }
            3 -> {
                // The whole bean is passed on, including when landingUrl is null.
                DownloadActivity.start(bean)
            }
        }
    }


}
