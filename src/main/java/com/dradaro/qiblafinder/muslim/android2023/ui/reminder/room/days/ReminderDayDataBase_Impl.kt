/*
 * Supplies the concrete Room database. It creates, drops and validates the single
 * reminder_days_table schema at version 2 and hands out one DAO instance. createOpenDelegate
 * returns the hooks Room calls on opening the file: createAllTables for a fresh file,
 * onValidateSchema to compare the live table with the expected layout, and onOpen to start
 * invalidation tracking. createInvalidationTracker registers the table so the DAO's LiveData hears
 * about writes. No type converters, views or auto-migrations are declared.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import reminderdata.ReminderDayDao

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ReminderDayDataBase_Impl : ReminderDayDataBase() {
  /**
   * Built on the first dayDao call and reused after that; lazy's default mode synchronizes that
   * first build across threads.
   */
  private val _daoLazy: Lazy<ReminderDayDao> = lazy {
    ReminderDayDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 2 is the schema version; the first string is the same value written into room_master_table
    // below and is compared on open to detect a schema change.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "51d779beebcdfa143635456846ae6238", "1103e28fa9824c12772b79428ee1ecfa") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // dayId is the primary key, which is what lets the DAO's INSERT OR REPLACE overwrite a day
        // instead of duplicating it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminder_days_table` (`dayId` INTEGER NOT NULL, `dayShortName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`dayId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the identity string; it matches the first string given to the delegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51d779beebcdfa143635456846ae6238')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; this runs when the destructive fallback rebuilds the
        // schema.
        connection.execSQL("DROP TABLE IF EXISTS `reminder_days_table`")
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears any full-text sync triggers before a migration; this schema declares no full-text
        // tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Hooks the invalidation tracker to this connection so writes reach getAllDays observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsReminderDaysTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()

        // Arguments are name, declared type, not-null, position in the primary key (1 for dayId, 0
        // for non-key columns), default value and origin.
        _columnsReminderDaysTable["dayId"] =
            TableInfo.Column("dayId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)

        _columnsReminderDaysTable["dayShortName"] =
            TableInfo.Column("dayShortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)

        _columnsReminderDaysTable["isSelected"] =
            TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)

        val _foreignKeysReminderDaysTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()

        val _indicesReminderDaysTable: MutableSet<TableInfo.Index> = mutableSetOf()

        val _infoReminderDaysTable: TableInfo = TableInfo("reminder_days_table",
            _columnsReminderDaysTable, _foreignKeysReminderDaysTable, _indicesReminderDaysTable)

        val _existingReminderDaysTable: TableInfo = TableInfo.read(connection,
            "reminder_days_table")

        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails the open, with a message showing the expected and found layouts.
        if (!_infoReminderDaysTable.equals(_existingReminderDaysTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |reminder_days_table(com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel).
              | Expected:
              |""".trimMargin() + _infoReminderDaysTable + """
              |
              | Found:
              |""".trimMargin() + _existingReminderDaysTable)
        }

        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }

    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()

    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()

    // The trailing name is the tracked table; the empty shadow and view maps mean no full-text
    // tables or views depend on it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "reminder_days_table")
  }

  public override fun clearAllTables() {
    // Deletes every row of the one table; false says there are no foreign-key constraints to
    // defer.
    super.performClear(false, "reminder_days_table")
  }

  /**
   * Maps the DAO to its converter list, which is empty.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(ReminderDayDao::class to ReminderDayDaoImpl.`Companion`.getRequiredConverters())

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  /**
   * No auto-migrations exist, so an upgrade without a manual migration takes the destructive path
   * set in the builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun dayDao(): ReminderDayDao {
    // Each call returns the same DAO instance.
    return _daoLazy.value
  }
}
