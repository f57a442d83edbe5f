// Stand-in for the maker's old_core library, which can't be had: only the members this app calls.
package com.braririo.old_core.app.commons.string_utils

import java.util.Locale

/** Path segment of the transfers section in the locale's language. */
fun transfersText(locale: Locale) = when (locale.language) {
    "es" -> "traslados"
    "pt" -> "transferes"
    "it" -> "trasferimenti"
    "fr" -> "transferts"
    else -> "transfers"
}
