package com.braririo.app.commons.language_utils

/**
 * Every instance gives the same fixed default, whatever the current language is.
 */
class SupportedLanguagesImpl {

    /**
     * The guide's own language: its search defaults are the Spanish names.
     */
    val defaultLanguage = "es"
}
