/*
 * Declares a suspending Retrofit GET that sends the text as the query parameter and returns the
 * whole Response, so it must be called from a coroutine.
 */
package com.example.songcover.ui.retrofit

import com.example.songcover.ui.model.SearchResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

//Search web service
interface SearchService {
    @GET("search")
    suspend fun search(@Query("query") query: String): Response<SearchResult>
}
