/*
 * Builds and classifies the app's web URLs. It turns relative paths into absolute site URLs,
 * rewrites CDN URLs into city and language site URLs, appends currency queries, builds checkout
 * entry URLs and builds dynamic links. UrlUtilsImpl extends CoreUrlUtilsImpl and fills the
 * inherited URL fields once, at construction, from resources and CoreUrls. Most other methods read
 * string resources through CoreManager.contextLambda() on every call instead of caching them, so a
 * resources context must already be available whenever they run.
 */
package com.braririo.app.commons.url_utils

import android.content.Context
import android.text.TextUtils
import com.braririo.app.R
import com.braririo.app.commons.cityTextsImpl
import com.braririo.app.commons.currencyUtils
import com.braririo.app.commons.languageUtils
import com.braririo.app.commons.string_utils.CityTextsImpl
import com.braririo.core_base.commons.extensions.removeAllDashes
import com.braririo.core_base.commons.logger
import com.braririo.kosmo.lowerCase
import com.braririo.kosmo.removeFirstAndLastBar
import com.braririo.kosmo.removeLastBar
import com.braririo.kosmo.string
import com.braririo.kosmo.upperCase
import com.braririo.old_core.app.CoreManager
import com.braririo.old_core.app.commons.cart.CartManager
import com.braririo.old_core.app.commons.coreLanguageUtils
import com.braririo.old_core.app.commons.string_utils.transfersText
import com.braririo.old_core.app.commons.url.CoreUrlUtilsImpl
import com.braririo.old_core.app.commons.url.CoreUrls
import com.braririo.old_core.modules.braririo_activities.data.models.OldCoreBraririoActivityModel
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import com.braririo.coreBase.R as CoreBaseR

class UrlUtilsImpl @Inject constructor() : CoreUrlUtilsImpl<CoreUrls>(), UrlUtils {

    /**
     * Backing value for baseUrl, null until init assigns it; any read of baseUrl while this is
     * null throws.
     */
    private var internalBaseUrl: String? = null
    /**
     * Extensions that containsCdnFileExtensions looks for, each checked with a leading dot.
     */
    private val cdnFileExtension = listOf("pdf", "jpg", "jpeg", "png", "gif", "doc")
    override var baseUrl: String
        get() = internalBaseUrl ?: throw Exception("String baseUrl not initialized yet")
        set(value) {
            internalBaseUrl = value
        }

    /**
     * Runs during construction, so the injected instance already has baseUrl and the three
     * inherited URL fields set before any method can be called.
     */
    init {
        baseUrl = CoreManager.contextLambda().getString(R.string.url_inicio)
        urlCdn = CoreUrls.URL_CDN
        urlBase = CoreUrls.BASE_URL
        urlCdnNotSecure = CoreUrls.URL_CDN_NOT_SECURE
    }

    override fun isCheckoutEmpty(url: String): Boolean {
        // The pattern is compiled again from the resource on every call; matches() needs the whole
        // url to fit the pattern, not just a part of it.
        val pattern = Pattern.compile(context.getString(CoreBaseR.string.url_pattern_checkout_empty))
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }

    /**
     * Any path of length 0 or 1 gives "", so both "/" and "a" become empty; "/Tours" becomes
     * "tours".
     */
    override fun removeStartSlash(path: String) = when {
        path.length <= 1 -> ""
        path.startsWith("/") -> path.substring(1).lowerCase()
        else -> path.lowerCase()
    }

    override fun getFullUrlGalleryImage(country: String, city: String, relativePath: String): String =
        CoreManager.contextLambda().getString(CoreBaseR.string.url_image_gallery_page, country, city, relativePath)

    override fun getFullUrlGuideImage(country: String, city: String, relativePath: String): String =
        CoreManager.contextLambda().getString(CoreBaseR.string.url_image_guide_page, country, city, relativePath)

    @Deprecated("")
    private fun getActivityUrl(activity: OldCoreBraririoActivityModel): String {
        // The result is the home URL, then the activities path, then the translated city, then the
        // partial path; a partial path that already holds that prefix is kept as it is, apart from
        // losing one trailing slash.
        var url = activity.urlPartial

        if (TextUtils.isEmpty(url)) return Urls.URL_INICIO.value

        //Añadimos ruta de actividades
        var activitiesPath = CoreManager.stringTextUtils.activitiesPathRelative
        // Makes sure the activities path joins the home URL with one slash: "actividades" becomes
        // "/actividades".
        if (!activitiesPath.startsWith("/")) {
            activitiesPath = "/$activitiesPath"
        }
        val absoluteUrl = Urls.URL_INICIO.value + activitiesPath + "/" + activity.cityUrlTranslated

        //Quitamos última barra si existe
        if (url.endsWith("/")) {
            url = url.substring(0, url.length - 1)
        }

        // For example, a partial "/x/" that lacks the prefix becomes "/x" and then prefix + "/x".
        if (!url.contains(absoluteUrl)) {
            url = if (url.startsWith("/")) {
                // The partial path's own first slash joins it to the prefix, so no second slash
                // is added.
                absoluteUrl + url
            } else {
                absoluteUrl + "/" + url
            }
        }

        return url
    }

