package com.braririo.app.presentation.fragments

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.braririo.app.R

/**
 * Shows the empty-cart text in a popup below the anchor; container is the parent its layout is
 * measured against.
 */
fun showTooltipEmptyCart(activity: Activity, anchor: View, container: ViewGroup) {
    // The container only supplies layout params; the view is not added to it.
    val content = LayoutInflater.from(activity).inflate(R.layout.tooltip_empty_cart, container, false)
    // Focusable, so the popup takes input until it is dismissed.
    PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAsDropDown(anchor)
}
