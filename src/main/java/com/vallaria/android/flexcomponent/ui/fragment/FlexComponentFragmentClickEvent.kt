/*
 * Turns a clicked URL into a page path, asks the fragment's view model for that page's config, and
 * opens it in a new activity with a slide-in animation if one is found.
 */
package com.vallaria.android.flexcomponent.ui.fragment

import com.vallaria.android.flexcomponent.entity.ComponentPageEntity
import com.vallaria.android.flexcomponent.ui.activity.FlexComponentActivity
import me.yoyo.android.flexcomponent.R

internal suspend fun FlexComponentFragment.openComponentPage(clickUrl: String) {
    // Only the text after the last dot is dropped, so "a.b.c" becomes "a.b".
    val path = if (clickUrl.contains(".")) {
        clickUrl.substringBeforeLast(".")
    } else {
        clickUrl
    }
    mViewModel.getComponentPageConfig(path)?.let { targetPage: ComponentPageEntity ->
        FlexComponentActivity.start(requireActivity(), targetPage)
        activity?.overridePendingTransition(R.anim.flex_component_slide_in_right, R.anim.flex_component_no_animation)
    }
}
