/*
 * On start, initialises CoreManager, builds the Dagger component and opens the guide database,
 * which runs any pending migrations there, before any activity is created.
 */
package com.braririo.app

import android.app.Application
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.braririo.app.data.db.GuideDatabase
import com.braririo.old_core.app.CoreManager

class BraririoApp : Application() {

    lateinit var component: AppComponent
    lateinit var guideDatabase: SupportSQLiteOpenHelper

    override fun onCreate() {
        super.onCreate()
        CoreManager.init(this)
        component = DaggerAppComponent.factory().create(this)
        guideDatabase = GuideDatabase.open(this)
    }
}
