package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import androidx.room.InvalidationTracker
import kotlin.reflect.KClass
import r3.D_2
import x3.q_2
import z3.a_2
import z3.b_2

/**
 * Each of the four tables appears in the create, drop and check steps and in the invalidation
 * tracker. A table changed in one place must be changed in all of them.
 */
class ScriptureDb_Impl : ScriptureDb() {
    /**
     * Built once, on the first getDao call, and shared after that.
     */
    private val _scriptureDao: Lazy<ScriptureDao> = lazy {
        ScriptureDao_Impl(this@ScriptureDb_Impl)
    }

    override fun o(): D_2 {
        // The first string must equal the one inserted into room_master_table below. Change the
        // schema without updating both and the stored value no longer matches.
        val _openCallback: D_2 = object : D_2(4,
            "ffb5d7d2aef02dac7e023b284a13332c", "85d93d1c3bc182ec302dbb5864d92916") {
            override fun g(connection: b_2) {
                this@ScriptureDb_Impl.L(connection)
            }

            override fun a(connection: b_2) {
                // The column names, types and NOT NULL flags here must match the expected columns
                // in j. Any difference fails that check on the next open. IF NOT EXISTS lets these
                // statements run over tables that are already present.
                a_2.a(connection, "CREATE TABLE IF NOT EXISTS `ayat_table` (`id` INTEGER NOT NULL, `sure_name` TEXT NOT NULL, `ayat_no` INTEGER NOT NULL, `lang` TEXT NOT NULL, `arabic` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
                a_2.a(connection, "CREATE TABLE IF NOT EXISTS `hadith_table` (`id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `hadith` TEXT NOT NULL, `reference` TEXT NOT NULL, `position` TEXT, PRIMARY KEY(`id`))")
                a_2.a(connection, "CREATE TABLE IF NOT EXISTS `all_dua` (`id` INTEGER NOT NULL, `arabic` TEXT NOT NULL, `lang` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
                a_2.a(connection, "CREATE TABLE IF NOT EXISTS `asmaul_husna_table_1` (`id` INTEGER NOT NULL, `arabic` TEXT NOT NULL, `name` TEXT NOT NULL, `meaning` TEXT NOT NULL, `meaning_map` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Only row 42 is written. INSERT OR REPLACE keeps a single row if this runs again.
                a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffb5d7d2aef02dac7e023b284a13332c')")
            }

            override fun b(connection: b_2) {
                // Drops only the four data tables; room_master_table is left in place.
                a_2.a(connection, "DROP TABLE IF EXISTS `ayat_table`")
                a_2.a(connection, "DROP TABLE IF EXISTS `hadith_table`")
                a_2.a(connection, "DROP TABLE IF EXISTS `all_dua`")
                a_2.a(connection, "DROP TABLE IF EXISTS `asmaul_husna_table_1`")
            }

            override fun f(connection: b_2) {
            }

            override fun h(connection: b_2) {
            }

            override fun i(connection: b_2) {
                x3.b_2.b(connection)
            }

            // Checks the tables in order: ayat, hadith, dua, asma. Returns false with the expected
            // and found layouts on the first mismatch. Returns true only when all four match.
            override fun j(connection: b_2): D_2.a_2 {
                val _columnsAyat: MutableMap<String, q_2.a_2> = LinkedHashMap()
                // Arguments mirror the CREATE TABLE: name, type, NOT NULL flag, then 1 for the
                // primary-key column and 0 for the others.
                _columnsAyat.put("id", q_2.a_2("id", "INTEGER", true, 1, null, 1))
                _columnsAyat.put("sure_name", q_2.a_2("sure_name", "TEXT", true, 0, null, 1))
                _columnsAyat.put("ayat_no", q_2.a_2("ayat_no", "INTEGER", true, 0, null, 1))
                _columnsAyat.put("lang", q_2.a_2("lang", "TEXT", true, 0, null, 1))
                _columnsAyat.put("arabic", q_2.a_2("arabic", "TEXT", true, 0, null, 1))
                _columnsAyat.put("content", q_2.a_2("content", "TEXT", true, 0, null, 1))
                val _foreignKeysAyat: MutableSet<q_2.c_2> = mutableSetOf()
                val _indicesAyat: MutableSet<q_2.e_2> = mutableSetOf()
                val _infoAyat: q_2 =
                    q_2("ayat_table", _columnsAyat, _foreignKeysAyat, _indicesAyat)
                val _existingAyat: q_2 = q_2.e.b(connection, "ayat_table")
                if (!_infoAyat.equals(_existingAyat)) {
                    return D_2.a_2(false,
                        "ayat_table(com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel).\n Expected:\n" + _infoAyat + "\n Found:\n" + _existingAyat)
                }
                val _columnsHadith: MutableMap<String, q_2.a_2> = LinkedHashMap()
                _columnsHadith.put("id", q_2.a_2("id", "INTEGER", true, 1, null, 1))
                _columnsHadith.put("lang", q_2.a_2("lang", "TEXT", true, 0, null, 1))
                _columnsHadith.put("hadith", q_2.a_2("hadith", "TEXT", true, 0, null, 1))
                _columnsHadith.put("reference", q_2.a_2("reference", "TEXT", true, 0, null, 1))
                // false matches position being declared without NOT NULL, and the nullable
                // position in HadithModel.
                _columnsHadith.put("position", q_2.a_2("position", "TEXT", false, 0, null, 1))
                val _foreignKeysHadith: MutableSet<q_2.c_2> = mutableSetOf()
                val _indicesHadith: MutableSet<q_2.e_2> = mutableSetOf()
                val _infoHadith: q_2 =
                    q_2("hadith_table", _columnsHadith, _foreignKeysHadith, _indicesHadith)
                val _existingHadith: q_2 = q_2.e.b(connection, "hadith_table")
                if (!_infoHadith.equals(_existingHadith)) {
                    return D_2.a_2(false,
                        "hadith_table(com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel).\n Expected:\n" + _infoHadith + "\n Found:\n" + _existingHadith)
                }
                val _columnsDua: MutableMap<String, q_2.a_2> = LinkedHashMap()
                _columnsDua.put("id", q_2.a_2("id", "INTEGER", true, 1, null, 1))
                _columnsDua.put("arabic", q_2.a_2("arabic", "TEXT", true, 0, null, 1))
                _columnsDua.put("lang", q_2.a_2("lang", "TEXT", true, 0, null, 1))
                _columnsDua.put("content", q_2.a_2("content", "TEXT", true, 0, null, 1))
                val _foreignKeysDua: MutableSet<q_2.c_2> = mutableSetOf()
                val _indicesDua: MutableSet<q_2.e_2> = mutableSetOf()
                val _infoDua: q_2 = q_2("all_dua", _columnsDua, _foreignKeysDua, _indicesDua)
                val _existingDua: q_2 = q_2.e.b(connection, "all_dua")
                if (!_infoDua.equals(_existingDua)) {
                    return D_2.a_2(false,
                        "all_dua(com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel).\n Expected:\n" + _infoDua + "\n Found:\n" + _existingDua)
                }
                val _columnsAsma: MutableMap<String, q_2.a_2> = LinkedHashMap()
                _columnsAsma.put("id", q_2.a_2("id", "INTEGER", true, 1, null, 1))
                _columnsAsma.put("arabic", q_2.a_2("arabic", "TEXT", true, 0, null, 1))
                _columnsAsma.put("name", q_2.a_2("name", "TEXT", true, 0, null, 1))
                _columnsAsma.put("meaning", q_2.a_2("meaning", "TEXT", true, 0, null, 1))
                _columnsAsma.put("meaning_map", q_2.a_2("meaning_map", "TEXT", true, 0, null, 1))
                val _foreignKeysAsma: MutableSet<q_2.c_2> = mutableSetOf()
                val _indicesAsma: MutableSet<q_2.e_2> = mutableSetOf()
                val _infoAsma: q_2 =
                    q_2("asmaul_husna_table_1", _columnsAsma, _foreignKeysAsma, _indicesAsma)
                val _existingAsma: q_2 = q_2.e.b(connection, "asmaul_husna_table_1")
                if (!_infoAsma.equals(_existingAsma)) {
                    return D_2.a_2(false,
                        "asmaul_husna_table_1(com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel).\n Expected:\n" + _infoAsma + "\n Found:\n" + _existingAsma)
                }
                return D_2.a_2(true, null)
            }
        }
        return _openCallback
    }

    override fun n(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Watches the four data tables. There are no shadow or view tables to map.
        return InvalidationTracker(this,
            _shadowTablesMap,
            _viewTables,
            "ayat_table",
            "hadith_table",
            "all_dua",
            "asmaul_husna_table_1")
    }

    override fun k(autoMigrationSpecs: Map<Class<out Any>, Any>): List<Any> {
        return mutableListOf<Any>()
    }

    override fun y(): Set<Class<out Any>> {
        return mutableSetOf<Class<out Any>>()
    }

    override fun A(): Map<KClass<out Any>, Any> {
        val _typeConvertersMap: MutableMap<KClass<out Any>, Any> = mutableMapOf()
        // The converters the DAO requires, keyed by the DAO's class.
        _typeConvertersMap.put(ScriptureDao::class, ScriptureDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getDao(): ScriptureDao = _scriptureDao.value

}
