/*
 * Holds per-language URLs and city names as compile-time constants in companion objects of nested
 * interfaces. Callers read them as Texts.ES.GUIDE_URL and similar names without creating any
 * instance. CityTextsImpl picks a group by language, and Default reuses the Spanish group.
 */
package com.braririo.app.commons.string_utils

interface Texts {

    interface ES {

        companion object {

            const val GUIDE_URL = "https://www.travel-es.example"
            const val ACTIVITIES_URL = "https://www.travel-es.example/actividades"
            /**
             * Also used as the last path segment of the activities URL, so it must be written in
             * URL form.
             */
            const val CITY_NAME = "egipto"
        }
    }

    interface EN {

        companion object {

            const val GUIDE_URL = "https://www.travel-en.example"
            const val ACTIVITIES_URL = "https://www.travel-en.example/activities"
            const val CITY_NAME = "egypt"
        }
    }

    interface PT {

        companion object {

            const val GUIDE_URL = "https://www.travel-pt.example"
            const val ACTIVITIES_URL = "https://www.travel-pt.example/atividades"
            const val CITY_NAME = "egito"
        }
    }

    interface IT {

        companion object {

            const val GUIDE_URL = "https://www.travel-it.example"
            const val ACTIVITIES_URL = "https://www.travel-it.example/attivita"
            const val CITY_NAME = "egitto"
        }
    }

    interface FR {

        companion object {

            const val GUIDE_URL = "https://www.travel-fr.example"
            const val ACTIVITIES_URL = "https://www.travel-fr.example/activites"
            const val CITY_NAME = "egypte"
        }
    }

    interface Default {

        companion object {

            /**
             * Points at the Spanish constant, so changing ES.CITY_NAME also changes the default
             * search term.
             */
            const val CITY_NAME_SEARCH = ES.CITY_NAME
            /**
             * The country search reuses the city-name constant, so it also resolves to "egipto".
             */
            const val COUNTRY_NAME_SEARCH = ES.CITY_NAME
        }
    }
}
