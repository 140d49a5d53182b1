/*
 * Wraps any local throwable with code "-999", using its message or else the default text.
 */
package com.vallaria.android.finalhttp.exception

class LocalErrorException(throwable: Throwable): FinalHttpException(
    FinalHttpException.CODE_ERROR_LOCAL_UNKNOWN.toString(),
    throwable.message ?: FinalHttpException.MSG_ERROR_LOCAL_UNKNOWN, throwable
)
