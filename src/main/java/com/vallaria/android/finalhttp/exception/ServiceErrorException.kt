/*
 * Server-side failure that never carries an underlying throwable.
 */
package com.vallaria.android.finalhttp.exception

import com.vallaria.android.finalhttp.entity.CommonResult

class ServiceErrorException(code: String?, msg: String, data: Any?) : FinalHttpException(code, msg, null, data) {
    /**
     * Copies status, info and data from a result; a null respInfo falls back to the default
     * message.
     */
    constructor(commonResult: CommonResult<*>) : this(
        commonResult.respStatus,
        commonResult.respInfo ?: MSG_ERROR_LOCAL_UNKNOWN,
        commonResult.respData
    )
}
