package com.braririo.app.data.db

import androidx.room.migration.Migration

abstract class CustomMigrations {
    abstract fun buildLegacyMigration(dbVersion: Int): Migration
}

/**
 * The statements that rewrite oldDomain to newDomain in the stored guide's menu options. Callers
 * run them as plain strings, so the domains are SQL literals with their quotes doubled.
 */
fun updateDomain(oldDomain: String, newDomain: String): List<String> {
    // Doubling quotes keeps the domain inside its literal: o'x becomes 'o''x'.
    val oldLiteral = oldDomain.replace("'", "''")
    val newLiteral = newDomain.replace("'", "''")
    // Rewrites every occurrence in every row, whatever its language.
    return listOf("UPDATE menu_page SET options = REPLACE(options, '$oldLiteral', '$newLiteral')")
}
