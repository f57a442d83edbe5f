package com.braririo.app.commons

import com.braririo.app.commons.string_utils.CityTextsImpl
import com.braririo.app.commons.url_utils.UrlUtils
import com.braririo.app.commons.url_utils.UrlUtilsImpl
import com.braririo.old_core.app.CoreManager

/**
 * The core's language and currency, under the names the app uses; the app's city texts and URLs.
 */
val languageUtils get() = CoreManager.languageUtils
/**
 * These are getters, not copies, so a language set through either name is seen through both.
 */
val currencyUtils get() = CoreManager.currencyUtils
/**
 * Built once, when this file's properties are first used.
 */
val cityTextsImpl = CityTextsImpl()

/**
 * Built on first use: UrlUtilsImpl reads the context when it is created.
 */
val urlUtils: UrlUtils by lazy { UrlUtilsImpl() }
