/*
 * Immutable, serializable settings for one tab: name, sort order, type, subscript flag, image and
 * daily display limits.
 */
package com.peltenia.video.data.model.bean

import com.vallaria.android.flexcomponent.entity.ComponentPageEntity
import java.io.Serializable

data class TabConfigBean(val tabName: String,  //tab名称
                         val sort: Int,
                         val tabType: Int,
                         val showSubscript: Boolean,
                         val uploadImage: String,
                         val dailyMaxShowNumber: Int,
                         val dailyDisplay: Boolean
,val componentizedPageVO :ComponentPageEntity?) :Serializable {
}
