package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import reminderdata.ReminderDao
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ReminderPrayerTimesDatabase_Impl : ReminderPrayerTimesDatabase() {
  private val _reminderDao: Lazy<ReminderDao> = lazy {
    ReminderPrayerTimesDaoImpl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "1480f1fe68df54292d2d624e552e4884",
        "e1303abc4bdb952d9d07ccd281e41056") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `remainder_prayer_times_table` (`key` TEXT NOT NULL, `alarmRequestCode` INTEGER NOT NULL, `selectedId` INTEGER NOT NULL, `adhanName` TEXT NOT NULL, `adhanPath` TEXT, `delay` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1480f1fe68df54292d2d624e552e4884')")
      }

      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `remainder_prayer_times_table`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRemainderPrayerTimesTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRemainderPrayerTimesTable.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
        _columnsRemainderPrayerTimesTable.put("alarmRequestCode", TableInfo.Column("alarmRequestCode", "INTEGER", true, 0, null, 1))
        _columnsRemainderPrayerTimesTable.put("selectedId", TableInfo.Column("selectedId", "INTEGER", true, 0, null, 1))
        _columnsRemainderPrayerTimesTable.put("adhanName", TableInfo.Column("adhanName", "TEXT", true, 0, null, 1))
        _columnsRemainderPrayerTimesTable.put("adhanPath", TableInfo.Column("adhanPath", "TEXT", false, 0, null, 1))
        _columnsRemainderPrayerTimesTable.put("delay", TableInfo.Column("delay", "INTEGER", true, 0, null, 1))
        _columnsRemainderPrayerTimesTable.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1))
        val _foreignKeysRemainderPrayerTimesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRemainderPrayerTimesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRemainderPrayerTimesTable: TableInfo = TableInfo("remainder_prayer_times_table",
            _columnsRemainderPrayerTimesTable, _foreignKeysRemainderPrayerTimesTable,
            _indicesRemainderPrayerTimesTable)
        val _existingRemainderPrayerTimesTable: TableInfo = TableInfo.read(connection,
            "remainder_prayer_times_table")
        if (!_infoRemainderPrayerTimesTable.equals(_existingRemainderPrayerTimesTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              "remainder_prayer_times_table(com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel).\n"
                  + " Expected:\n" + _infoRemainderPrayerTimesTable + "\n" + " Found:\n" +
                  _existingRemainderPrayerTimesTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "remainder_prayer_times_table")
  }

  public override fun clearAllTables() {
    super.performClear(false, "remainder_prayer_times_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ReminderDao::class,
        ReminderPrayerTimesDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

  public override val reminderDao: ReminderDao
    get() = _reminderDao.value
}
