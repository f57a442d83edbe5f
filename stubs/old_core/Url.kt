// Stand-in for the maker's old_core library, which can't be had: only the members this app calls.
package com.braririo.old_core.app.commons.url

import android.content.Context
import com.braririo.kosmo.removeFirstAndLastBar
import com.braririo.kosmo.removeLastBar
import com.braririo.old_core.app.CoreManager

enum class CoreUrls(val value: String) {
    URL_CDN("https://cdn.braririo.example/"),
    BASE_URL("https://www.braririo.example/"),
    URL_CDN_NOT_SECURE("http://cdn.braririo.example/")
}

abstract class CoreUrlUtilsImpl<T : CoreUrls> {

    val context: Context get() = CoreManager.contextLambda()

    lateinit var urlCdn: T
    lateinit var urlBase: T
    lateinit var urlCdnNotSecure: T

    /** The path relative to the site's base URL, without its outer slashes. */
    open fun getUrlRelative(path: String) = path.removePrefix(urlBase.value).removeFirstAndLastBar()

    fun removeEndSlash(url: String) = url.removeLastBar()

    fun string(id: Int): String = context.getString(id)
}
