// Stand-in for the maker's kosmo library, which can't be had: only the members this app calls.
package com.braririo.kosmo

import android.app.Activity
import android.content.Context
import android.view.View
import java.util.Locale

fun string(context: Context, id: Int): String = context.getString(id)

fun String.lowerCase() = lowercase(Locale.ROOT)

fun String.upperCase() = uppercase(Locale.ROOT)

fun String.removeLastBar() = removeSuffix("/")

fun String.removeFirstAndLastBar() = removePrefix("/").removeSuffix("/")

fun <T : View> of(id: Int, activity: Activity): T = activity.findViewById<T>(id)!!
