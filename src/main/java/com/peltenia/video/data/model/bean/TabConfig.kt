/*
 * Serializable wrapper around a mutable list of TabConfigBean entries.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable
import java.util.ArrayList

data class TabConfig(val tabConfig:ArrayList<TabConfigBean>):Serializable {
}
