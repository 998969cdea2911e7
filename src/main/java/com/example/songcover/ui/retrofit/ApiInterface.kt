/*
 * Declares a Retrofit POST to /process that sends a SongCreated body and returns an ApiResponse
 * call.
 */
package com.example.songcover.ui.retrofit

import com.example.songcover.ui.model.SongCreated
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterface {
    @POST("/process")
    fun createCover(
        @Body request: SongCreated
    ): Call<ApiResponse>
}
