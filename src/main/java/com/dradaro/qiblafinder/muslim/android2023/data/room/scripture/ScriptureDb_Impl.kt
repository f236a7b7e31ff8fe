/*
 * Concrete Room database behind ScriptureDb that creates, drops and validates four tables at
 * schema version 4, tracks them for change notifications and hands out one lazily built DAO. When
 * Room opens the file it uses createOpenDelegate: createAllTables runs for a new database,
 * onPreMigrate runs before migrations, and onValidateSchema then compares each live table with its
 * expected columns. createInvalidationTracker, clearAllTables, dropAllTables and validation all
 * name the same four tables, so adding a table means updating every one of these lists.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import androidx.room.InvalidationTracker
import kotlin.reflect.KClass
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.TableInfo

class ScriptureDb_Impl : ScriptureDb() {
    /**
     * Built on first access and reused for the life of this database; lazy's default synchronized
     * mode gives concurrent getDao callers the same instance.
     */
    private val _scriptureDao: Lazy<ScriptureDao> = lazy {
        ScriptureDao_Impl(this@ScriptureDb_Impl)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 4 and the first hash identify this schema, and Room compares the hash stored in
        // room_master_table with it on open; the second argument is a legacy identity hash Room
        // also accepts.
        val _openCallback: RoomOpenDelegate = object : RoomOpenDelegate(4,
            "ffb5d7d2aef02dac7e023b284a13332c", "858e4492a5680f675dd1e91ff7bdb97b") {
            // Starts the invalidation tracker on each opened connection so writes to the four
            // tables can notify observers.
            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Runs when the file has no schema yet, including after a destructive fallback; IF NOT
            // EXISTS keeps a rerun from failing. Types and NOT NULL flags here must match
            // onValidateSchema exactly.
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ayat_table` (`id` INTEGER NOT NULL, `sure_name` TEXT NOT NULL, `ayat_no` INTEGER NOT NULL, `lang` TEXT NOT NULL, `arabic` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `hadith_table` (`id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `hadith` TEXT NOT NULL, `reference` TEXT NOT NULL, `position` TEXT, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `all_dua` (`id` INTEGER NOT NULL, `arabic` TEXT NOT NULL, `lang` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `asmaul_husna_table_1` (`id` INTEGER NOT NULL, `arabic` TEXT NOT NULL, `name` TEXT NOT NULL, `meaning` TEXT NOT NULL, `meaning_map` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the identity hash in the fixed row 42, and INSERT OR REPLACE overwrites
                // any earlier hash.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffb5d7d2aef02dac7e023b284a13332c')")
            }

            // room_master_table is left in place here, and a later createAllTables replaces its
            // hash row.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `ayat_table`")
                connection.execSQL("DROP TABLE IF EXISTS `hadith_table`")
                connection.execSQL("DROP TABLE IF EXISTS `all_dua`")
                connection.execSQL("DROP TABLE IF EXISTS `asmaul_husna_table_1`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Removes any full-text-search sync triggers before migrations run; onCreate and
            // onPostMigrate add nothing.
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Builds the expected TableInfo for each table in turn and compares it with what
            // TableInfo.read finds on the connection. The first mismatch returns false with an
            // Expected/Found message, and later tables go unchecked.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsAyat: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // Arguments are name, SQL type, not-null flag, primary-key position (1 only for
                // id), default value and created-from marker. For example, sure_name is TEXT, not
                // null and outside the key.
                _columnsAyat.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsAyat.put("sure_name", TableInfo.Column("sure_name", "TEXT", true, 0, null, 1))
                _columnsAyat.put("ayat_no", TableInfo.Column("ayat_no", "INTEGER", true, 0, null, 1))
                _columnsAyat.put("lang", TableInfo.Column("lang", "TEXT", true, 0, null, 1))
                _columnsAyat.put("arabic", TableInfo.Column("arabic", "TEXT", true, 0, null, 1))
                _columnsAyat.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
                val _foreignKeysAyat: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesAyat: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoAyat: TableInfo =
                    TableInfo("ayat_table", _columnsAyat, _foreignKeysAyat, _indicesAyat)
                val _existingAyat: TableInfo = TableInfo.read(connection, "ayat_table")
                // Any difference in a column's name, type, nullability or key position fails
                // validation for ayat_table.
                if (!_infoAyat.equals(_existingAyat)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "ayat_table(com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel).\n Expected:\n" + _infoAyat + "\n Found:\n" + _existingAyat)
                }
                val _columnsHadith: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsHadith.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsHadith.put("lang", TableInfo.Column("lang", "TEXT", true, 0, null, 1))
                _columnsHadith.put("hadith", TableInfo.Column("hadith", "TEXT", true, 0, null, 1))
                _columnsHadith.put("reference", TableInfo.Column("reference", "TEXT", true, 0, null, 1))
                // position is the only nullable column across all four tables, matching
                // HadithModel.position being String?.
                _columnsHadith.put("position", TableInfo.Column("position", "TEXT", false, 0, null, 1))
                val _foreignKeysHadith: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesHadith: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoHadith: TableInfo =
                    TableInfo("hadith_table", _columnsHadith, _foreignKeysHadith, _indicesHadith)
                val _existingHadith: TableInfo = TableInfo.read(connection, "hadith_table")
                if (!_infoHadith.equals(_existingHadith)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "hadith_table(com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel).\n Expected:\n" + _infoHadith + "\n Found:\n" + _existingHadith)
                }
                val _columnsDua: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsDua.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsDua.put("arabic", TableInfo.Column("arabic", "TEXT", true, 0, null, 1))
                _columnsDua.put("lang", TableInfo.Column("lang", "TEXT", true, 0, null, 1))
                _columnsDua.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
                val _foreignKeysDua: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDua: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDua: TableInfo = TableInfo("all_dua", _columnsDua, _foreignKeysDua, _indicesDua)
                val _existingDua: TableInfo = TableInfo.read(connection, "all_dua")
                if (!_infoDua.equals(_existingDua)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "all_dua(com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel).\n Expected:\n" + _infoDua + "\n Found:\n" + _existingDua)
                }
                val _columnsAsma: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsAsma.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsAsma.put("arabic", TableInfo.Column("arabic", "TEXT", true, 0, null, 1))
                _columnsAsma.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsAsma.put("meaning", TableInfo.Column("meaning", "TEXT", true, 0, null, 1))
                _columnsAsma.put("meaning_map", TableInfo.Column("meaning_map", "TEXT", true, 0, null, 1))
                val _foreignKeysAsma: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesAsma: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoAsma: TableInfo =
                    TableInfo("asmaul_husna_table_1", _columnsAsma, _foreignKeysAsma, _indicesAsma)
                val _existingAsma: TableInfo = TableInfo.read(connection, "asmaul_husna_table_1")
                if (!_infoAsma.equals(_existingAsma)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "asmaul_husna_table_1(com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel).\n Expected:\n" + _infoAsma + "\n Found:\n" + _existingAsma)
                }
                // Reached only when all four tables matched, which lets Room finish opening the
                // database.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openCallback
    }

    /**
     * Watches the four tables; there are no shadow tables or views, so both maps stay empty.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this,
            _shadowTablesMap,
            _viewTables,
            "ayat_table",
            "hadith_table",
            "all_dua",
            "asmaul_husna_table_1")
    }

    /**
     * No auto-migrations are declared, and the ScriptureDb builder adds no migrations, so a
     * version change falls back to dropping and recreating the tables.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf<Migration>()
    }

    /**
     * Empty because no auto-migration needs a spec class.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf<KClass<out AutoMigrationSpec>>()
    }

    /**
     * Tells Room which type-converter classes ScriptureDao_Impl requires, taking the list from
     * ScriptureDao_Impl itself.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(ScriptureDao::class, ScriptureDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Deletes rows from the four tables but keeps their structure; the false flag fits the empty
     * foreign-key sets used in validation.
     */
    override fun clearAllTables() {
        super.performClear(false, "ayat_table", "hadith_table", "all_dua", "asmaul_husna_table_1")
    }

    /**
     * Returns the single ScriptureDao_Impl held by this database instance.
     */
    override fun getDao(): ScriptureDao = _scriptureDao.value

}
