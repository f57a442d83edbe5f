/*
 * Defines city texts per language. Implementers map a language code to URLs and a city name, and
 * the shared getters apply those lookups to the app's current language, to the supported default
 * language, or to fixed search terms.
 */
package com.braririo.app.commons.string_utils

import com.braririo.app.commons.languageUtils
import com.braririo.app.commons.language_utils.SupportedLanguagesImpl

interface CityTexts {

    /*GENERIC*/
    val currentUrlCity get() = getUrlCity(languageUtils.currentLanguage)
    /**
     * These are getters rather than stored values, so each read uses whatever language is current
     * at that moment.
     */
    val currentUrlActivities get() = getUrlActivities(languageUtils.currentLanguage)
    /**
     * Builds a new SupportedLanguagesImpl on each read to use its default language instead of the
     * current one.
     */
    val defaultUrlActivities get() = getUrlActivities(SupportedLanguagesImpl().defaultLanguage)
    val currentCityName get() = getCityName(languageUtils.currentLanguage)

    /*GETTERS*/
    fun getUrlCity(language: String): String

    fun getUrlActivities(language: String): String

    fun getCityName(language: String): String


    /*DEFAULT*/
    val defaultCityNameSearch get() = Texts.Default.CITY_NAME_SEARCH
    val defaultCountryNameSearch get() = Texts.Default.COUNTRY_NAME_SEARCH
}
