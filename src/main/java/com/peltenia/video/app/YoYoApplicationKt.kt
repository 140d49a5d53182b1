package com.peltenia.video.app

import com.peltenia.video.app.event.AppViewModel
import com.peltenia.video.app.event.EventViewModel

/**
 * Shared view models, created on first access
 */
val appViewModel: AppViewModel by lazy { YoYoApplication.getAppViewModel() }
fun getEventViewModel(): EventViewModel = YoYoApplication.getEventViewModel()
