/*
 * Stores and reads reminder prayer time rows in a single Room table, mapping each
 * ReminderPrayerTimesModel field to one column. Two statement adapters, built once in init, bind
 * an entity's fields to positional placeholders. insert and update run those adapters on a
 * writable connection inside a transaction. observeAll returns a Flow that re-runs a full-table
 * SELECT whenever Room sees that table change, and rebuilds every row into a model.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import reminderdata.ReminderDao

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ReminderPrayerTimesDaoImpl(
  __db: RoomDatabase,
) : ReminderDao {
  private val __db: RoomDatabase

  /**
   * Writes all seven columns in the order listed in createQuery; OR REPLACE means a row that
   * conflicts on a unique column is overwritten rather than failing.
   */
  private val __insertAdapterOfReminderPrayerTimesModel: EntityInsertAdapter<ReminderPrayerTimesModel>

  /**
   * Binds the same seven columns plus the key a second time for the WHERE clause; OR ABORT makes a
   * constraint violation fail the statement.
   */
  private val __updateAdapterOfReminderPrayerTimesModel: EntityDeleteOrUpdateAdapter<ReminderPrayerTimesModel>
  init {
    this.__db = __db
    this.__insertAdapterOfReminderPrayerTimesModel = object :
        EntityInsertAdapter<ReminderPrayerTimesModel>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `remainder_prayer_times_table` (`key`,`alarmRequestCode`,`selectedId`,`adhanName`,`adhanPath`,`delay`,`isEnabled`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReminderPrayerTimesModel) {
        // Placeholder indices start at 1 and must follow the column order in createQuery exactly,
        // or values land in the wrong columns.
        statement.bindText(1, entity.key)
        statement.bindLong(2, entity.alarmRequestCode.toLong())
        statement.bindLong(3, entity.selectedId.toLong())
        statement.bindText(4, entity.adhanName)
        // adhanPath is the only nullable field, so a null is bound as SQL NULL, and observeAll
        // reads it back as null.
        val _tmpAdhanPath: String? = entity.adhanPath
        if (_tmpAdhanPath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAdhanPath)
        }
        statement.bindLong(6, entity.delay.toLong())
        // Booleans are stored as integers, true as 1 and false as 0; observeAll treats any nonzero
        // value as true.
        val _tmp: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__updateAdapterOfReminderPrayerTimesModel = object :
        EntityDeleteOrUpdateAdapter<ReminderPrayerTimesModel>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `remainder_prayer_times_table` SET `key` = ?,`alarmRequestCode` = ?,`selectedId` = ?,`adhanName` = ?,`adhanPath` = ?,`delay` = ?,`isEnabled` = ? WHERE `key` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReminderPrayerTimesModel) {
        statement.bindText(1, entity.key)
        statement.bindLong(2, entity.alarmRequestCode.toLong())
        statement.bindLong(3, entity.selectedId.toLong())
        statement.bindText(4, entity.adhanName)
        val _tmpAdhanPath: String? = entity.adhanPath
        if (_tmpAdhanPath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAdhanPath)
        }
        statement.bindLong(6, entity.delay.toLong())
        val _tmp: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // Both index 1 and index 8 take entity.key, so the key column keeps its value; a model
        // whose key has no row updates nothing.
        statement.bindText(8, entity.key)
      }
    }
  }

  /**
   * Blocks the calling thread until the write commits, so callers must stay off the main thread.
   */
  public override fun insert(model: ReminderPrayerTimesModel): Unit = performBlocking(__db, false, true) {
      _connection: SQLiteConnection ->
    __insertAdapterOfReminderPrayerTimesModel.insert(_connection, model)
  }

  public override fun update(model: ReminderPrayerTimesModel): Unit = performBlocking(__db, false, true) {
      _connection: SQLiteConnection ->
    __updateAdapterOfReminderPrayerTimesModel.handle(_connection, model)
  }

  /**
   * The table name passed to createFlow is what Room watches, so the list is emitted on collection
   * and again after each write to that table.
   */
  public override fun observeAll(): Flow<List<ReminderPrayerTimesModel>> {
    val _sql: String = "SELECT * FROM remainder_prayer_times_table"
    return createFlow(__db, false, arrayOf("remainder_prayer_times_table")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name because SELECT * fixes no order; a missing column
        // throws before any row is read.
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfAlarmRequestCode: Int = getColumnIndexOrThrow(_stmt, "alarmRequestCode")
        val _columnIndexOfSelectedId: Int = getColumnIndexOrThrow(_stmt, "selectedId")
        val _columnIndexOfAdhanName: Int = getColumnIndexOrThrow(_stmt, "adhanName")
        val _columnIndexOfAdhanPath: Int = getColumnIndexOrThrow(_stmt, "adhanPath")
        val _columnIndexOfDelay: Int = getColumnIndexOrThrow(_stmt, "delay")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
        val _result: MutableList<ReminderPrayerTimesModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReminderPrayerTimesModel
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpAlarmRequestCode: Int
          // Integers come back as 64-bit longs, and toInt keeps only the low 32 bits of any larger
          // value.
          _tmpAlarmRequestCode = _stmt.getLong(_columnIndexOfAlarmRequestCode).toInt()
          val _tmpSelectedId: Int
          _tmpSelectedId = _stmt.getLong(_columnIndexOfSelectedId).toInt()
          val _tmpAdhanName: String
          _tmpAdhanName = _stmt.getText(_columnIndexOfAdhanName)
          val _tmpAdhanPath: String?
          if (_stmt.isNull(_columnIndexOfAdhanPath)) {
            _tmpAdhanPath = null
          } else {
            _tmpAdhanPath = _stmt.getText(_columnIndexOfAdhanPath)
          }
          val _tmpDelay: Int
          _tmpDelay = _stmt.getLong(_columnIndexOfDelay).toInt()
          val _tmpIsEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp != 0
          _item =
              ReminderPrayerTimesModel(_tmpKey,_tmpAlarmRequestCode,_tmpSelectedId,_tmpAdhanName,_tmpAdhanPath,_tmpDelay,_tmpIsEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every field is stored directly as text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
