// Stand-in for the maker's old_core library, which can't be had: only the members this app calls.
package com.braririo.old_core.app.data.api.impl

import com.braririo.core_base.commons.logger
import okhttp3.OkHttpClient
import retrofit2.Retrofit

open class CoreApiManagerImpl(
        private val isDebug: Boolean,
        private val userAgent: String,
        deviceUserId: String,
        private val appPackageName: String) {

    /** A Retrofit client of clazz at baseUrl whose requests name the app, the device and the package. */
    fun <T> getInstance(clazz: Class<T>, baseUrl: String, deviceUserId: String): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
                    .header("User-Agent", userAgent)
                    .header("X-Device-Id", deviceUserId)
                    .header("X-App-Package", appPackageName)
                    .build()
            if (isDebug) logger.i(request.toString())
            chain.proceed(request)
        }.build()
        return Retrofit.Builder().baseUrl(baseUrl).client(client).build().create(clazz)
    }
}
