// Stand-in for the maker's old_core library, which can't be had: only the members this app calls.
package com.braririo.old_core.app.commons.cart

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

object CartManager {
    val cart = Cart()
}

data class Cart(val products: MutableList<String> = mutableListOf())

/**
 * Shows the cart's product count and the tint of its state, and hands the count at the moment of
 * a tap to onCartClickListener.
 */
fun ViewGroup.prepareCart(
        lifecycleOwner: Activity,
        layoutItemMenuId: Int,
        imgCartId: Int,
        tvTotalProductsId: Int,
        backgroundResCartEmptyId: Int,
        backgroundResCartOneProductEmptyId: Int,
        backgroundResCartEmptyBadgeId: Int,
        backgroundResCartWithProductsBadgeId: Int,
        tintCartEmptyId: Int,
        tintCartOneProductEmptyId: Int,
        tintCartWithProductsId: Int,
        backgroundTotalProductsCartId: Int,
        tintTotalProductsCartId: Int,
        backgroundTotalProductsBadgeId: Int,
        backgroundTotalProductsCartColorId: Int,
        hasLogin: Boolean,
        onCartClickListener: (Int) -> Unit) {
    val tvTotalProducts = findViewById<TextView>(tvTotalProductsId)!!
    tvTotalProducts.setBackgroundResource(backgroundTotalProductsCartId)
    tvTotalProducts.text = CartManager.cart.products.size.toString()
    val tint = if (CartManager.cart.products.isEmpty()) tintCartEmptyId else tintCartWithProductsId
    findViewById<ImageView>(imgCartId)!!.imageTintList = ColorStateList.valueOf(context.getColor(tint))
    findViewById<View>(layoutItemMenuId)!!.setOnClickListener { onCartClickListener(CartManager.cart.products.size) }
}
