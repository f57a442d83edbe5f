/*
 * Reads the component BraririoApp built at start and checks each value it gives: the Sentry key
 * from resources, the default locale, and fixed environment, services, package and version values.
 */
package com.braririo.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    @Test
    fun appComponentGivesTheCommonModuleValues() {
        // Robolectric has already created the manifest's Application and run its onCreate, so
        // component is set.
        val app = RuntimeEnvironment.getApplication() as BraririoApp
        val component = app.component

        assertEquals(app.getString(R.string.key_sentry), component.sentryKey())
        assertEquals(Locale.getDefault().toString(), component.locale())
        assertEquals("prod", component.environment())
        assertEquals("google", component.mobileServices())
        assertEquals("com.braririo.egipto", component.packageName())
        assertEquals(1407, component.versionCode())
        assertEquals("5.4.7-build.1407", component.versionName())
    }
}
