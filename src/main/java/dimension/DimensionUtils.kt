package dimension

import android.content.Context

/**
 * 将 dp 转换为 px
 *
 * @param dp dp值
 * @return 转换后的px值
 */
internal fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * 将 px 转换为 dp
 *
 * @param px px值
 * @return 转换后的dp值
 */
internal fun Context.pxToDp(px: Float): Int = (px / resources.displayMetrics.density + 0.5f).toInt()
