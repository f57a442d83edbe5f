/*
 * Starts the app the way the launcher does under Robolectric, resolving the launcher activity from
 * the manifest. It then checks the Application class, that the activity is a BaseToolbarActivity,
 * and that its cart views exist.
 */
package com.braririo.app

import android.app.Activity
import android.widget.ImageView
import com.braririo.app.presentation.activities.BaseToolbarActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's launcher activity, created as the launcher starts it. */
@Suppress("UNCHECKED_CAST")
fun launchLauncherActivity(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() takes the activity through create, start, post-create, resume and visible, so views
    // and listeners set up by then are in place.
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherActivityStartsThroughTheAppAndShowsTheCart() {
        assertTrue(RuntimeEnvironment.getApplication() is BraririoApp)
        val activity = launchLauncherActivity()

        assertTrue(activity is BaseToolbarActivity)
        listOf(R.id.layoutIconCart, R.id.containerItemCartBadge, R.id.tvTotalProductsCart).forEach {
            assertNotNull(activity.findViewById(it))
        }
        // A non-null drawable shows the cart image resource was actually set, not only the view.
        assertNotNull(activity.findViewById<ImageView>(R.id.imgCart).drawable)
    }
}
