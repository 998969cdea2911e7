/*
 * One Retrofit instance, with Gson converting request and response bodies, backs six service
 * proxies. Both the instance and each proxy are built lazily on first access, so nothing is
 * created until some service is used. The base URL is read from the system property only once, at
 * that first build, so setting the property afterwards has no effect on the client already made.
 */
package unnamed

import com.example.songcover.ui.retrofit.ApiInterface
import com.example.songcover.ui.retrofit.CloneService
import com.example.songcover.ui.retrofit.ImagesService
import com.example.songcover.ui.retrofit.MaintenanceService
import com.example.songcover.ui.retrofit.SearchService
import com.example.songcover.ui.retrofit.VersionService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit services of the app's backend. Its address is the `singai.api.url` setting, this
 * machine's backend stand-in unless set.
 */
object ApiClient {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so a value set for the
     * property needs the trailing slash too.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("singai.api.url", "http://localhost:8765/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val apiService: ApiInterface by lazy { retrofit.create(ApiInterface::class.java) }
    val cloneService: CloneService by lazy { retrofit.create(CloneService::class.java) }
    val searchService: SearchService by lazy { retrofit.create(SearchService::class.java) }
    val imagesService: ImagesService by lazy { retrofit.create(ImagesService::class.java) }
    val maintenanceService: MaintenanceService by lazy { retrofit.create(MaintenanceService::class.java) }
    val versionService: VersionService by lazy { retrofit.create(VersionService::class.java) }
}
