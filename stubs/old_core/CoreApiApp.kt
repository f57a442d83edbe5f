// Stand-in for the maker's old_core library, which can't be had: only the members this app calls.
package com.braririo.old_core.app.data.api

/** The app's API, as a Retrofit service. */
interface CoreApiApp
