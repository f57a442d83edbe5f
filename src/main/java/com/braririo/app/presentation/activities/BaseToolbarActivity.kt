/*
 * Base for activities whose toolbar shows a cart icon. setup wires the cart widget through
 * prepareCart, passing resource ids for the icon, count and badge in each cart state. It also
 * passes a click handler that opens the cart when it holds products and otherwise shows an
 * empty-cart tooltip.
 */
package com.braririo.app.presentation.activities

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.braririo.app.R
import com.braririo.app.presentation.fragments.showTooltipEmptyCart
import com.braririo.kosmo.of
import com.braririo.old_core.app.CoreManager
import com.braririo.old_core.app.commons.cart.prepareCart
import com.braririo.old_core.app.presentation.activities.DefaultActivity

abstract class BaseToolbarActivity : DefaultActivity() {

    /**
     * Each view is looked up through of on first read and then cached for the life of the
     * activity. This one uses LazyThreadSafetyMode.NONE and is unsynchronized, so it must be read
     * from a single thread. The others use the default synchronized lazy.
     */
    private val layoutIconCart: ViewGroup by lazy(LazyThreadSafetyMode.NONE) { of<ViewGroup>(R.id.layoutIconCart, this) }
    protected val containerItemCartBadge: ViewGroup by lazy { of<ViewGroup>(R.id.containerItemCartBadge, this) }
    protected val imgCart: ImageView by lazy { of<ImageView>(R.id.imgCart, this) }
    protected val tvTotalProductsCart: TextView by lazy { of<TextView>(R.id.tvTotalProductsCart, this) }

    /**
     * A subclass that overrides setup without calling super.setup() or setupCart() leaves the cart
     * icon unwired.
     */
    override fun setup() {
        setupCart()
    }

    internal fun setupCart() {
        layoutIconCart.prepareCart(
                lifecycleOwner = this,
                layoutItemMenuId = R.id.layoutIconCart,
                imgCartId = R.id.imgCart,
                tvTotalProductsId = R.id.tvTotalProductsCart,
                backgroundResCartEmptyId = R.color.transparent,
                backgroundResCartOneProductEmptyId = R.color.transparent,
                backgroundResCartEmptyBadgeId = R.color.transparent,
                backgroundResCartWithProductsBadgeId = R.color.transparent,
                tintCartEmptyId = R.color.white_100,
                tintCartOneProductEmptyId = R.color.white_100,
                tintCartWithProductsId = R.color.white_100,
                backgroundTotalProductsCartId = R.drawable.bg_menu_badge_default,
                tintTotalProductsCartId = R.color.grey_06,
                backgroundTotalProductsBadgeId = R.color.colorBraririo,
                backgroundTotalProductsCartColorId = R.color.colorBraririo,
                hasLogin = false,
                onCartClickListener = { totalProducts ->
                    if (totalProducts > 0) {
                        // Any count above zero opens the cart screen through the shared core
                        // navigator.
                        CoreManager.navigator.navigateToCart(this)
                    } else {
                        // A count of zero or less shows the tooltip, with the badge container
                        // passed as both view arguments.
                        showTooltipEmptyCart(this, containerItemCartBadge, containerItemCartBadge)
                    }
                }
        )
    }
}
