/*
 * Sends the prepared multipart part to the API service's uploadImage call and returns its response
 * unchanged.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import okhttp3.MultipartBody

suspend fun uploadImageRequest(body: MultipartBody.Part): ApiResponse<String> {
    return getApiService().uploadImage(body)
}
