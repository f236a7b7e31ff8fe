/*
 * Builds a PrayerTimesApi from Retrofit with a Gson converter, and useWeb picks one of two base
 * URLs. The same flag picks the OkHttp interceptor: the web client adds only an X-PACKAGE-NAME
 * header, while the other adds Content-Type, projectId and X-PACKAGE-NAME. Each createApi call
 * builds a new OkHttpClient and Retrofit instance, and nothing is cached between calls.
 */
package api.viewmodel

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import android.content.Context
import app.support.ApiEndpoints
import app.util.WebEndpoints
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {

    private fun buildClient(context: Context, useWeb: Boolean): Retrofit {
        // The URL and the interceptor are both chosen by useWeb, so a base URL always gets its own
        // header set.
        val baseUrl = if (useWeb) WebEndpoints.INSTANCE.baseUrl() else ApiEndpoints.baseUrl()

        val builder = OkHttpClient.Builder()

        val client = if (useWeb) {
            builder.addInterceptor { chain -> addPackageHeader(context,chain) }
                .build()
        } else {
            builder.addInterceptor { chain -> addJsonAndPackageHeaders(context,chain) }
                .build()
        }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    private fun addJsonAndPackageHeaders(context:Context,chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("projectId", "YOUR_PROJECT_ID")
            .addHeader("X-PACKAGE-NAME",context.packageName )
            .build()
        // proceed sends the rebuilt request on down the chain and returns its response as is.
        return chain.proceed(newRequest)
    }

    private fun addPackageHeader(context:Context,chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .addHeader("X-PACKAGE-NAME", context.packageName)
            .build()
        return chain.proceed(newRequest)
    }


    fun createApi(context: Context, useWeb: Boolean): PrayerTimesApi {
        return buildClient(context, useWeb).create(PrayerTimesApi::class.java)
    }
}
