/*
 * Empty view model; adds no state or behavior to BaseViewModel.
 */
package com.peltenia.video.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SalaryCalendarViewModel : BaseViewModel() {
}
