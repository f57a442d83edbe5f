// Stand-in for the maker's core_base library, which can't be had: only the members this app calls.
package com.braririo.core_base.commons

import android.util.Log

val logger = Logger("Braririo")

class Logger(private val tag: String) {

    fun i(message: String) {
        Log.i(tag, message)
    }

    fun e(throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }
}
