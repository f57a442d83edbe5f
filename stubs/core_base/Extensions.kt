// Stand-in for the maker's core_base library, which can't be had: only the members this app calls.
package com.braririo.core_base.commons.extensions

fun String.removeAllDashes() = replace("-", "")
