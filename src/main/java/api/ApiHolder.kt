/*
 * Builds a Retrofit client for the our-apps list, with Gson turning the JSON response into
 * RequestOurApp objects.
 */
package api

import android.content.Context
import com.dradaro.qiblafinder.muslim.android2023.R
import com.github.byelab_core.our_apps.model.RequestOurApp
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The our-apps list service; its address is the string setting our_apps_base_url. */
object ApiHolder {
    interface OurAppsApi {
        @GET("our_apps")
        fun getService(): Call<List<RequestOurApp>>
    }

    /**
     * Builds a new Retrofit instance on every call; Retrofit rejects a base URL that does not end
     * in a slash.
     */
    fun getApi(context: Context): OurAppsApi = Retrofit.Builder()
        .baseUrl(context.getString(R.string.our_apps_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(OurAppsApi::class.java)
}
