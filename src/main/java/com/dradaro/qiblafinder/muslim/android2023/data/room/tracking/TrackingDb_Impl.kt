/*
 * Implements TrackingDb for Room. The open delegate creates, drops and validates tracking_table,
 * the invalidation tracker watches that table, and getTrackingDao returns one lazily built
 * TrackingDaoImpl. Room calls the delegate at each stage of opening: createAllTables on a new
 * file, onValidateSchema on an existing one, and onOpen every time. No auto-migrations or views
 * are declared.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.tracking

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import tracking.TrackingDao

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class TrackingDb_Impl : TrackingDb() {
  /**
   * The DAO is created on the first getTrackingDao call and then reused, so every caller shares
   * one DAO bound to this database.
   */
  private val daoLazy: Lazy<TrackingDaoImpl> = lazy {
    TrackingDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 must match the @Database version. The first string is the same value that
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "644f1fbd8fbb4b5e7ef89b901a2b6569", "8bd6cb7bc45871c9ca1bf2ee546b85bc") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // date is the only primary key, so each row needs a distinct date string, and every column
        // rejects null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tracking_table` (`date` TEXT NOT NULL, `enumId` INTEGER NOT NULL, `fajrValue` TEXT NOT NULL, `dhuhrValue` TEXT NOT NULL, `asrValue` TEXT NOT NULL, `maghribValue` TEXT NOT NULL, `ishaValue` TEXT NOT NULL, PRIMARY KEY(`date`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the first delegate string so later opens can compare it with the stored value.
        // OR REPLACE keeps a single row if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '644f1fbd8fbb4b5e7ef89b901a2b6569')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only tracking_table is dropped. room_master_table stays, and createAllTables overwrites
        // its row.
        connection.execSQL("DROP TABLE IF EXISTS `tracking_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so that observers of tracking_table get change notifications.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected table description from the entity and compares it with what read()
      // finds in the database. Any difference in a column's name, type, nullability or key
      // position fails validation.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsTrackingTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The 1 marks date as the first and only primary-key column. The other columns pass 0,
        // meaning they are not part of the key.
        _columnsTrackingTable.put("date", TableInfo.Column("date", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingTable.put("enumId", TableInfo.Column("enumId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingTable.put("fajrValue", TableInfo.Column("fajrValue", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingTable.put("dhuhrValue", TableInfo.Column("dhuhrValue", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingTable.put("asrValue", TableInfo.Column("asrValue", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingTable.put("maghribValue", TableInfo.Column("maghribValue", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingTable.put("ishaValue", TableInfo.Column("ishaValue", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrackingTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrackingTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrackingTable: TableInfo = TableInfo("tracking_table", _columnsTrackingTable,
            _foreignKeysTrackingTable, _indicesTrackingTable)
        val _existingTrackingTable: TableInfo = read(connection, "tracking_table")
        // On a mismatch, the message lists the expected and found table descriptions. For example,
        // an enumId column stored as TEXT instead of INTEGER fails here.
        if (!_infoTrackingTable.equals(_existingTrackingTable)) {
          return ValidationResult(false, """
              |tracking_table(com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingModel).
              | Expected:
              |""".trimMargin() + _infoTrackingTable + """
              |
              | Found:
              |""".trimMargin() + _existingTrackingTable)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow tables or views, so only writes to tracking_table cause invalidation.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking_table")
  }

  public override fun clearAllTables() {
    super.performClear(false, "tracking_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Reports the converter classes the DAO needs, keyed by the DAO interface.
    _typeConvertersMap.put(TrackingDao::class, TrackingDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // This set is empty, and createAutoMigrations below returns an empty list, because no
    // auto-migrations exist for version 1.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getTrackingDao(): TrackingDao = daoLazy.value
}
