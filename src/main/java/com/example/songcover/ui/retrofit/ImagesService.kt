/*
 * Declares a Retrofit GET that reads default/new-avatars as a list of strings.
 */
package com.example.songcover.ui.retrofit

import retrofit2.Call
import retrofit2.http.GET

//Retrofit of images
interface ImagesService {

    @GET("default/new-avatars")
    fun getImages(): Call<List<String>>
}
