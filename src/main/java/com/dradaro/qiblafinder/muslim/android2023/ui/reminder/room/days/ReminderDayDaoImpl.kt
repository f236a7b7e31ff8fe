/*
 * Implements the reminder-day DAO against reminder_days_table using Room's connection-level API.
 * The constructor builds two statement adapters once. Each adapter binds a ReminderDayModel's
 * three fields to parameterized SQL, one for insert and one for update, and both write methods run
 * them through performBlocking as write transactions. getAllDays reads every row into models
 * inside a LiveData that the database's invalidation tracker recomputes when the table changes.
 * Booleans are stored as the integers 1 or 0, and any nonzero value is read back as true.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days

import reminderdata.ReminderDayDao
import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ReminderDayDaoImpl(
  __db: RoomDatabase,
) : ReminderDayDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfReminderDayModel: EntityInsertAdapter<ReminderDayModel>

  private val __updateAdapterOfReminderDayModel: EntityDeleteOrUpdateAdapter<ReminderDayModel>
  init {
    this.__db = __db
    this.__insertAdapterOfReminderDayModel = object : EntityInsertAdapter<ReminderDayModel>() {
      // INSERT OR REPLACE overwrites any existing row with the same dayId, the primary key; e.g.
      // inserting (3, "Tue", false) over (3, "Tue", true) leaves one row with isSelected 0.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `reminder_days_table` (`dayId`,`dayShortName`,`isSelected`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReminderDayModel) {
        // Parameter indices are 1-based and follow the column order in the query above.
        statement.bindLong(1, entity.dayId.toLong())
        statement.bindText(2, entity.dayShortName)
        val _tmp: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.__updateAdapterOfReminderDayModel = object : EntityDeleteOrUpdateAdapter<ReminderDayModel>() {
      // dayId is both a SET value and the WHERE key, so parameter 4 selects the row and parameter
      // 1 rewrites it with the same id; a model whose dayId has no row changes nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `reminder_days_table` SET `dayId` = ?,`dayShortName` = ?,`isSelected` = ? WHERE `dayId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReminderDayModel) {
        statement.bindLong(1, entity.dayId.toLong())
        statement.bindText(2, entity.dayShortName)
        val _tmp: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        // Binds the WHERE key from the same entity, so it always equals the id set at index 1 and
        // the primary key never changes.
        statement.bindLong(4, entity.dayId.toLong())
      }
    }
  }

  /**
   * Blocks the caller until the write finishes; the flags ask for a writable connection inside a
   * transaction.
   */
  public override fun insert(model: ReminderDayModel):
      Unit = performBlocking(__db, false, true) {
    _connection ->
    __insertAdapterOfReminderDayModel.insert(_connection, model)
  }

  /**
   * Runs the UPDATE for one model inside the same kind of blocking write transaction as insert.
   */
  public override fun update(model: ReminderDayModel):
      Unit = performBlocking(__db, false, true) {
    _connection ->
    __updateAdapterOfReminderDayModel.handle(_connection, model)
  }

  public override fun getAllDays(): LiveData<List<ReminderDayModel>> {
    val _sql: String = "SELECT * FROM reminder_days_table"
    // The table list tells the tracker what to watch, and false means the query runs outside a
    // transaction; the block reruns while the LiveData is active whenever reminder_days_table
    // changes.
    return __db.invalidationTracker.createLiveData(arrayOf("reminder_days_table"), false) {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name on each run, throwing if one is missing, so the
        // order of SELECT * does not matter.
        val _columnIndexOfDayId: Int = getColumnIndexOrThrow(_stmt, "dayId")
        val _columnIndexOfDayShortName: Int = getColumnIndexOrThrow(_stmt, "dayShortName")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _result: MutableList<ReminderDayModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReminderDayModel
          val _tmpDayId: Int
          _tmpDayId = _stmt.getLong(_columnIndexOfDayId).toInt()
          val _tmpDayShortName: String
          _tmpDayShortName = _stmt.getText(_columnIndexOfDayShortName)
          val _tmpIsSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          // Any nonzero stored value reads as true, matching the 1/0 written by both adapters.
          _tmpIsSelected = _tmp != 0
          _item = ReminderDayModel(_tmpDayId,_tmpDayShortName,_tmpIsSelected)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every field maps straight to an SQLite integer or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
