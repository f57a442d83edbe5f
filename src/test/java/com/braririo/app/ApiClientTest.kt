/*
 * Builds a request through ApiManagerImpl without sending it. It checks that the URL is the fixed
 * API base plus the endpoint path, that this matches urlUtils.apiUrl, and that an endpoint object
 * exists.
 */
package com.braririo.app

import com.braririo.app.commons.urlUtils
import com.braririo.app.data.api.ApiManagerImpl
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    interface GuideApi {
        @GET("guides/egipto")
        fun guide(): Call<ResponseBody>
    }

    @Test
    fun clientsCallTheAppsApi() {
        val apiManager = ApiManagerImpl("device-1", "com.braririo.egipto")

        // request() builds the HTTP request from the Retrofit call without executing it, so no
        // network is used.
        val request = apiManager.getInstance<GuideApi>().guide().request()

        assertEquals("https://api.braririo.example/guides/egipto", request.url().toString())
        assertEquals(urlUtils.apiUrl + "guides/egipto", request.url().toString())
        assertNotNull(apiManager.getApiEndPoint())
    }
}
