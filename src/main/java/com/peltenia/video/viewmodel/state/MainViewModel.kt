package com.peltenia.video.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the main shell (MainActivity / MainFragment) and the plain setting pages.
 */
class MainViewModel : BaseViewModel()
