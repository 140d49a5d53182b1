/*
 * Uploads a file as one multipart form part. It wraps the file body, logs the file's name and byte
 * length, then awaits uploadImageRequest. Any exception is logged and rethrown.
 */
package com.peltenia.video.data.repository.request

import com.vallaria.common.utils.YLog
import com.peltenia.video.data.model.bean.ApiResponse
import strings.StringResolver
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun uploadImage(file: File): ApiResponse<String> {
    return try {
        val requestFile = file.asRequestBody(StringResolver.resolve("", "").toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData(StringResolver.resolve("", ""), file.name, requestFile)
        YLog.d(
            StringResolver.resolve("", ""),
            StringResolver.resolve("", "") + file.name + StringResolver.resolve("", "") + file.length() + StringResolver.resolve("", "")
        )
        // The child coroutine is awaited at once, so the upload runs in sequence with the caller.
        coroutineScope {
            async { uploadImageRequest(body) }.await()
        }
    } catch (e: Exception) {
        YLog.e(StringResolver.resolve("", ""), StringResolver.resolve("", ""), e)
        // The exception is rethrown after logging, so callers still see the failure and get no
        // response.
        throw e
    }
}
