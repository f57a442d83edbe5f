// Stand-in for the maker's old_core library, which can't be had: only the members this app calls.
package com.braririo.old_core.app.commons

import com.braririo.old_core.app.CoreLanguageUtils
import com.braririo.old_core.app.CoreManager

val coreLanguageUtils: CoreLanguageUtils get() = CoreManager.languageUtils
