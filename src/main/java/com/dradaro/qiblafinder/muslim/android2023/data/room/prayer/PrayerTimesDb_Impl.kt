/*
 * Implements PrayerTimesDb on Room's runtime. An open delegate creates, drops and checks the
 * single prayer_times_table at schema version 4. An invalidation tracker watches that table, and
 * one DAO instance is built lazily and then shared. Room drives the delegate: createAllTables on a
 * fresh database, onPreMigrate and onPostMigrate around upgrades, and onValidateSchema to compare
 * the real table with the expected shape. onOpen then starts change tracking. No auto-migrations
 * are declared, and the only type-converter requirement comes from the DAO implementation.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.prayer

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import repository.PrayerTimesDao
import kotlin.reflect.KClass
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.TableInfo

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RedundantUnitReturnType", "LocalVariableName", "REDUNDANT_NULLABLE", "RemoveExplicitTypeArguments", "RedundantSuppression", "ShortenReferences", "USELESS_CAST", "UNCHECKED_CAST", "LocalVariableCanBeLifted", "UNUSED_VALUE"])
public class PrayerTimesDb_Impl : PrayerTimesDb() {
    /**
     * The DAO is built on the first getPrayerTimesDao call and reused after that. Kotlin's default
     * lazy initializes under a lock, so concurrent first calls still get one instance.
     */
    private val daoLazy: Lazy<PrayerTimesDaoImpl> = lazy { PrayerTimesDaoImpl(this) }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The first hash string is the same value that createAllTables writes into
        // room_master_table.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
            "bd050084d8db83fe88031277657cc922", "3bca16852f7dd0b08c9deebd66d1feeb") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // date is the only primary key column, so the table holds at most one row per
                // distinct date string, whatever the city.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `prayer_times_table` (`date` TEXT NOT NULL, `cityId` TEXT NOT NULL, `cityName` TEXT NOT NULL, `country` TEXT NOT NULL, `fajr` TEXT NOT NULL, `fajrMin` INTEGER NOT NULL, `sunrise` TEXT NOT NULL, `sunriseMin` INTEGER NOT NULL, `dhuhr` TEXT NOT NULL, `dhuhrMin` INTEGER NOT NULL, `asr` TEXT NOT NULL, `asrMin` INTEGER NOT NULL, `maghrib` TEXT NOT NULL, `maghribMin` INTEGER NOT NULL, `isha` TEXT NOT NULL, `ishaMin` INTEGER NOT NULL, `calculationMethodId` TEXT NOT NULL, PRIMARY KEY(`date`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id keeps room_master_table down to a single row
                // holding the identity hash.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd050084d8db83fe88031277657cc922')")
            }

            // Room calls this before recreating the schema, for example under the destructive
            // fallback set in buildDatabase. createAllTables then runs again.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `prayer_times_table`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Starting the invalidation tracker here lets observers of prayer_times_table be
                // notified after writes.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Room's FTS sync triggers are removed before any migration runs.
                dropFtsSyncTriggers(connection)
            }

            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // In each Column, the fourth argument is the primary key position: 1 for date, 0
                // for columns outside the key. The third argument true marks the column NOT NULL.
                val _columnsPrayerTimesTable: MutableMap<String, TableInfo.Column> = mutableMapOf(
                    "date" to TableInfo.Column("date", "TEXT", true, 1, null, 1),
                    "cityId" to TableInfo.Column("cityId", "TEXT", true, 0, null, 1),
                    "cityName" to TableInfo.Column("cityName", "TEXT", true, 0, null, 1),
                    "country" to TableInfo.Column("country", "TEXT", true, 0, null, 1),
                    "fajr" to TableInfo.Column("fajr", "TEXT", true, 0, null, 1),
                    "fajrMin" to TableInfo.Column("fajrMin", "INTEGER", true, 0, null, 1),
                    "sunrise" to TableInfo.Column("sunrise", "TEXT", true, 0, null, 1),
                    "sunriseMin" to TableInfo.Column("sunriseMin", "INTEGER", true, 0, null, 1),
                    "dhuhr" to TableInfo.Column("dhuhr", "TEXT", true, 0, null, 1),
                    "dhuhrMin" to TableInfo.Column("dhuhrMin", "INTEGER", true, 0, null, 1),
                    "asr" to TableInfo.Column("asr", "TEXT", true, 0, null, 1),
                    "asrMin" to TableInfo.Column("asrMin", "INTEGER", true, 0, null, 1),
                    "maghrib" to TableInfo.Column("maghrib", "TEXT", true, 0, null, 1),
                    "maghribMin" to TableInfo.Column("maghribMin", "INTEGER", true, 0, null, 1),
                    "isha" to TableInfo.Column("isha", "TEXT", true, 0, null, 1),
                    "ishaMin" to TableInfo.Column("ishaMin", "INTEGER", true, 0, null, 1),
                    "calculationMethodId" to TableInfo.Column("calculationMethodId", "TEXT", true, 0, null,
                        1))
                // No foreign keys and no indices on this table
                val _infoPrayerTimesTable: TableInfo = TableInfo("prayer_times_table", _columnsPrayerTimesTable,
                    mutableSetOf(), mutableSetOf())
                // Reads the table's actual columns, foreign keys and indices from the open
                // connection.
                val _existingPrayerTimesTable: TableInfo = TableInfo.read(connection, "prayer_times_table")
                // Any difference in a column's type, nullability or key position fails validation.
                // Room then refuses to open the database and reports the expected and found
                // shapes.
                if (!_infoPrayerTimesTable.equals(_existingPrayerTimesTable)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "prayer_times_table(com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel).\n Expected:\n" +
                            _infoPrayerTimesTable + "\n Found:\n" + _existingPrayerTimesTable)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        // The tracker watches only prayer_times_table; there are no shadow tables or views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "prayer_times_table")
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // No auto-migrations are declared, so upgrades rely on manual migrations or the
        // destructive fallback.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> =
            mutableSetOf()
        return _autoMigrationSpecsSet
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> =
            mutableMapOf()
        // Registers the converters that the DAO implementation reports it needs, so Room can check
        // that they were supplied.
        _typeConvertersMap.put(PrayerTimesDao::class, PrayerTimesDaoImpl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun clearAllTables() {
        // false says the table has no foreign keys. All rows in prayer_times_table are deleted.
        super.performClear(false, "prayer_times_table")
    }

    /**
     * Every call returns the same lazily built DAO.
     */
    public override fun getPrayerTimesDao(): PrayerTimesDao = daoLazy.value
}
