/*
 * Checks that formatPrice cuts prices to at most two decimals and drops trailing zeros: 19.999
 * gives 19.99.
 */
package pay

import org.junit.Assert.assertEquals
import org.junit.Test

class PriceFormatterTest {

    @Test
    fun pricesKeepAtMostTwoDecimalsRoundedDown() {
        assertEquals("19.99", PriceFormatter.formatPrice(19.999))
        assertEquals("20", PriceFormatter.formatPrice(20.0))
        assertEquals("0.5", PriceFormatter.formatPrice(0.5))
    }
}
