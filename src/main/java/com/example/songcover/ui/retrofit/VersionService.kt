package com.example.songcover.ui.retrofit

import retrofit2.Call
import retrofit2.http.GET

//Retrofit of the app version
interface VersionService {
    /**
     * A relative path, so it resolves against the base URL's path. The body is one string.
     */
    @GET("default/singai-version-android")
    fun getVersion(): Call<String>
}
