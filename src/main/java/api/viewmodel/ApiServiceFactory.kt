package api.viewmodel

import Bd.B_2
import Bd.D_2
import Bd.w_2
import Bd.z_2
import android.content.Context
import app.support.ApiEndpoints
import app.util.WebEndpoints
import de.K_2
import fe.a_2

object ApiServiceFactory {

    private fun buildClient(context: Context, useWeb: Boolean): K_2 {
        // useWeb picks both the base URL and which header set is added.
        val baseUrl = if (useWeb) WebEndpoints.INSTANCE.baseUrl() else ApiEndpoints.baseUrl()

        val builder = z_2.a_2()

        val client = if (useWeb) {
            builder.b { chain -> addPackageHeader(context,chain) }
                .c()
        } else {
            builder.b { chain -> addJsonAndPackageHeaders(context,chain) }
                .c()
        }

        return K_2.b_2()
            .d(baseUrl)
            .b(a_2.f())
            .g(client)
            .e()
    }

    /**
     * Non-web requests also send a JSON content type and a projectId header.
     */
    private fun addJsonAndPackageHeaders(context:Context,chain: w_2.a_2): D_2 {
        val newRequest = chain.c().h()
            .a("Content-Type", "application/json")
            .a("projectId", "YOUR_PROJECT_ID")
            .a("X-PACKAGE-NAME",context.packageName )
            .b()
        return chain.a(newRequest)
    }

    /**
     * Web requests carry only the package name header.
     */
    private fun addPackageHeader(context:Context,chain: w_2.a_2): D_2 {
        val newRequest = chain.c().h()
            .a("X-PACKAGE-NAME", context.packageName)
            .b()
        return chain.a(newRequest)
    }


    /**
     * Builds a new client on every call, so callers should keep the result to reuse it.
     */
    fun createApi(context: Context, useWeb: Boolean): PrayerTimesApi {
        return buildClient(context, useWeb).b(PrayerTimesApi::class.java)
    }
}
