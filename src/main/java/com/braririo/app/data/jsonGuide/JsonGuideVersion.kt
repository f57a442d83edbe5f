/*
 * Exposes one compile-time Long constant, JSON_GUIDE_VERSION, through the interface's companion
 * object.
 */
package com.braririo.app.data.jsonGuide

@Deprecated("Don't use")
interface JsonGuideVersion {

    companion object{

        /**
         * Timestamp at creation moment
         */

        const val JSON_GUIDE_VERSION = 20190917L
    }

}
