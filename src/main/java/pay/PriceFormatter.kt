/*
 * Formats a price with at most two decimals, truncating toward negative infinity: 12.999 gives
 * "12.99" and 5.0 gives "5".
 */
package pay

import java.math.RoundingMode
import java.text.DecimalFormat

object PriceFormatter {
    
    fun formatPrice(price: Double): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(price)
    }
}
