// Stand-in for JetpackMvvm's setOnclick / setOnclickNoRepeat (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.ext.util

import android.view.View
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/** Gives each non-null view the same click handler. */
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener { view -> onClick(view) } }
}

/** Array form, as some callers pass `arrayOf(...)`. */
@JvmName("setOnclickArray")
fun setOnclick(views: Array<out View?>, onClick: (View) -> Unit) = setOnclick(*views, onClick = onClick)

/** Gives each non-null view the same click handler, ignoring repeats within [interval] ms. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval) { view -> onClick(view) } }
}

/** Array form, as some callers pass `arrayOf(...)`. */
@JvmName("setOnclickNoRepeatArray")
fun setOnclickNoRepeat(views: Array<out View?>, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)
