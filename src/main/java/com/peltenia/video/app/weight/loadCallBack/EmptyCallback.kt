/*
 * LoadSir callback whose state view comes from the empty-state layout.
 */
package com.peltenia.video.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.zalsarel.lxyzs.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