    /**
     * Appends "/app" to the activity URL, which carries no trailing slash when the partial path
     * was not empty.
     */
    @Deprecated("")
    override fun getCalendarActivityUrl(activity: OldCoreBraririoActivityModel) = "${getActivityUrl(activity)}/app"

    override fun getUrlRelative(path: String): String {
        val homePage = CoreManager.contextLambda().getString(R.string.url_inicio).removeLastBar()

        return if (path.startsWith(homePage)) {
            path.replace("$homePage/", "").removeLastBar()
        } else {
            super.getUrlRelative(path)
        }
    }

    override fun getFullSlug(relativeSlug: String): String {
        val homePage = CoreManager.contextLambda().getString(R.string.url_inicio)

        if (relativeSlug.startsWith(homePage)) {
            return relativeSlug
        }

        val tempRelativePath = if (relativeSlug.startsWith("/")) relativeSlug else "/$relativeSlug"

        return if (homePage.endsWith("/")) {
            homePage + tempRelativePath.substring(1)
        } else {
            homePage + tempRelativePath
        }
    }

    override fun addCurrencyPath(urlAbsolute: String, currency: String): String {
        //Quitamos barra final
        val tempUrlAbsolute = if (urlAbsolute.endsWith("/")) urlAbsolute.substring(0, urlAbsolute.length - 1) else urlAbsolute
        val path = CoreManager.contextLambda().getString(CoreBaseR.string.url_path_currency, currency.upperCase())
        val mark = if (tempUrlAbsolute.contains("?")) "&" else "?"

        return "$tempUrlAbsolute$mark$path"
    }

    override fun isCdnUrl(url: String): Boolean {
        return url.contains(CoreUrls.URL_CDN.value)
    }

    /**
     * A match can fall anywhere in the string, not only at its end.
     */
    override fun containsCdnFileExtensions(path: String): Boolean {
        cdnFileExtension.forEach {
            if (path.contains(".$it")) {
                return true
            }
        }

        return false
    }

    override fun isExternalUrl(url: String): Boolean {
        return url.startsWith("http://www.") || url.startsWith("https://www.")
    }

    override fun replaceCdnToBaseUrl(url: String): String {
        // Triple slashes are collapsed first. The insecure CDN prefix is checked before the secure
        // one, and only the prefix that is checked gets replaced, by the current language's city
        // URL plus "/".
        val fixedUrl = url.replace("///", "/")
        return if (fixedUrl.contains(CoreUrls.URL_CDN_NOT_SECURE.value)) fixedUrl.replace(CoreUrls.URL_CDN_NOT_SECURE.value, "${CityTextsImpl().getUrlCity(CoreManager.languageUtils.currentLanguage)}/")
        else fixedUrl.replace(CoreUrls.URL_CDN.value, "${CityTextsImpl().getUrlCity(CoreManager.languageUtils.currentLanguage)}/")
    }

    /**
     *
     * Reemplaza el string del url_cdn por base_url y ciudad_actual/idioma
     * @param url Url completa
     * @param language Idioma presente en la url
     * @return new url con el CDN transformado
     *
     */

    override fun replaceCdnToBaseUrlWithLanguage(url: String, language: String): String {
        // The city URL always follows the current language, while the language argument only adds
        // the extra path segment. Unlike replaceCdnToBaseUrl, triple slashes are not collapsed
        // here.
        return if (url.contains(CoreUrls.URL_CDN_NOT_SECURE.value)) {
            url.replace(CoreUrls.URL_CDN_NOT_SECURE.value, "${CityTextsImpl().getUrlCity(CoreManager.languageUtils.currentLanguage)}/$language/")
        } else {
            url.replace(CoreUrls.URL_CDN.value, "${CityTextsImpl().getUrlCity(CoreManager.languageUtils.currentLanguage)}/$language/")
        }
    }

    override fun containsReviewsPartialUrl(url: String): Boolean {
        return url.contains(CoreManager.contextLambda().getString(CoreBaseR.string.url_partial_reviews))
    }

    override fun startsWithContactUrl(url: String): Boolean {
        // Both sides go through removeEndSlash, so ".../contact/" and ".../contact" compare as
        // equal.
        val tempUrl = removeEndSlash(url)

        return tempUrl.startsWith(removeEndSlash(CoreManager.contextLambda().getString(CoreBaseR.string.url_contact)))
    }

