/*
 * Contract for the app's web addresses: it builds site, CDN, image, checkout, store and API links,
 * tells kinds of URL apart, and converts between relative paths, absolute URLs and language or
 * currency variants. The app uses it through urlUtils in commons, a UrlUtilsImpl built on first
 * use. apiUrl is the only member with a body, and it forwards to getApiBraririoUrl.
 */
package com.braririo.app.commons.url_utils

import android.content.Context
import com.braririo.old_core.app.commons.url.CoreUrls
import com.braririo.old_core.modules.braririo_activities.data.models.OldCoreBraririoActivityModel

interface UrlUtils {

    var baseUrl: String

    /** The app's API URL. */
    val apiUrl get() = getApiBraririoUrl()

    fun isCheckoutEmpty(url: String): Boolean

    fun removeStartSlash(path: String): String

    fun getFullUrlGalleryImage(country: String, city: String, relativePath: String): String

    fun getFullUrlGuideImage(country: String, city: String, relativePath: String): String

    fun getCalendarActivityUrl(activity: OldCoreBraririoActivityModel): String

    fun getFullSlug(relativeSlug: String): String

    /**
     * UrlUtilsTest expects ("…/es/tours/", "eur") to give "…/es/tours?currency=EUR".
     */
    fun addCurrencyPath(urlAbsolute: String, currency: String): String

    fun isCdnUrl(url: String): Boolean

    fun containsCdnFileExtensions(path: String): Boolean

    fun isExternalUrl(url: String): Boolean

    fun replaceCdnToBaseUrl(url: String): String

    fun replaceCdnToBaseUrlWithLanguage(url: String, language: String): String

    fun containsReviewsPartialUrl(url: String): Boolean

    fun startsWithContactUrl(url: String): Boolean

    /**
     * UrlUtilsTest expects the cart id and pin to pick the page: with neither, it gives the empty
     * checkout and logs an error; the id alone gives the cart page; the id with a pin gives the
     * cart/init page. Both of the last two carry the current currency.
     */
    fun buildNewInitialUrlPurchaseProcess(cartId: String, cartPin: String, aid: String?, agAid: String?,
                                          agCmp: String?, cmp: String?, cmpInt: String?,
                                          utmCampaign: String?, utmSource: String?, utmMedium: String?, utmTerm: String?, utmContent: String?): String

    fun getUrlCdn(): String

    fun getUrlAppStore(context: Context): String

    fun getApiBraririoUrl(): String

    fun buildAbsoluteUrlOld(baseUrl: String, relativeUrl: String, language: String, cityName: String, areCloseActivities: Boolean): String

    fun buildAbsoluteUrlNew(baseUrl: String, language: String, relativeUrl: String): String

    fun getTransferUrlReviews(context: Context, lang: String?, cityNameTransfer: String?): String

    fun getLanguageFromUrl(url: String, baseUrl: CoreUrls): String

    fun getCityImageUrl(imgSlugCountry: String?, countryUrlTranslated: String, imgSlugCity: String?, cityUrlTranslated: String): String

    fun getNewGuideCityImageUrl(imgSlugCountry: String?, countryUrlTranslated: String, imgSlugCity: String?, cityUrlTranslated: String): String
}
