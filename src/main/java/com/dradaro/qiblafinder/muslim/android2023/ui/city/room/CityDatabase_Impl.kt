/*
 * Implements CityDatabase over a single table, city_table_name, whose columns mirror CityModel.
 * When the database is opened, Room uses the delegate to create the tables in a new file, to check
 * that an existing file's table has the expected columns, and to start the invalidation tracker.
 * The DAO is built once per database instance, on the first getCityDao call. Clearing removes the
 * rows of the same table that the tracker watches.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.city.room

import androidx.room.InvalidationTracker
import kotlin.reflect.KClass
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.TableInfo

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class CityDatabase_Impl : CityDatabase() {
  private val _cityDao: Lazy<CityDao> = lazy {
    CityDaoImpl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Room compares schema version 1 and these identity hashes with the file on open; a difference
    // leads to migration, which the CityDatabase builder handles by destroying the tables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "7a0130ac2bf301a4836e7a594aa56739", "04fca7b92ce0f574b3655ced3b085791") {
      override fun createAllTables(connection: SQLiteConnection) {
        // The Booleans isAState and selected are stored as INTEGER and the Doubles as REAL; id is
        // the text primary key, so each id can appear only once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `city_table_name` (`id` TEXT NOT NULL, `country` TEXT NOT NULL, `countryName` TEXT NOT NULL, `isAState` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `cityName` TEXT NOT NULL, `qiblaDegree` REAL NOT NULL, `selected` INTEGER NOT NULL, `stateName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash so that a later open can tell whether the file was made with
        // this schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a0130ac2bf301a4836e7a594aa56739')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `city_table_name`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // This runs on every open so that writes to city_table_name notify observers of queries on
        // that table.
        internalInitInvalidationTracker(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCityTableName: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments are name, SQL type, not-null flag and primary-key position; only id has
        // position 1, and each other column has 0 because it is not part of the key.
        _columnsCityTableName.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCityTableName.put("country", TableInfo.Column("country", "TEXT", true, 0, null, 1))
        _columnsCityTableName.put("countryName", TableInfo.Column("countryName", "TEXT", true, 0, null, 1))
        _columnsCityTableName.put("isAState", TableInfo.Column("isAState", "INTEGER", true, 0, null, 1))
        _columnsCityTableName.put("lat", TableInfo.Column("lat", "REAL", true, 0, null, 1))
        _columnsCityTableName.put("lng", TableInfo.Column("lng", "REAL", true, 0, null, 1))
        _columnsCityTableName.put("cityName", TableInfo.Column("cityName", "TEXT", true, 0, null, 1))
        _columnsCityTableName.put("qiblaDegree", TableInfo.Column("qiblaDegree", "REAL", true, 0, null, 1))
        _columnsCityTableName.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null, 1))
        _columnsCityTableName.put("stateName", TableInfo.Column("stateName", "TEXT", true, 0, null, 1))
        val _foreignKeysCityTableName: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesCityTableName: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoCityTableName: TableInfo = TableInfo("city_table_name", _columnsCityTableName,
            _foreignKeysCityTableName, _indicesCityTableName)
        val _existingCityTableName: TableInfo = TableInfo.read(connection, "city_table_name")
        // Compares the expected columns, foreign keys and indices with what the file holds; any
        // difference fails validation with an expected-versus-found message, so no queries run
        // against a mismatched table.
        if (!_infoCityTableName.equals(_existingCityTableName)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |city_table_name(com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel).
              | Expected:
              |""".trimMargin() + _infoCityTableName + "\n Found:\n" + _existingCityTableName)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    // With no shadow tables or views, only writes to city_table_name itself invalidate observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "city_table_name")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Empty because no automatic migrations are declared, so schema changes rely on the
    // destructive fallback.
    return ArrayList()
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val __mapOfClassToListOfObject: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    __mapOfClassToListOfObject.put(CityDao::class,
        CityDaoImpl.getRequiredConverters())
    return __mapOfClassToListOfObject
  }

  public override fun clearAllTables() {
    // The false means there are no foreign keys to handle while Room deletes every row of
    // city_table_name; the table itself is kept.
    super.performClear(false, "city_table_name")
  }

  public override fun getCityDao(): CityDao = _cityDao.value
}
