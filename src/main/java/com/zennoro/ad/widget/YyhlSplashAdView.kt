/*
 * Builds a full-screen splash ad from a SelfDevelopAdBean and reports its show, click and close
 * events to an IUUSplashAdListener. bindView clears the container, inflates one of two layouts
 * based on the ad style, and fills the logo, title, copy, rating, big image, action button and
 * optional hand animation from the bean's adMaterial. It then schedules the skip ring's countdown,
 * whose animation end reports an automatic close. It wires click targets from triggerRange and
 * adds the view, and each click calls onAdClick before openView picks the landing action from
 * landingType.
 */
package com.zennoro.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zennoro.ad.R
import com.zennoro.ad.activity.DownloadActivity
import com.zennoro.ad.bean.SelfDevelopAdBean
import com.zennoro.ad.interfaces.IUUSplashAdListener
import com.zennoro.ad.utils.AdLog
import com.zennoro.ad.utils.YyhlColorUtils
import com.zennoro.ad.utils.YyhlOpenUtils
import com.zennoro.ad.utils.YyhlRxUtils
import com.zennoro.ad.utils.dp
import com.zennoro.ad.utils.gone
import com.zennoro.ad.utils.isNotNullAndEmpty
import com.zennoro.ad.utils.setIfNotNullAndEmpty
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import com.zennoro.ad.utils.visible
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * The base YyhlFrameLayout takes its layout from getLayoutId and hands the inflated view to
 * initView, which must run before bindView so the container is found.
 */
class YyhlSplashAdView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    YyhlFrameLayout(mContext, attrs, defStyleAttr) {

    internal val TAG = "YyhlSplashAdView"

