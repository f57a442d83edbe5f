// Stand-in for the maker's old_core library, which can't be had: only the members this app calls.
package com.braririo.old_core.modules.braririo_activities.data.models

data class OldCoreBraririoActivityModel(val urlPartial: String, val cityUrlTranslated: String)
