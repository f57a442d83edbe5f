/*
 * Maps a language code to the matching Texts constants using case-insensitive when blocks for es,
 * pt, fr and it. Any other code, including an empty one, falls back to English.
 */
package com.braririo.app.commons.string_utils

class CityTextsImpl : CityTexts {

    /**
     * Example: "PT" lowercases to "pt" and returns Texts.PT.GUIDE_URL, while "de" returns
     * Texts.EN.GUIDE_URL.
     */
    override fun getUrlCity(language: String) = when (language.toLowerCase()) {
        "es" -> Texts.ES.GUIDE_URL
        "pt" -> Texts.PT.GUIDE_URL
        "fr" -> Texts.FR.GUIDE_URL
        "it" -> Texts.IT.GUIDE_URL

        else -> Texts.EN.GUIDE_URL
    }

    // Activities page of the city: the language's activities section followed by the city name
    override fun getUrlActivities(language: String) = when (language.toLowerCase()) {
        "es" -> "${Texts.ES.ACTIVITIES_URL}/${Texts.ES.CITY_NAME}"
        "pt" -> "${Texts.PT.ACTIVITIES_URL}/${Texts.PT.CITY_NAME}"
        "fr" -> "${Texts.FR.ACTIVITIES_URL}/${Texts.FR.CITY_NAME}"
        "it" -> "${Texts.IT.ACTIVITIES_URL}/${Texts.IT.CITY_NAME}"

        else -> "${Texts.EN.ACTIVITIES_URL}/${Texts.EN.CITY_NAME}"
    }

    /**
     * Uses the same four branches as the URL lookups, so adding a language means updating all
     * three when blocks.
     */
    override fun getCityName(language: String) = when (language.toLowerCase()) {
        "es" -> Texts.ES.CITY_NAME
        "pt" -> Texts.PT.CITY_NAME
        "fr" -> Texts.FR.CITY_NAME
        "it" -> Texts.IT.CITY_NAME

        else -> Texts.EN.CITY_NAME
    }
}
