package app.env

import com.vallaria.common.constant.BaseConstant

/**
 * Which backend environment the build talks to: the test one in debug mode.
 */
object Environment {
    /**
     * Read on every call, so it always follows the current debug flag.
     */
    fun isTest(): Boolean = BaseConstant.isDebugMode()
}
