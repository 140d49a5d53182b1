/*
 * Plays a PAG animation from the app's assets in a given PAGView, using a lazily created shared
 * instance. showPag makes the view visible, optionally overrides its height, loads the file, sets
 * the repeat count and starts playback, and any exception is printed and swallowed.
 */
package com.peltenia.video.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode
import org.libpag.PAGFile
import org.libpag.PAGView
import strings.StringResolver

class PAGHelper {

    companion object {
        @JvmField
        val TAG = StringResolver.decode("dce41dbec2b073a5", "ee4bba828903523f")

        val instance: PAGHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PAGHelper() }
    }

    /**
     * 动效
     */
    fun showPag(context: Context?, pagView: PAGView?,fileName: String, viewHeight: Int,repeatTime:Int) {
        try {
            pagView?.let {
                it.visibility = View.VISIBLE

                // -1 keeps the current height. The params are assigned back so the view lays
                // itself out again with the new height.
                if (viewHeight != -1) {
                    val lp: ViewGroup.LayoutParams? = it.layoutParams
                    lp?.apply {
                        height = viewHeight
                        it.layoutParams = this
                    }

                }

                // Without a context the view is still shown and resized, but nothing is loaded or
                // played.
                context?.let {act ->
                    it.composition = PAGFile.Load(act.assets, fileName)
                    it.repeatCount = repeatTime
                    it.play()
                }


            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
