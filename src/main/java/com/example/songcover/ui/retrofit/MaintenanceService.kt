/*
 * Declares a Retrofit GET that reads the default/singai-maintenance response body as one Boolean.
 */
package com.example.songcover.ui.retrofit

import retrofit2.Call
import retrofit2.http.GET

//Retrofit of maintenance
interface MaintenanceService {

    @GET("default/singai-maintenance")
    fun checkMaintenance(): Call<Boolean>
}