    override fun buildNewInitialUrlPurchaseProcess(cartId: String, cartPin: String, aid: String?, agAid: String?,
                                                   agCmp: String?, cmp: String?, cmpInt: String?,
                                                   utmCampaign: String?, utmSource: String?, utmMedium: String?, utmTerm: String?, utmContent: String?): String {
        // There are three cases. If both values are empty, the empty checkout page is returned
        // after logging. An id without a pin gives the cart page with a currency query and no
        // language segment. Any other case, including a pin without an id, appends the id, "&p="
        // with the pin, and the currency to the initial-cart path.
        return when {
            cartId.isEmpty() && cartPin.isEmpty() -> {
                sendCartCrashException()

                "${CoreManager.buildConfig.baseUrl.removeLastBar()}/${languageUtils.currentLanguage}/${string(CoreBaseR.string.url_relative_checkout_empty)}"
            }
            cartId.isNotEmpty() && cartPin.isEmpty() -> "${CoreManager.buildConfig.baseUrl.removeLastBar()}/" +
                    string(CoreBaseR.string.relative_cart_without_params).removeFirstAndLastBar() +
                    "?currency=${currencyUtils.currentCurrencyCode}"
            else -> "${CoreManager.buildConfig.baseUrl.removeLastBar()}/" +
                    "${languageUtils.currentLanguage}/" +
                    "${string(CoreBaseR.string.url_partial_initial_cart)}$cartId" +
                    "&p=$cartPin" +
                    "&currency=${currencyUtils.currentCurrencyCode}"
        }
    }

    /**
     * Send crash throwable when both cartId and cartPin cannot be both empty or null.
     */

    private fun sendCartCrashException() {
        // The logging is wrapped in try so that a failure while rendering the cart only gets
        // logged and never stops the URL from being built.
        try {
            logger.i("cart ${CartManager.cart}")
            logger.e(Throwable("Exception when cartId and cartPin cannot empty or null"))
        } catch (exception: Exception) {
            logger.e(exception)
        }
    }

    /**
     * For example, a city name "san-jose" and language "es" give the base dynamic link, then
     * "/sanjose-es".
     */
    fun buildHomeDynamicLink() =
            "${string(R.string.url_base_dynamic_link).removeLastBar()}/" +
                    string(R.string.city_name_search).removeAllDashes() +
                    "-${coreLanguageUtils.currentLanguage}"

    /**
     * Adds "-" and the activities partial to the home dynamic link.
     */
    fun buildActivitiesDynamicLink() = "${buildHomeDynamicLink()}-${string(CoreBaseR.string.url_partial_activities)}"

    override fun getUrlCdn() = urlCdn.value

    override fun getUrlAppStore(context: Context) = string(context, R.string.url_braririo_play_store)

    override fun getApiBraririoUrl() = Urls.BASE_API_BRARIRIO_URL.value

    @Deprecated(message = "Use buildAbsoluteUrlNew()")
    override fun buildAbsoluteUrlOld(baseUrl: String, relativeUrl: String, language: String, cityName: String, areCloseActivities: Boolean): String {
        // Only the last segment of relativeUrl is used, and it goes after the activities URL for
        // the current language: "/a/b/tour/" gives ".../tour".
        val relativeUrlArray = relativeUrl.removeFirstAndLastBar().split("/")
        val trueUrlBase = cityTextsImpl.getUrlActivities(coreLanguageUtils.currentLanguage)

        return "${trueUrlBase.removeLastBar()}/${relativeUrlArray.last()}"
    }

    override fun buildAbsoluteUrlNew(baseUrl: String, language: String, relativeUrl: String): String {
        val tempBase = baseUrl.removeLastBar()
        val tempLang = language.removeFirstAndLastBar()
        val tempRelativeUrl = relativeUrl.removeFirstAndLastBar()

        //Ya está añadido el base_url y el rel_url
        return if (tempBase.contains("/$tempLang") || tempRelativeUrl.contains("$tempLang/")) {
            "${tempBase.removeSuffix("/$tempLang")}/$language/${tempRelativeUrl.removePrefix("$tempLang/")}"
        } else {
            "${tempBase.removeLastBar()}/$tempLang/${tempRelativeUrl.removeFirstAndLastBar()}"
        }
    }

    override fun getTransferUrlReviews(context: Context, lang: String?, cityNameTransfer: String?): String {
        // Joins baseUrl, the transfers text for the custom locale and the reviews resource with
        // slashes.
        return "$baseUrl/${transfersText(languageUtils.customLocale)}/${string(context, CoreBaseR.string.reviews)}"
    }

    override fun getLanguageFromUrl(url: String, baseUrl: CoreUrls): String {
        return url.lowercase(Locale.ROOT).removePrefix(baseUrl.value).split("/").first()
    }

    /**
     * Both city image builders return an empty string whatever the arguments.
     */
    override fun getCityImageUrl(imgSlugCountry: String?, countryUrlTranslated: String, imgSlugCity: String?, cityUrlTranslated: String): String = ""

    override fun getNewGuideCityImageUrl(imgSlugCountry: String?, countryUrlTranslated: String, imgSlugCity: String?, cityUrlTranslated: String): String = ""
}
