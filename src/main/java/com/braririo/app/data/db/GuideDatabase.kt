/*
 * Opens the guide file through the framework SQLite helper, creating menu_page when the file is
 * new and migrating it otherwise; BraririoApp and GuideDatabaseTest both open it here.
 */
package com.braririo.app.data.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * The stored guide. An older file is upgraded one step at a time by LegacyMigrations, all steps in
 * the helper's one transaction.
 */
object GuideDatabase {

    const val NAME = "guide.db"
    const val VERSION = 15

    fun open(context: Context): SupportSQLiteOpenHelper {
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(NAME)
                .callback(Callback)
                .build()
        // Asking for writableDatabase runs create or upgrade now, so a failing migration throws
        // from open rather than at a later query.
        return FrameworkSQLiteOpenHelperFactory().create(configuration).also { it.writableDatabase }
    }

    private object Callback : SupportSQLiteOpenHelper.Callback(VERSION) {

        override fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE menu_page (id INTEGER PRIMARY KEY, slug TEXT, language TEXT, options TEXT)")
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // From version 1, this runs the steps for versions 1 through 14, each built by a new
            // LegacyMigrations.
            for (version in oldVersion until newVersion) {
                LegacyMigrations().buildLegacyMigration(version).migrate(db)
            }
        }
    }
}
