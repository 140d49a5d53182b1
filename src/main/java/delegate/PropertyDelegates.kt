/*
 * Factory that hands out the internal NotNullVar typed only as the public PropertyDelegate
 * interface.
 */
package delegate

object PropertyDelegates {

    fun <T : Any> notNull(): PropertyDelegate<Any?, T> {
        return NotNullVar()
    }

}
