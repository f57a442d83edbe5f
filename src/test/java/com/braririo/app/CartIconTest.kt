/*
 * Checks the launcher activity's cart icon against CartManager's shared products list. The badge
 * shows the count and the icon its tint. A tap opens the cart when the list has products, or shows
 * the empty-cart tooltip when it has none.
 */
package com.braririo.app

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braririo.old_core.app.CoreNavigator
import com.braririo.old_core.app.commons.cart.CartManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartIconTest {

    @Test
    fun tapWithProductsOpensTheCart() {
        // CartManager is one object for the whole process, so the list is reset first. It is
        // filled before launch because the badge is read right after setup.
        CartManager.cart.products.apply { clear(); addAll(listOf("pyramids", "nile-cruise")) }
        val activity = launchLauncherActivity()

        assertEquals("2", activity.findViewById<TextView>(R.id.tvTotalProductsCart).text.toString())
        assertEquals(Color.WHITE, activity.findViewById<ImageView>(R.id.imgCart).imageTintList!!.defaultColor)
        activity.findViewById<View>(R.id.layoutIconCart).performClick()

        // Robolectric records started intents instead of starting them; the cart is expected as
        // one with CoreNavigator.ACTION_CART.
        assertEquals(CoreNavigator.ACTION_CART, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun tapWithAnEmptyCartShowsTheTooltipInstead() {
        CartManager.cart.products.clear()
        val activity = launchLauncherActivity()

        activity.findViewById<View>(R.id.layoutIconCart).performClick()

        assertNull(shadowOf(activity).nextStartedActivity)
        val tooltip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(tooltip.isShowing)
        assertEquals(activity.getString(R.string.tooltip_empty_cart), (tooltip.contentView as TextView).text.toString())
    }
}
