/*
 * Sets up the core API manager with a fixed non-debug user agent, then builds API interfaces from
 * it using urlUtils.apiUrl and the device user id.
 */
package com.braririo.app.data.api

import com.braririo.app.commons.urlUtils
import com.braririo.old_core.app.data.api.CoreApiApp
import com.braririo.old_core.app.data.api.impl.CoreApiManagerImpl

@Deprecated("Remove")
class ApiManagerImpl(
        val deviceUserId: String,
        val appPackageName: String) : CoreApiManagerImpl(
        isDebug = false,
        userAgent = "braririo-android-app/5.4.7-build.1407/com.braririo.egipto",
        deviceUserId = deviceUserId,
        appPackageName = appPackageName) {

    /**
     * Because Q is reified, callers can write getInstance<SomeApi>() without passing the class
     * token.
     */
    inline fun <reified Q> getInstance(): Q {
        return getInstance(Q::class.java, urlUtils.apiUrl, deviceUserId)
    }

    fun getApiEndPoint(): CoreApiApp {
        return getInstance(CoreApiApp::class.java, urlUtils.apiUrl, deviceUserId)
    }
}
