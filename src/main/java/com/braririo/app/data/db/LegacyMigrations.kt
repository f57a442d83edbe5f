/*
 * Maps each Room upgrade step to a Migration. A step is always one version, so
 * buildLegacyMigration(n) covers n to n+1. Two steps carry data changes. Step 1 to 2 overwrites
 * the stored menu options of one Portuguese page with a fixed JSON array. Step 14 to 15 runs the
 * statements that updateDomain returns for two domain pairs, the es pair before the pt pair. Every
 * other step gets a Migration whose body is empty, so the version moves forward with no SQL run at
 * all.
 */
package com.braririo.app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LegacyMigrations: CustomMigrations() {
    /**
     * Both migrations are created once in the companion, so every call that picks one of them
     * returns the same instance.
     */
    companion object{
        /**
         * Changes data only, not schema. It swaps the options column for one fixed value on the
         * rows that match the WHERE clause.
         */
        private val MIGRATION_1_2=object : Migration(1,2){
            override fun migrate(database: SupportSQLiteDatabase) {
                // The whole JSON array is a single SQL string literal inside single quotes, so the
                // text must not contain an apostrophe. The Kotlin "\n" escapes are stored as real
                // newlines. The array has five top-level entries, and two of them nest options
                // lists: six cities and three history periods. In the WHERE clause SQLite first
                // reads the double-quoted tokens as identifiers and only falls back to string
                // literals when no column has that name. If no row matches, nothing changes and no
                // error is raised.
                database.execSQL("UPDATE menu_page SET options = '[\n" +
                        "      {\n" +
                        "        \"id\": \"4105\",\n" +
                        "        \"order\": \"300\",\n" +
                        "        \"iconClass\": \"a-icon--cloudy-sun\",\n" +
                        "        \"title\": \"Tempo\",\n" +
                        "        \"shortTitle\": \"Tempo\",\n" +
                        "        \"slug\": \"tempo\",\n" +
                        "        \"options\": null\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": \"2670\",\n" +
                        "        \"order\": \"250\",\n" +
                        "        \"iconClass\": \"a-icon--hotel\",\n" +
                        "        \"title\": \"Cidades\",\n" +
                        "        \"shortTitle\": \"Cidades\",\n" +
                        "        \"slug\": \"cidades\",\n" +
                        "        \"options\": [\n" +
                        "          {\n" +
                        "            \"id\": \"2675\",\n" +
                        "            \"order\": \"10\",\n" +
                        "            \"iconClass\": \"a-icon--signal\",\n" +
                        "            \"title\": \"Cairo\",\n" +
                        "            \"shortTitle\": \"Cairo\",\n" +
                        "            \"slug\": \"cairo\",\n" +
                        "            \"options\": null\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"id\": \"2677\",\n" +
                        "            \"order\": \"40\",\n" +
                        "            \"iconClass\": \"a-icon--signal\",\n" +
                        "            \"title\": \"Assuã\",\n" +
                        "            \"shortTitle\": \"Assuã\",\n" +
                        "            \"slug\": \"assua\",\n" +
                        "            \"options\": null\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"id\": \"2676\",\n" +
                        "            \"order\": \"60\",\n" +
                        "            \"iconClass\": \"a-icon--best\",\n" +
                        "            \"title\": \"Luxor\",\n" +
                        "            \"shortTitle\": \"Luxor\",\n" +
                        "            \"slug\": \"luxor\",\n" +
                        "            \"options\": null\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"id\": \"2679\",\n" +
                        "            \"order\": \"80\",\n" +
                        "            \"iconClass\": \"a-icon--signal\",\n" +
                        "            \"title\": \"Alexandria\",\n" +
                        "            \"shortTitle\": \"Alexandria\",\n" +
                        "            \"slug\": \"alexandria\",\n" +
                        "            \"options\": null\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"id\": \"2678\",\n" +
                        "            \"order\": \"100\",\n" +
                        "            \"iconClass\": \"a-icon--signal\",\n" +
                        "            \"title\": \"Sharm el-Sheij\",\n" +
                        "            \"shortTitle\": \"Sharm el-Sheij\",\n" +
                        "            \"slug\": \"sharm-el-sheij\",\n" +
                        "            \"options\": null\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"id\": \"2986\",\n" +
                        "            \"order\": \"200000\",\n" +
                        "            \"iconClass\": \"a-icon--signal\",\n" +
                        "            \"title\": \"Hurghada\",\n" +
                        "            \"shortTitle\": \"Hurghada\",\n" +
                        "            \"slug\": \"hurghada\",\n" +
                        "            \"options\": null\n" +
                        "          }\n" +
                        "        ]\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": \"2663\",\n" +
                        "        \"order\": \"300\",\n" +
                        "        \"iconClass\": \"a-icon--best\",\n" +
                        "        \"title\": \"História\",\n" +
                        "        \"shortTitle\": \"História\",\n" +
                        "        \"slug\": \"historia\",\n" +
                        "        \"options\": [\n" +
                        "          {\n" +
                        "            \"id\": \"2686\",\n" +
                        "            \"order\": \"10\",\n" +
                        "            \"iconClass\": \"a-icon--best\",\n" +
                        "            \"title\": \"Dinastias do Egito\",\n" +
                        "            \"shortTitle\": \"Dinastias do Egito\",\n" +
                        "            \"slug\": \"dinastias\",\n" +
                        "            \"options\": null\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"id\": \"2687\",\n" +
                        "            \"order\": \"20\",\n" +
                        "            \"iconClass\": \"a-icon--best\",\n" +
                        "            \"title\": \"Período Greco-romano\",\n" +
                        "            \"shortTitle\": \"Período Greco-romano\",\n" +
                        "            \"slug\": \"periodo-greco-romano\",\n" +
                        "            \"options\": null\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"id\": \"2685\",\n" +
                        "            \"order\": \"30\",\n" +
                        "            \"iconClass\": \"a-icon--best\",\n" +
                        "            \"title\": \"A partir do século VII\",\n" +
                        "            \"shortTitle\": \"A partir do século VII\",\n" +
                        "            \"slug\": \"seculo-vii\",\n" +
                        "            \"options\": null\n" +
                        "          }\n" +
                        "        ]\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": \"2667\",\n" +
                        "        \"order\": \"350\",\n" +
                        "        \"iconClass\": \"a-icon--magnifying-glass\",\n" +
                        "        \"title\": \"Dicas\",\n" +
                        "        \"shortTitle\": \"Dicas\",\n" +
                        "        \"slug\": \"dicas\",\n" +
                        "        \"options\": null\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"id\": \"2669\",\n" +
                        "        \"order\": \"400\",\n" +
                        "        \"iconClass\": \"a-icon--warning\",\n" +
                        "        \"title\": \"Segurança\",\n" +
                        "        \"shortTitle\": \"Segurança\",\n" +
                        "        \"slug\": \"seguranca\",\n" +
                        "        \"options\": null\n" +
                        "      }\n" +
                        "    ]' WHERE \"slug\"=\"informacao-geral\" AND \"language\"=\"pt\";")
            }

        }

        /**
         * Migramos de 14 a 15
         */
        private val MIGRATION_14_15=object: Migration(14,15){
            // Runs the es domain pair first, then the pt pair. Each pair's statements run in the
            // order updateDomain returns them.
            override fun migrate(database: SupportSQLiteDatabase) {

                // Each statement from updateDomain goes to execSQL one at a time. If any statement
                // throws, the rest are skipped and the exception propagates out of migrate.
                updateDomain(
                        "guide-es-old.example",
                        "guide-es-new.example"
                ).forEach {
                    database.execSQL(it)
                }
                // Same pattern for the Portuguese guide domains. It runs only after every es
                // statement has succeeded.
                updateDomain(
                        "guide-pt-old.example",
                        "guide-pt-new.example"
                ).forEach {
                    database.execSQL(it)
                }
            }
        }

    }

    /**
     * Resolves the step by its target version. For example, dbVersion 1 gives newVersion 2, which
     * returns MIGRATION_1_2; dbVersion 14 gives 15, which returns MIGRATION_14_15; dbVersion 9
     * gives 10, which returns a new empty Migration(9, 10). Only target versions 2 and 15 do any
     * work.
     */
    override fun buildLegacyMigration(dbVersion: Int): Migration {
        // Int.MAX_VALUE plus one wraps to Int.MIN_VALUE, which reaches the else branch like any
        // other unlisted value.
        val newVersion=dbVersion+1

        return when(newVersion){
            2 -> MIGRATION_1_2
            15 -> MIGRATION_14_15
            //if version doesn't need custom migration, create by default
            else -> object: Migration(dbVersion,newVersion){
                // The body is left empty, so unlisted steps raise the version number and leave
                // stored data and schema exactly as they were.
                override fun migrate(database: SupportSQLiteDatabase) {
                }
            }
        }
    }


}