    /**
     * This stays null if the layout has no flt_ad_container, and then every bind step that uses it
     * does nothing.
     */
    private var fltAdContainer: FrameLayout? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_ad_root_container
    }

    override fun initView(view: View?) {
        fltAdContainer = findViewById(R.id.flt_ad_container)
        // This makes the inflated root fill the whole view, so the ad covers the screen.
        view?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }


    /**
     * This can be called again for a new ad, because the container is emptied first. A null bean
     * still inflates the default layout, with no content and only the button clickable.
     */
    fun bindView(adBean: SelfDevelopAdBean?, listener: IUUSplashAdListener?) {
        AdLog.d("adshow","mAdBean = $adBean")
        fltAdContainer?.visible()
        // Removing the old views drops the previous ad and its click handlers before the new
        // layout is added.
        fltAdContainer?.removeAllViews()
        val adMaterial = adBean?.adMaterial
        // Only adStyle 3 picks the big-button layout. Any other value, or a missing material, gets
        // the rounded-button layout.
        val layoutId = if (adMaterial?.adStyle == 3) {
            R.layout.layout_splash_ad_circle_big_button
        } else {
            R.layout.layout_splash_ad_circle_radius_button
        }
        // With no parent passed, the XML root's layout attributes are ignored, and FrameLayout's
        // default params (match parent both ways) apply when it is added later.
        val baseAdView = LayoutInflater.from(mContext).inflate(layoutId, null) as ViewGroup?
        val btnSkip: YyhlCircleBarView? = baseAdView?.findViewById(R.id.yyhl_circlebarview_btn_skip)
        val imgAdHead: ImageView? = baseAdView?.findViewById(R.id.img_ad_head)
        val imgAdLogo: ImageView? = baseAdView?.findViewById(R.id.img_ad_logo)
        val tvAdTitle: TextView? = baseAdView?.findViewById(R.id.tv_ad_title)
        val tvAdCopy: TextView? = baseAdView?.findViewById(R.id.tv_ad_copy)
        val rbAdStars: RatingBar? = baseAdView?.findViewById(R.id.rb_ad_stars)
        val tvAdButton: YyhlShapeAnimButton? = baseAdView?.findViewById(R.id.shape_tv_ad_button)
        val pagHandView: PAGView? = baseAdView?.findViewById(R.id.pag_hand_view)

        // The logo is loaded only when there is a URL and the layout has the view, so a layout
        // without a logo skips the request.
        if (adMaterial?.appIconUrl.isNotNullAndEmpty() && imgAdLogo != null) {
            Glide.with(this@YyhlSplashAdView)
                .load(adMaterial?.appIconUrl)
                .placeholder(R.drawable.yyhl_ad_load_error_view)
                .error(R.drawable.yyhl_ad_load_error_view)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(dp(10))
                    )
                )
                .into(imgAdLogo)
        }
        adMaterial?.title.setIfNotNullAndEmpty(tvAdTitle)
        adMaterial?.subtitle.setIfNotNullAndEmpty(tvAdCopy)
        // A missing score shows one star rather than zero.
        rbAdStars?.rating = adMaterial?.recommendScore ?: 1F


        //加载大图
        if (adMaterial?.imageUrl.isNotNullAndEmpty() && imgAdHead != null) {
            Glide.with(this@YyhlSplashAdView)
                .load(adMaterial?.imageUrl)
                .placeholder(R.drawable.yyhl_ad_load_error_view)
                .error(R.drawable.yyhl_ad_load_error_view)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(dp(8))
                    )
                )
                .into(imgAdHead)
        }

        //动态按钮设置
        if (tvAdButton != null) {
            // Each colour comes from YyhlColorUtils.parseColor with the material's string, drawn
            // with a 1 dp stroke.
            tvAdButton.shapeDrawableBuilder
                ?.setSolidColor(YyhlColorUtils.parseColor(adMaterial?.buttonBackgroundColor))
                ?.setStrokeColor(YyhlColorUtils.parseColor(adMaterial?.buttonFrameColor))
                ?.setStrokeWidth(dp(1))?.intoBackground()

            // An empty or missing button text falls back to the fixed label.
            tvAdButton.setText(if (adMaterial?.buttonText.isNotNullAndEmpty()) {
                adBean?.adMaterial?.buttonText
            } else {
                "查看"
            })
            tvAdButton.setButtonTextColor(YyhlColorUtils.parseColor(adMaterial?.buttonTextColor))
            // Only buttonDynamic equal to 1 starts the button animation. Otherwise stop is called,
            // so a reused button does not keep animating.
            if (adMaterial?.buttonDynamic == 1) {
                tvAdButton.start(1, -1)
            } else {
                tvAdButton.stop()
            }
        }

        // The hand animation is loaded from the app assets only when buttonGestureGuide is 1. In
        // every other case the view is hidden.
        if (adMaterial?.buttonGestureGuide == 1 && pagHandView != null) {
            val pagFile = PAGFile.Load(Utils.getApp().assets, "ad_hand_animations.pag")
            pagHandView.visible()
            pagHandView.setComposition(pagFile)
            pagHandView.setRepeatCount(-1)
            // start animation
            pagHandView.play()
        } else {
            pagHandView?.gone()
        }

        //倒计时功能
        btnSkip?.apply {
            // The ring countdown starts only after the delay given by delayDisplayClose, falling
            // back to 10 when it is absent, and then runs countdownCloseDuration seconds.
            YyhlRxUtils.delay(adMaterial?.delayDisplayClose ?: 10L).subscribe {
                AdLog.d(TAG,"查看介质 = "+adMaterial)
                AdLog.d(TAG,"关闭  btnSkip = "+btnSkip)
                AdLog.d(TAG,"关闭  adBean = "+adBean)
                AdLog.d(TAG,"关闭  listener = "+listener)
                this.setStartAngleAndSweepAngle(270f, 360f)
                // With no countdownCloseDuration set, 5 becomes 5 × 1000 = 5000 passed as the
                // duration.
                this.start(duration = ((adMaterial?.countdownCloseDuration
                    ?: 5) * 1000).toLong())
            }
            // The close callback is tied to the skip view's anim, so it depends on that animation
            // existing when bindView runs.
            anim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // Passing false marks this as an automatic close when the animation ends, not a
                // user tap.
                override fun onAnimationEnd(animation: Animation?) {
                    AdLog.i(TAG, "auto  skip btn")
                    listener?.onAdClose(false)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }


        /** ==============================点击事件 start============================== **/
        val onEventAdClick = {
            listener?.onAdClick()
            openView(adBean)
        }
        // Only the highest value present counts. For example, [1, 3] makes the whole container
        // clickable. A non-empty list with none of 1, 2 or 3 sets no click handlers.
        if (adMaterial?.triggerRange?.isNotEmpty() == true) {
            // adBean is smart-cast to non-null here, because a non-empty triggerRange means the
            // material, and so the bean, exists.
            if (adBean.adMaterial?.triggerRange?.contains(3) == true) {
                setOnclickNoRepeat(arrayOf(
                    fltAdContainer,
                    imgAdLogo,
                    tvAdTitle,
                    tvAdCopy,
                    imgAdHead,
                    tvAdButton,
                    pagHandView
                )) {
                    onEventAdClick()
                }
            } else if (adBean.adMaterial?.triggerRange?.contains(2) == true) {
                setOnclickNoRepeat(arrayOf(
                    imgAdLogo,
                    tvAdTitle,
                    tvAdCopy,
                    imgAdHead,
                    tvAdButton,
                    pagHandView
                )) {
                    onEventAdClick()
                }
            } else if (adBean.adMaterial?.triggerRange?.contains(1) == true) {
                // 其他（只有“查看”按钮是按钮，其他都是文本，不可点击）
                setOnclickNoRepeat(arrayOf(
                    tvAdButton
                )) {
                    onEventAdClick()
                }
            }
        } else {
            // With no trigger list at all, only the action button responds to taps.
            setOnclickNoRepeat(arrayOf(
                tvAdButton
            )) {
                onEventAdClick()
            }
        }

        /** ==========================点击事件 end============================== **/
        fltAdContainer?.addView(baseAdView)
        // onAdShow fires right after the view is attached, before the delayed countdown begins.
        listener?.onAdShow()


    }


    /**
     * Landing type 1 or 2 opens landingUrl, and 3 starts DownloadActivity with the bean. Any other
     * type, or a null bean, does nothing.
     */
    fun openView(bean: SelfDevelopAdBean?) {
        try {
            when (bean?.adMaterial?.landingType) {
                // Type 1 returns quietly when there is no URL.
                1 -> if (bean?.adMaterial?.landingUrl == null) {
                    return
                } else {
                    YyhlOpenUtils.openUrl(mContext, bean?.adMaterial?.landingUrl!!)
                }
                // Type 2 asserts the URL is non-null. A null URL throws, and the catch below logs
                // the message instead of crashing.
                2 -> YyhlOpenUtils.openUrl(mContext, bean?.adMaterial?.landingUrl!!)

                3 -> DownloadActivity.start(bean)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
    }
}
