// Stand-in for the maker's old_core library, which can't be had: only the members this app calls.
package com.braririo.old_core.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.braririo.old_core.app.commons.url.CoreUrls
import java.util.Locale
import com.braririo.coreBase.R as CoreBaseR

object CoreManager {

    lateinit var contextLambda: () -> Context

    val languageUtils = CoreLanguageUtils()
    val currencyUtils = CoreCurrencyUtils()
    val stringTextUtils = CoreStringTextUtils()
    val buildConfig = CoreBuildConfig()
    val navigator = CoreNavigator()

    fun init(context: Context) {
        val appContext = context.applicationContext
        contextLambda = { appContext }
    }
}

class CoreLanguageUtils {
    var currentLanguage: String = Locale.getDefault().language
    val customLocale: Locale get() = Locale(currentLanguage)
}

class CoreCurrencyUtils {
    var currentCurrencyCode = "EUR"
}

class CoreStringTextUtils {
    val activitiesPathRelative: String
        get() = CoreManager.contextLambda().getString(CoreBaseR.string.url_partial_activities)
}

class CoreBuildConfig {
    val baseUrl = CoreUrls.BASE_URL.value
}

class CoreNavigator {

    fun navigateToCart(activity: Activity) {
        activity.startActivity(Intent(ACTION_CART).setPackage(activity.packageName))
    }

    companion object {
        const val ACTION_CART = "com.braririo.old_core.action.CART"
    }
}
