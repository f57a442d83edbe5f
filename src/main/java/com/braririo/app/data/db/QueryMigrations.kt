/*
 * Base for builders that give a version's migration step as SQL queries.
 */
package com.braririo.app.data.db

import com.braririo.old_core.app.data.db.CoreAbsCustomMigrationModel

abstract class QueryMigrations {
    abstract fun buildLegacyMigration(dbVersion: Int): CoreAbsCustomMigrationModel
}
