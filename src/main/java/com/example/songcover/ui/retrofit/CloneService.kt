/*
 * Declares a Retrofit multipart POST to train, with name, idToken and imageUrl as named text parts
 * and a list of files whose parts carry their own headers, so that list takes no part name.
 */
package com.example.songcover.ui.retrofit

import com.example.songcover.ui.model.UploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CloneService {
    //POST request for clone training with multipart
    @Multipart
    @POST("train")
    fun uploadCloneData(
        @Part("name") name: RequestBody,
        @Part("idToken") idToken: RequestBody,
        @Part("imageUrl") imageUrl: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Call<UploadResponse>
}
