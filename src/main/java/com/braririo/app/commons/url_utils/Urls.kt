/*
 * Two base addresses. URL_INICIO is read from resources through CoreManager.contextLambda on every
 * access, so it needs CoreManager.init to have run first; the API base is a constant.
 */
package com.braririo.app.commons.url_utils

import com.braririo.app.R
import com.braririo.kosmo.string
import com.braririo.old_core.app.CoreManager

enum class Urls {
    URL_INICIO,
    BASE_API_BRARIRIO_URL;

    val value: String
        get() = when (this) {
            URL_INICIO -> string(CoreManager.contextLambda(), R.string.url_inicio)
            BASE_API_BRARIRIO_URL -> "https://api.braririo.example/"
        }
}
