/*
 * Checks cityTextsImpl's texts per language. Listed codes match in any case and other codes fall
 * back to English. Current texts follow the language set on the core, while the defaults stay
 * Spanish whatever that language is.
 */
package com.braririo.app

import com.braririo.app.commons.cityTextsImpl
import com.braririo.app.commons.languageUtils
import com.braririo.app.commons.string_utils.Texts
import com.braririo.old_core.app.commons.coreLanguageUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class CityTextsTest {

    @Test
    fun listedCodesMatchInAnyCaseAndOthersFallBackToEnglish() {
        assertEquals(Texts.PT.CITY_NAME, cityTextsImpl.getCityName("PT"))
        assertEquals(Texts.FR.GUIDE_URL, cityTextsImpl.getUrlCity("Fr"))
        assertEquals("${Texts.IT.ACTIVITIES_URL}/${Texts.IT.CITY_NAME}", cityTextsImpl.getUrlActivities("IT"))

        // The test expects "es_ES", the empty code and "de" all to get the English texts.
        assertEquals(Texts.EN.CITY_NAME, cityTextsImpl.getCityName("es_ES"))
        assertEquals(Texts.EN.GUIDE_URL, cityTextsImpl.getUrlCity(""))
        assertEquals("${Texts.EN.ACTIVITIES_URL}/${Texts.EN.CITY_NAME}", cityTextsImpl.getUrlActivities("de"))
    }

    @Test
    fun currentTextsFollowTheCoreLanguageWhileDefaultsStaySpanish() {
        coreLanguageUtils.currentLanguage = "pt"
        assertEquals(Texts.PT.CITY_NAME, cityTextsImpl.currentCityName)
        assertEquals(Texts.PT.GUIDE_URL, cityTextsImpl.currentUrlCity)

        // languageUtils in commons returns CoreManager.languageUtils, the same object
        // coreLanguageUtils gives, so setting either one changes the current texts.
        languageUtils.currentLanguage = "fr"
        assertEquals("${Texts.FR.ACTIVITIES_URL}/${Texts.FR.CITY_NAME}", cityTextsImpl.currentUrlActivities)
        assertEquals("${Texts.ES.ACTIVITIES_URL}/${Texts.ES.CITY_NAME}", cityTextsImpl.defaultUrlActivities)
        assertEquals(Texts.ES.CITY_NAME, cityTextsImpl.defaultCityNameSearch)
        assertEquals(Texts.ES.CITY_NAME, cityTextsImpl.defaultCountryNameSearch)
    }
}
