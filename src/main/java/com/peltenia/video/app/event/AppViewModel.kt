/*
 * Holds app-wide observable events: a tab-switch index, and a theme mode whose first value is read
 * from the stored setting when the view model is built.
 */
package com.peltenia.video.app.event

import com.peltenia.video.app.util.ThemeColors
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class AppViewModel :BaseViewModel() {
    var tabSwitchEvent = EventLiveData<Int>()
    
    /**
     * 主题颜色模式，初始值取自已保存的设置
     */
    var themeModeEvent = EventLiveData<Int>().apply {
        value = ThemeColors.instance.getStoredThemeMode()
    }

}
