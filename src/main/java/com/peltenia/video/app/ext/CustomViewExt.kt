/*
 * Hides the soft keyboard, styles a bottom navigation bar and forwards its item ids, builds a
 * non-swipeable ViewPager2 whose pages come from a tab configuration, and stops long presses on
 * one navigation item. A page is a component page when its tab entry carries one; otherwise it is
 * a fragment picked by the entry's type code.
 */
package com.peltenia.video.app.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.zalsarel.deepspeekznai.ui.fragment.ZnAiChatFragment
import com.zalsarel.deepspeekznai.ui.fragment.ZnAiImageFragment
import com.zalsarel.deepspeekznai.ui.fragment.ZnAiMyFragment
import com.zalsarel.deepspeekznai.ui.fragment.ZnAiWrittingFragment
import com.vallaria.android.flexcomponent.ui.fragment.FlexComponentFragment
import com.peltenia.video.app.util.ThemeColors
import com.peltenia.video.data.model.bean.TabConfig
import com.peltenia.video.ui.fragment.me.ComplaintFragment
import me.hgj.jetpackmvvm.base.appContext

/**
 * 隐藏键盘
 */
fun Activity?.hideKeyboard() {
    // A null activity, or one with no focused view, does nothing, because there is no window token
    // to hide the keyboard from.
    this?.let {
        it.currentFocus?.let { view ->
            val im = it.getSystemService(strings.StringResolver.a("", ""))
            (im as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}

/**
 * 配置BottomNavigationViewEx的样式
 */
fun BottomNavigationViewEx.setupBottomNavigation(
    onItemSelected: (Int) -> Unit,
    applyThemeColors: Boolean = true
) = apply {
    // 基本配置
    b(true)
    d(false)
    c(true)

    // 应用主题颜色
    if (applyThemeColors) {
        // Icons and labels take their colours from the theme color read here once, so a later
        // theme change is not applied by this call.
        ThemeColors.instance.apply {
            val themeColor = getThemeColor(appContext)
            itemIconTintList = createColorStateList(themeColor)
            itemTextColor = createThemeColorStateList(appContext)
        }
    }

    m(12f)

    // 设置导航项选择监听器
    setOnNavigationItemSelectedListener { item ->
        onItemSelected(item.itemId)
        // Returning true shows the tapped item as selected.
        true
    }
}

/**
 * 配置ViewPager2和Fragment适配器
 */
fun ViewPager2.bindViewPager2(
    fragment: Fragment,
    tabConfig: TabConfig
) = apply {
    // 禁止用户滑动
    isUserInputEnabled = false
    // 预加载页数
    offscreenPageLimit = 2
    // 计算有多少个页面
    val pageCount = tabConfig.tabConfig.size
    Log.i(strings.StringResolver.a("", ""), strings.StringResolver.a("", "") + tabConfig.tabConfig)
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
             tabConfig?.let {
                 // 配置了组件化页面时优先使用组件化页面
                 if (it.tabConfig[position].componentizedPageVO != null) {
                     // A component page takes priority, so an entry that has both a component page
                     // and a tabType ignores its type.
                     return FlexComponentFragment.start(it.tabConfig[position].componentizedPageVO!!)
                 }
                 // Type codes 182 to 185 each map to their own fragment; any other code, such as
                 // 190, falls back to ComplaintFragment.
                 return when(it.tabConfig[position].tabType){
                     182->ZnAiChatFragment()
                     183->ZnAiWrittingFragment()
                     184->ZnAiImageFragment()
                     185->ZnAiMyFragment()
                     else->ComplaintFragment()
             }
             }?:return ComplaintFragment()
             }

        override fun getItemCount(): Int {
            // The count is fixed at binding time from the size of the tab list, so a later change
            // to that list does not change it.
            return pageCount
        }
    }
}

/**
 * 代码禁用长按事件
 * 默认消耗事件，不再传递
 */
@SuppressLint("RestrictedApi")
fun BottomNavigationViewEx.disableLongClick(position: Int, itemId: Int) {
    (getChildAt(0) as ViewGroup).getChildAt(position).findViewById<View>(itemId)
        .setOnLongClickListener {
            // Returning true consumes the long press so it goes no further; the lookup expects the
            // first child to be a ViewGroup with a child at position containing itemId, and it
            // throws otherwise.
            return@setOnLongClickListener true
        }
}
