// Stand-in for the maker's old_core library, which can't be had: only the members this app calls.
package com.braririo.old_core.app.data.db

/** One step of the database from version from to version to, as the SQL it runs. */
abstract class CoreAbsCustomMigrationModel(val from: Int, val to: Int) {
    abstract fun prepareQueries(): List<String>
}
