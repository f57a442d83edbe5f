/*
 * Tests the guide database's upgrade on disk. Each test replaces the file BraririoApp opened with
 * a hand-made version-1 file, reopens it through GuideDatabase.open, and checks either the
 * migrated rows or that a failed upgrade left version 1. The last test checks the queries the
 * legacy builder gives.
 */
package com.braririo.app

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.braririo.app.data.db.GuideDatabase
import com.braririo.app.data.db.GuideQueriesForMigrations
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuideDatabaseTest {

    private val app = RuntimeEnvironment.getApplication() as BraririoApp
    private val oldDomains = """["https://guide-es-old.example/cairo","https://guide-pt-old.example/cairo"]"""

    /** Replaces the guide the app opened at start with a version-1 guide holding the given rows. */
    private fun versionOneGuide(vararg rows: Array<String>) {
        // The app's helper has kept the file open since onCreate, so it is closed before the file
        // is deleted and rewritten.
        app.guideDatabase.close()
        app.deleteDatabase(GuideDatabase.NAME)
        // With no rows, no menu_page table is made, and the failure test expects the upgrade of
        // such a file to throw.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(GuideDatabase.NAME), null).use { db ->
            if (rows.isNotEmpty()) db.execSQL("CREATE TABLE menu_page (id INTEGER PRIMARY KEY, slug TEXT, language TEXT, options TEXT)")
            rows.forEach { (slug, language, options) ->
                db.insert("menu_page", null, ContentValues().apply {
                    put("slug", slug)
                    put("language", language)
                    put("options", options)
                })
            }
            // Setting the version sets SQLite's user_version, so the next open sees version 1 and
            // calls onUpgrade up to VERSION.
            db.version = 1
        }
    }

    @Test
    fun olderGuideIsUpgradedStepByStepWhenOpened() {
        versionOneGuide(arrayOf("informacao-geral", "pt", oldDomains), arrayOf("informacao-geral", "es", oldDomains))

        val db = GuideDatabase.open(app).readableDatabase
        val options = db.query("SELECT options FROM menu_page ORDER BY id").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

        assertEquals(GuideDatabase.VERSION, db.version)
        // The Portuguese row held a JSON array of strings; after the upgrade, its first element
        // must be an object titled "Tempo".
        assertEquals("Tempo", JSONArray(options[0]).getJSONObject(0).getString("title"))
        assertEquals("""["https://guide-es-new.example/cairo","https://guide-pt-new.example/cairo"]""", options[1])
    }

    @Test
    fun failedUpgradeLeavesTheGuideAtItsOldVersion() {
        versionOneGuide()

        // The framework helper runs the upgrade and the version change in one transaction, so the
        // exception rolls both back.
        assertThrows(SQLiteException::class.java) { GuideDatabase.open(app) }

        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(GuideDatabase.NAME), null).use { db ->
            assertEquals(1, db.version)
        }
    }

    @Test
    fun legacyQueryListsRewriteSpanishThenPortugueseDomainsOnlyAtStep14() {
        val queries = GuideQueriesForMigrations().buildLegacyMigration(14).prepareQueries()

        assertEquals(2, queries.size)
        assertTrue(queries[0].contains("'guide-es-old.example'") && queries[0].contains("'guide-es-new.example'"))
        assertTrue(queries[1].contains("'guide-pt-old.example'") && queries[1].contains("'guide-pt-new.example'"))
        assertEquals(emptyList<String>(), GuideQueriesForMigrations().buildLegacyMigration(7).prepareQueries())
    }
}
