/*
 * Shows a history screen as a ViewPager of fragments with a tab strip above it, a manage/cancel
 * toggle, and an ad shown on open. initView fills mTabList first, then initFragment builds the
 * fragment list and adapter, then initIndicator2 binds the tab strip to the pager; mTabList must
 * be set before these steps because the adapter count, offscreen limit and every tab title read
 * it. mIsManager is shared state: the manage and cancel taps set it, and the title views read it
 * to refuse page switches while managing. The page currently shown receives showManage and
 * closeManage through WPHistoryInterface.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.zalsarel.deepspeekznai.bean.WPHistoryInterface
import com.zalsarel.deepspeekznai.model.WrittingViewModel
import com.zalsarel.deepspeekznai.ui.fragment.WrittingHistoryFragment
import com.zalsarel.lxyzs.R
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.databinding.ActivityWrittingImageBinding
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper
import app.util.DensityUtil
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class WPHistoryActivity  : BaseActivity1<WrittingViewModel, ActivityWrittingImageBinding>() {

    companion object{

        const val TAG="WPHistoryActivity"

        /**
         * Starts the screen with an empty Bundle of extras, so nothing is passed in.
         */
        fun start(context: Context){
            val intent= Intent(context, WPHistoryActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * True from a manage tap until a cancel tap; while it is true, tab clicks show a toast instead
     * of changing the page.
     */
    var mIsManager = false
    /**
     * Backs MyPagerAdapter's getItem, but the page count comes from mTabList, so the two sizes can
     * differ.
     */
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private var pagerAdapter: MyPagerAdapter? = null
    /**
     * Stays null until initView fills it; the indicator adapters dereference it with !!, so they
     * must not be built before that.
     */
    var mTabList: ArrayList<String>? = null
    /**
     * 初始化Fragment
     */
    fun initFragment() {
        try {
            // Clearing first keeps repeated calls from growing the list beyond one fragment.
            mFragmentList.clear()
            mFragmentList.add(WrittingHistoryFragment())
            pagerAdapter?.notifyDataSetChanged()
            pagerAdapter = null
            pagerAdapter = MyPagerAdapter(supportFragmentManager)
            // With the single tab this gives 1; ViewPager treats any value below 1 as 1, so an
            // empty or null list still keeps one neighbour.
            mViewBind.viewPager.offscreenPageLimit = mTabList?.size ?: 0
            mViewBind.viewPager.adapter = pagerAdapter
            // Each call registers one more listener, and these callbacks only log.
            mViewBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    YLog.i(TAG, "onPageScrolled position:$position")
                }

                override fun onPageSelected(position: Int) {
                    try {
                        YLog.i(TAG, "onPageSelected position:$position")
                        mFragmentList.size
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    YLog.i(TAG, "onPageScrollStateChanged state:$state")
                }
            })
            // Runs after the adapter is set, because ViewPagerHelper.bind attaches the strip to
            // the pager's page events.
            initIndicator2()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 初始化顶部指示器
     */
    fun initIndicator() {
        try {
            val magicIndicator = mViewBind.tabIndicator
            val commonNavigator = CommonNavigator(this)
            // Adjust mode spreads the titles evenly across the strip's width instead of letting it
            // scroll.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return mTabList!!.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val commonPagerTitleView = SimplePagerTitleView(context)

                    //设置标签item文字
                    val title = mTabList!![index]
                    val spanTitle = SpannableString(title)
                    commonPagerTitleView.text = title
                    commonPagerTitleView.textSize = 16f

                    //设置标签item颜色与点击事件
                    commonPagerTitleView.setNormalColor(Color.parseColor("#b3000000"))
                    commonPagerTitleView.setSelectedColor(Color.parseColor("#000000"))
                    // Changes the page only outside manage mode, so the manage state always stays
                    // tied to one page.
                    commonPagerTitleView.setOnClickListener {
                        if (!mIsManager) {
                            mViewBind.viewPager.currentItem = index
                        } else {
                            ToastUtils.showShort("管理页面中，不能切换")
                        }
                    }
                    return commonPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.setColors(Color.parseColor("#000000"))
                    // MODE_EXACTLY draws the line at this fixed width, 24 dp converted to pixels,
                    // not at the title's width.
                    indicator.lineWidth = DensityUtil.dpToPx(24f).toFloat()
                    return indicator
                }
            }
            magicIndicator.navigator = commonNavigator
            ViewPagerHelper.bind(magicIndicator, mViewBind.viewPager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化顶部指示器
     */
    fun initIndicator2() {
        try {
            val magicIndicator = mViewBind.tabIndicator
            val commonNavigator = CommonNavigator(this)
            commonNavigator.isAdjustMode = true
            val layoutInflater = LayoutInflater.from(this)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return mTabList!!.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = TabIndicator(context)
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // Receives the activity so each title can read its text from mTabList and
                    // check mIsManager on click.
                    return CustomTitleView(
                        layoutInflater,
                        this@WPHistoryActivity,
                        index,
                        context
                    )
                }
            }
            magicIndicator.navigator = commonNavigator
            ViewPagerHelper.bind(magicIndicator, mViewBind.viewPager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds pages through the support FragmentManager; items come from mFragmentList while the
     * count comes from mTabList.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // An index past the list's end falls back to the first fragment, e.g. with two tabs
            // and one fragment, position 1 returns the fragment at 0; an empty list would throw.
            return if (position < mFragmentList.size) {
                mFragmentList[position]
            } else {
                mFragmentList[0]
            }
        }

        /**
         * Changes the shared list and refreshes, but the page count stays tied to mTabList.
         */
        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
            notifyDataSetChanged()
        }

        fun removeFragment(index: Int) {
            // Throws IndexOutOfBoundsException for an index outside the list.
            mFragmentList.removeAt(index)
            notifyDataSetChanged()
        }
        /**
         * Returning POSITION_NONE for every page makes each notifyDataSetChanged destroy and
         * rebuild all pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            // 刷新时让所有页面重新创建
            return PagerAdapter.POSITION_NONE
        }
        override fun getCount(): Int {
            return mTabList?.size ?: 0
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // All steps share one try block, so an exception skips the remaining steps and only prints
        // a stack trace.
        try {
            BarUtils.transparentStatusBar(this)
            intClick()
            initEvnent()
            mTabList = ArrayList()
            mTabList?.add("写作")
            initFragment()
            showAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Every callback only logs; none changes screen state or closes the activity.
     */
    private class AdListener2 : AdHelper.AdCallback {
        override fun onShow() {
            YLog.i(TAG, "插屏_基础功能_展示 adShow")
        }

        override fun onClose(ecpmBean: EcpmBean, finish: Boolean) {
            YLog.i(TAG, "插屏_基础功能_展示 adClose ecpmBean:$ecpmBean")

        }

        override fun onClick() {
            YLog.i(TAG, "插屏_基础功能_展示 adClick")

        }

        override fun onReward(ecpmBean: EcpmBean) {
            YLog.i(TAG, "插屏_基础功能_展示 adRewardVerify")

        }

        override fun onFailed2(err: String?) {
            YLog.i(TAG, "插屏_基础功能_展示 adShowFailed,err:$err")

        }


    }

    fun showAd() {
        try {
            // Looks up the ad config by a fixed location id; the ad is shown only when a config
            // exists and its adId is positive, and otherwise only a log line is written.
            val adConfigBean = AdConfigManager.getInstance().getAdConfigByLocation(284)
            if (adConfigBean != null) {
                if (adConfigBean.adId > 0) {
                    AdHelper.showAdByPlace(this, adConfigBean.adPlace, AdListener2())
                } else {
                    YLog.i(TAG, "插屏_基础功能_展示 adConfigBean.adId < 0")
                }
            } else {
                YLog.i(TAG, "插屏_基础功能_展示 adConfigBean == null")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun intClick(){
        try {
            // 设置 按钮的点击事件
            setOnclickNoRepeat(
                mViewBind.imgBack, mViewBind.manageText, mViewBind.cancelText,
            ) {
                if (it == mViewBind.imgBack) {
                    finish()
                } else if (it == mViewBind.manageText) {
                    // The flag is set before the type check, so tabs lock even when the page is
                    // not a WPHistoryInterface and the buttons stay as they were.
                    mIsManager = true
                    // The fragment for the current ViewPager index is taken from the adapter, so
                    // a page restored after recreation is the one that is used.
                    val fragment = pagerAdapter?.instantiateItem(mViewBind.viewPager, mViewBind.viewPager.currentItem)
                    if (fragment is WPHistoryInterface) {
                        fragment.showManage()
                        // Swapping visibilities keeps exactly one of the manage and cancel buttons
                        // visible.
                        mViewBind.manageText.visibility = View.GONE
                        mViewBind.cancelText.visibility = View.VISIBLE
                    }
                } else if (it == mViewBind.cancelText) {
                    mIsManager = false
                    // Uses the same current-page lookup as the manage branch, so closeManage
                    // reaches the page that got showManage.
                    val fragment = pagerAdapter?.instantiateItem(mViewBind.viewPager, mViewBind.viewPager.currentItem)
                    if (fragment is WPHistoryInterface) {
                        fragment.closeManage()
                        mViewBind.manageText.visibility = View.VISIBLE
                        mViewBind.cancelText.visibility = View.GONE
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    fun initEvnent(){}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * A transparent line with zero width, which draws nothing under the tabs.
     */
    private class TabIndicator(context: Context)  : LinePagerIndicator(context) {

        init {
            //设置指示器颜色
            setColors(Color.TRANSPARENT)
            lineWidth = 0.toFloat()
        }
    }

    private class CustomTitleView(
        layoutInflater: LayoutInflater,
        activity: WPHistoryActivity,
        index: Int,
        context: Context
    ) : LinearLayout(context), IPagerTitleView {

        private val llTabRoot: ShapeLinearLayout
        private val ivTabIcon: ImageView
        private val tvTabTitle: TextView

        init {
            // Inflating with attachToRoot true adds the layout to this LinearLayout and returns
            // this view, so the lookups below search its children.
            val view = layoutInflater.inflate(R.layout.layout_magic_indicator_tab, this, true)
            llTabRoot = view.findViewById(R.id.ll_tab_root)
            ivTabIcon = view.findViewById(R.id.iv_tab_icon)
            tvTabTitle = view.findViewById(R.id.tv_tab_title)
            // Requires mTabList to hold an entry at index, which initView provides before the
            // indicator is built.
            tvTabTitle.text = activity.mTabList!![index]
            setOnClickListener {
                if (!activity.mIsManager) {
                    activity.mViewBind.viewPager.currentItem = index
                } else {
                    ToastUtils.showShort("管理页面中，不能切换")
                }

            }
        }

        /**
         * The enter and leave hooks stay empty, so the tab changes all at once on selection with
         * no gradual blend while swiping.
         */
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

        }

        override fun onSelected(index: Int, totalCount: Int) {
            // 设置选中时颜色
            this.isSelected = true
            llTabRoot.shapeDrawableBuilder.m(Color.parseColor("#5C69FD")).e()
            tvTabTitle.setTextColor(Color.parseColor("#FFFFFF"))
            // Index 0 gets the pen icon and any other index the draw icon; with the single tab
            // only the pen icon is used.
            if (index == 0) {
                ivTabIcon.setImageResource(R.drawable.ic_znai_history_pen1)
            } else {
                ivTabIcon.setImageResource(R.drawable.ic_znai_history_draw1)
            }
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            // 设置默认时颜色
            this.isSelected = false
            llTabRoot.shapeDrawableBuilder.m(Color.parseColor("#FFFFFF")).e()
            tvTabTitle.setTextColor(Color.parseColor("#80000000"))
            // The deselected icons follow the same index rule as onSelected, with their own pen
            // and draw images.
            if (index == 0) {
                ivTabIcon.setImageResource(R.drawable.ic_znai_history_pen2)
            } else {
                ivTabIcon.setImageResource(R.drawable.ic_znai_history_draw2)
            }
        }
    }
}
