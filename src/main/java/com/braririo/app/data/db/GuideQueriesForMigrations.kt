/*
 * Supplies the list of custom-migration queries for each database step. Going from 14 to 15 moves
 * two guide domains through updateDomain, and every other step gets an empty query list.
 */
package com.braririo.app.data.db

import com.braririo.old_core.app.data.db.CoreAbsCustomMigrationModel

/**
 * Cargar SQL a migrar
 */
@Deprecated("Use CustomMigrations.kt")
class GuideQueriesForMigrations(): QueryMigrations() {
    companion object{
        /**
         * Migramos de 14 a 15
         */
        val MIGRATION_14_15=object: CoreAbsCustomMigrationModel(14,15){
            override fun prepareQueries(): List<String> {
                val list=ArrayList<String>()
                list.addAll(updateDomain(
                        "guide-es-old.example",
                        "guide-es-new.example"))
                list.addAll(updateDomain(
                        "guide-pt-old.example",
                        "guide-pt-new.example"))
                return list.toList()
            }
        }
    }

    /**
     * The choice is keyed on the target version: buildLegacyMigration(14) returns the shared
     * MIGRATION_14_15, while buildLegacyMigration(7) builds a new model from 7 to 8 with no
     * queries.
     */
    override fun buildLegacyMigration(dbVersion: Int): CoreAbsCustomMigrationModel {
        val newVersion=dbVersion+1

        return when(newVersion){
            15 -> MIGRATION_14_15

            else -> object: CoreAbsCustomMigrationModel(dbVersion,newVersion){
                override fun prepareQueries(): List<String> {
                    return emptyList()
                }
            }
        }
    }
}
