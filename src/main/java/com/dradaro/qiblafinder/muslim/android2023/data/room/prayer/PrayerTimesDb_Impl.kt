package com.dradaro.qiblafinder.muslim.android2023.data.room.prayer

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.PrayerTimesDao
import kotlin.reflect.KClass
import r3.D_2
import x3.q_2

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RedundantUnitReturnType", "LocalVariableName", "REDUNDANT_NULLABLE", "RemoveExplicitTypeArguments", "RedundantSuppression", "ShortenReferences", "USELESS_CAST", "UNCHECKED_CAST", "LocalVariableCanBeLifted", "UNUSED_VALUE"])
public class PrayerTimesDb_Impl : PrayerTimesDb() {
    /**
     * Built on the first getPrayerTimesDao() call and reused afterwards; the default Kotlin lazy
     * gives one instance across threads.
     */
    private val daoLazy: Lazy<PrayerTimesDaoImpl> = lazy { PrayerTimesDaoImpl(this) }

    protected override fun o(): D_2 {
        // The first hash string must equal the identity_hash inserted into room_master_table
        // below, so change both together.
        val _openDelegate: D_2 = object : D_2(4,
            "bd050084d8db83fe88031277657cc922", "3b1042ce1ec68fed602b0257487d9fb0") {
            public override fun a(connection: z3.b_2) {
                z3.a_2.a(connection,
                    "CREATE TABLE IF NOT EXISTS `prayer_times_table` (`date` TEXT NOT NULL, `cityId` TEXT NOT NULL, `cityName` TEXT NOT NULL, `country` TEXT NOT NULL, `fajr` TEXT NOT NULL, `fajrMin` INTEGER NOT NULL, `sunrise` TEXT NOT NULL, `sunriseMin` INTEGER NOT NULL, `dhuhr` TEXT NOT NULL, `dhuhrMin` INTEGER NOT NULL, `asr` TEXT NOT NULL, `asrMin` INTEGER NOT NULL, `maghrib` TEXT NOT NULL, `maghribMin` INTEGER NOT NULL, `isha` TEXT NOT NULL, `ishaMin` INTEGER NOT NULL, `calculationMethodId` TEXT NOT NULL, PRIMARY KEY(`date`))")
                z3.a_2.a(connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id 42 with INSERT OR REPLACE keeps room_master_table at a single row,
                // and running it again overwrites the hash.
                z3.a_2.a(connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd050084d8db83fe88031277657cc922')")
            }

            public override fun b(connection: z3.b_2) {
                // Dropping the table deletes every stored prayer time.
                z3.a_2.a(connection, "DROP TABLE IF EXISTS `prayer_times_table`")
            }

            public override fun f(connection: z3.b_2) {
            }

            public override fun g(connection: z3.b_2) {
                L(connection)
            }

            public override fun h(connection: z3.b_2) {
            }

            public override fun i(connection: z3.b_2) {
                x3.b_2.b(connection)
            }

            public override fun j(connection: z3.b_2): D_2.a_2 {
                // This map must mirror the CREATE TABLE statement above. Every column is NOT NULL
                // and only date has primary-key position 1. Any difference makes the comparison
                // below fail.
                val _columnsPrayerTimesTable: MutableMap<String, q_2.a_2> = mutableMapOf(
                    "date" to q_2.a_2("date", "TEXT", true, 1, null, 1),
                    "cityId" to q_2.a_2("cityId", "TEXT", true, 0, null, 1),
                    "cityName" to q_2.a_2("cityName", "TEXT", true, 0, null, 1),
                    "country" to q_2.a_2("country", "TEXT", true, 0, null, 1),
                    "fajr" to q_2.a_2("fajr", "TEXT", true, 0, null, 1),
                    "fajrMin" to q_2.a_2("fajrMin", "INTEGER", true, 0, null, 1),
                    "sunrise" to q_2.a_2("sunrise", "TEXT", true, 0, null, 1),
                    "sunriseMin" to q_2.a_2("sunriseMin", "INTEGER", true, 0, null, 1),
                    "dhuhr" to q_2.a_2("dhuhr", "TEXT", true, 0, null, 1),
                    "dhuhrMin" to q_2.a_2("dhuhrMin", "INTEGER", true, 0, null, 1),
                    "asr" to q_2.a_2("asr", "TEXT", true, 0, null, 1),
                    "asrMin" to q_2.a_2("asrMin", "INTEGER", true, 0, null, 1),
                    "maghrib" to q_2.a_2("maghrib", "TEXT", true, 0, null, 1),
                    "maghribMin" to q_2.a_2("maghribMin", "INTEGER", true, 0, null, 1),
                    "isha" to q_2.a_2("isha", "TEXT", true, 0, null, 1),
                    "ishaMin" to q_2.a_2("ishaMin", "INTEGER", true, 0, null, 1),
                    "calculationMethodId" to q_2.a_2("calculationMethodId", "TEXT", true, 0, null,
                        1))
                // No foreign keys and no indices on this table
                val _infoPrayerTimesTable: q_2 = q_2("prayer_times_table", _columnsPrayerTimesTable,
                    mutableSetOf(), mutableSetOf())
                val _existingPrayerTimesTable: q_2 = q_2.e.b(connection, "prayer_times_table")
                // A mismatch is reported as a false result carrying the expected and found
                // schemas, not thrown from here.
                if (!_infoPrayerTimesTable.equals(_existingPrayerTimesTable)) {
                    return D_2.a_2(false,
                        "prayer_times_table(com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel).\n Expected:\n" +
                            _infoPrayerTimesTable + "\n Found:\n" + _existingPrayerTimesTable)
                }
                return D_2.a_2(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun n(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        // Only prayer_times_table is tracked; there are no shadow tables or views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "prayer_times_table")
    }

    public override fun k(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // There are no auto-migrations, so an empty list is returned.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun y(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> =
            mutableSetOf()
        return _autoMigrationSpecsSet
    }

    protected override
            fun A(): Map<KClass<out Any>, List<KClass<out Any>>> {
        val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> =
            mutableMapOf()
        _typeConvertersMap.put(PrayerTimesDao::class, PrayerTimesDaoImpl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getPrayerTimesDao(): PrayerTimesDao = daoLazy.value
}
