/*
 * Pins the behaviour of the shared urlUtils, a UrlUtilsImpl, with the core language set to es and
 * the currency to USD before each test. It covers purchase and currency links, CDN detection and
 * rewriting onto the site, relative and absolute site paths, activity, image, review, contact and
 * transfer links, and share, store and API links. Tests cast to UrlUtilsImpl where a member is not
 * on the interface.
 */
package com.braririo.app

import android.content.ContextWrapper
import android.content.res.Resources
import android.util.Log
import com.braririo.app.commons.currencyUtils
import com.braririo.app.commons.languageUtils
import com.braririo.app.commons.urlUtils
import com.braririo.app.commons.url_utils.UrlUtilsImpl
import com.braririo.old_core.app.CoreManager
import com.braririo.old_core.app.commons.url.CoreUrls
import com.braririo.old_core.modules.braririo_activities.data.models.OldCoreBraririoActivityModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UrlUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only the cart id and pin vary here; all ten campaign and tracking arguments are null.
     */
    private fun purchase(cartId: String, cartPin: String) = urlUtils.buildNewInitialUrlPurchaseProcess(
            cartId, cartPin, null, null, null, null, null, null, null, null, null, null)

    /**
     * The language and currency objects live for the whole process, so each test starts from es
     * and USD. Expected URLs below carry those values unless a call names another.
     */
    @Before
    fun spanishInDollars() {
        languageUtils.currentLanguage = "es"
        currencyUtils.currentCurrencyCode = "USD"
    }

    @Test
    fun purchaseUrlsForACartAndItsCurrency() {
        // An id without a pin gives the cart page with no language segment; adding the pin gives
        // the language-prefixed cart/init page with id and p.
        assertEquals("https://www.braririo.example/cart?currency=USD", purchase("c1", ""))
        assertEquals("https://www.braririo.example/es/cart/init?id=c1&p=9&currency=USD", purchase("c1", "9"))
        assertFalse(urlUtils.isCheckoutEmpty(purchase("c1", "9")))

        // The code is upper-cased and the path's trailing slash dropped before ?currency= is
        // added; a URL that already has a query gets &currency= instead.
        assertEquals("https://www.braririo.example/es/tours?currency=EUR",
                urlUtils.addCurrencyPath("https://www.braririo.example/es/tours/", "eur"))
        assertEquals("https://www.braririo.example/es/tours?day=2&currency=EUR",
                urlUtils.addCurrencyPath("https://www.braririo.example/es/tours?day=2", "eur"))
    }

    @Test
    fun purchaseWithoutCartIdAndPinLogsAndOpensTheEmptyCheckout() {
        val url = purchase("", "")

        assertEquals("https://www.braririo.example/es/checkout/empty", url)
        assertTrue(urlUtils.isCheckoutEmpty(url))
        // ShadowLog keeps each Log call, so the test can find the error whose throwable message
        // mentions cartId.
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.throwable?.message?.contains("cartId") == true })
    }

    @Test
    fun cdnLinksAreRecognisedAndMovedToTheCitySite() {
        assertEquals("https://cdn.braririo.example/", urlUtils.getUrlCdn())
        assertTrue(urlUtils.isCdnUrl("https://cdn.braririo.example/img/nile.jpg"))
        assertFalse(urlUtils.isCdnUrl("https://www.travel-es.example/img/nile.jpg"))
        assertTrue(urlUtils.containsCdnFileExtensions("/docs/visa.pdf"))
        assertFalse(urlUtils.containsCdnFileExtensions("/docs/visa"))

        // Either scheme, and any number of slashes after the CDN host, give the same site URL.
        assertEquals("https://www.travel-es.example/img/nile.jpg", urlUtils.replaceCdnToBaseUrl("https://cdn.braririo.example/img/nile.jpg"))
        assertEquals("https://www.travel-es.example/img/nile.jpg", urlUtils.replaceCdnToBaseUrl("http://cdn.braririo.example/img/nile.jpg"))
        assertEquals("https://www.travel-es.example/img/nile.jpg", urlUtils.replaceCdnToBaseUrl("https://cdn.braririo.example///img/nile.jpg"))
        // With a language, its code goes between the site host and the path.
        assertEquals("https://www.travel-es.example/fr/historia",
                urlUtils.replaceCdnToBaseUrlWithLanguage("https://cdn.braririo.example/historia", "fr"))
    }

    @Test
    fun sitePathsAreMadeRelativeAndAbsolute() {
        val impl = urlUtils as UrlUtilsImpl
        // getUrlRelative drops the scheme, host and trailing slash but keeps a language segment
        // such as es.
        assertEquals("historia/faraones", impl.getUrlRelative("https://www.travel-es.example/historia/faraones/"))
        assertEquals("es/cart", impl.getUrlRelative("https://www.braririo.example/es/cart/"))
        assertEquals("https://www.travel-es.example/historia", urlUtils.getFullSlug("historia"))
        // A slug that is already absolute comes back unchanged.
        assertEquals("https://www.travel-es.example/historia", urlUtils.getFullSlug("https://www.travel-es.example/historia"))
        // The leading slash is removed and the rest lower-cased; "/" alone becomes empty.
        assertEquals("historia", urlUtils.removeStartSlash("/Historia"))
        assertEquals("", urlUtils.removeStartSlash("/"))

        assertEquals("https://www.travel-es.example/actividades/egipto/crucero",
                urlUtils.buildAbsoluteUrlOld("https://x.example", "/tours/crucero/", "pt", "cairo", true))
        assertEquals("https://www.braririo.example/pt/historia",
                urlUtils.buildAbsoluteUrlNew("https://www.braririo.example/", "pt", "/historia/"))
        // The base already ends in es and the path starts with it, yet the result has the language
        // once.
        assertEquals("https://www.braririo.es/es/historias",
                urlUtils.buildAbsoluteUrlNew("https://www.braririo.es/es", "es", "/es/historias/"))
        // The expected language is the first path segment, lower-cased: PT gives pt.
        assertEquals("pt", urlUtils.getLanguageFromUrl("https://www.braririo.example/PT/historia", CoreUrls.BASE_URL))
        assertTrue(urlUtils.isExternalUrl("https://www.travel-en.example"))
        assertFalse(urlUtils.isExternalUrl("https://travel-en.example"))

        // A home page that ends in a slash
        val homeWithSlash = object : Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {
            override fun getString(id: Int) = if (id == R.string.url_inicio) "https://www.travel-es.example/" else super.getString(id)
        }
        // Urls.URL_INICIO reads contextLambda on every access, so this swap changes the url_inicio
        // string it returns. The slug must still be joined by a single slash.
        CoreManager.contextLambda = { object : ContextWrapper(context) { override fun getResources() = homeWithSlash } }
        assertEquals("https://www.travel-es.example/historia", urlUtils.getFullSlug("historia"))
    }

    @Test
    fun pageLinksOfActivitiesImagesReviewsAndContact() {
        val activities = "https://www.travel-es.example/activities/egipto"
        // A urlPartial with slashes at both ends, with none, or already absolute all give the same
        // link, with /app appended.
        assertEquals("$activities/crucero/app", urlUtils.getCalendarActivityUrl(OldCoreBraririoActivityModel("/crucero/", "egipto")))
        assertEquals("$activities/crucero/app", urlUtils.getCalendarActivityUrl(OldCoreBraririoActivityModel("crucero", "egipto")))
        assertEquals("$activities/crucero/app", urlUtils.getCalendarActivityUrl(OldCoreBraririoActivityModel("$activities/crucero", "egipto")))
        // An empty urlPartial gives the site root plus /app instead of an activities page.
        assertEquals("https://www.travel-es.example/app", urlUtils.getCalendarActivityUrl(OldCoreBraririoActivityModel("", "egipto")))

        // Image links are the CDN base, then galleries or guides, country, city and file.
        assertEquals("https://cdn.braririo.example/galleries/egipto/cairo/nile.jpg", urlUtils.getFullUrlGalleryImage("egipto", "cairo", "nile.jpg"))
        assertEquals("https://cdn.braririo.example/guides/egipto/cairo/nile.jpg", urlUtils.getFullUrlGuideImage("egipto", "cairo", "nile.jpg"))
        assertTrue(urlUtils.containsReviewsPartialUrl("https://www.braririo.example/es/reviews/crucero"))
        assertFalse(urlUtils.containsReviewsPartialUrl("https://www.braririo.example/es/crucero"))
        assertTrue(urlUtils.startsWithContactUrl("https://www.braririo.example/contact"))
        assertFalse(urlUtils.startsWithContactUrl("https://www.braririo.example/about/"))
        assertEquals("https://www.travel-es.example/traslados/reviews", urlUtils.getTransferUrlReviews(context, "en", "cairo"))
    }

    @Test
    fun shareAndStoreLinks() {
        val impl = urlUtils as UrlUtilsImpl
        assertEquals("https://link.braririo.example/egipto-es", impl.buildHomeDynamicLink())
        assertEquals("https://link.braririo.example/egipto-es-activities", impl.buildActivitiesDynamicLink())
        // The store link carries the package name as its id parameter.
        assertEquals("https://store.example/apps/details?id=com.braririo.egipto", urlUtils.getUrlAppStore(context))
        assertEquals("https://api.braririo.example/", urlUtils.getApiBraririoUrl())
    }
}
