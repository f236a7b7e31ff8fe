/*
 * Maps TrackingModel rows in tracking_table to and from SQLite through Room. Two adapters bind a
 * model's seven columns for insert and update, and each prayer status passes through the shared
 * Converters instance as text. Writes run blocking on a write connection inside a transaction, so
 * callers must keep them off the main thread. The observed reads return LiveData from the
 * database's invalidation tracker, which reruns their query whenever tracking_table changes; each
 * run maps columns by name and closes its statement in finally. Four reads sum status matches over
 * all five prayers, and getCount is a one-shot blocking read.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.tracking

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tracking.Converters
import tracking.PrayerStatus
import tracking.TrackingDao

class TrackingDaoImpl(private val db: RoomDatabase): TrackingDao {
  /**
   * One Converters instance is shared by both adapters and every read, so a status is written and
   * read back through the same pair of mappings.
   */
  private val __converters: Converters = Converters()

  /**
   * Binds the seven columns in the order of the column list in the query. With OR REPLACE, a row
   * that collides on a unique key is deleted and replaced. If date is that key, re-inserting a
   * date resets its statuses to those of the new model.
   */
  private val __insertAdapter: EntityInsertAdapter<TrackingModel> = object : EntityInsertAdapter<TrackingModel>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tracking_table` (`date`,`enumId`,`fajrValue`,`dhuhrValue`,`asrValue`,`maghribValue`,`ishaValue`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TrackingModel) {
      statement.bindText(1, entity.date)
      // enumId is stored as a 64-bit integer and read back with toInt, so the round trip keeps any
      // Int value.
      statement.bindLong(2, entity.enumId.toLong())
      statement.bindText(3, __converters.fromPrayerStatus(entity.fajrValue))
      statement.bindText(4, __converters.fromPrayerStatus(entity.dhuhrValue))
      statement.bindText(5, __converters.fromPrayerStatus(entity.asrValue))
      statement.bindText(6, __converters.fromPrayerStatus(entity.maghribValue))
      statement.bindText(7, __converters.fromPrayerStatus(entity.ishaValue))
    }
  }

  /**
   * Rows are matched by date, and date is rewritten with the same value, so the key never changes
   * here. If no row has that date, nothing is written and no error is raised. OR ABORT backs out
   * the statement on a constraint violation.
   */
  private val __updateAdapter: EntityDeleteOrUpdateAdapter<TrackingModel> = object : EntityDeleteOrUpdateAdapter<TrackingModel>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `tracking_table` SET `date` = ?,`enumId` = ?,`fajrValue` = ?,`dhuhrValue` = ?,`asrValue` = ?,`maghribValue` = ?,`ishaValue` = ? WHERE `date` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: TrackingModel) {
      statement.bindText(1, entity.date)
      statement.bindLong(2, entity.enumId.toLong())
      statement.bindText(3, __converters.fromPrayerStatus(entity.fajrValue))
      statement.bindText(4, __converters.fromPrayerStatus(entity.dhuhrValue))
      statement.bindText(5, __converters.fromPrayerStatus(entity.asrValue))
      statement.bindText(6, __converters.fromPrayerStatus(entity.maghribValue))
      statement.bindText(7, __converters.fromPrayerStatus(entity.ishaValue))
      // Binds the key for the WHERE clause
      statement.bindText(8, entity.date)
    }
  }

  /**
   * Runs on a writable connection inside a transaction and blocks the calling thread until done.
   * Each call is its own transaction, so a loop of inserts commits row by row.
   */
  public override fun insert(trackingModel: TrackingModel): Unit = performBlocking(db, false, true) { _connection ->
    __insertAdapter.insert(_connection, trackingModel)
  }

  /**
   * The row count returned by handle is discarded, so a caller can't tell whether the date
   * existed.
   */
  public override fun update(trackingModel: TrackingModel): Unit = performBlocking(db, false, true) {
      _connection ->
    __updateAdapter.handle(_connection, trackingModel)
  }

  /**
   * The query runs again each time tracking_table is invalidated, and each run builds a new list.
   * An empty table gives an empty list, not null. There is no ORDER BY, so row order is whatever
   * SQLite returns.
   */
  public override fun getAll(): LiveData<List<TrackingModel>> {
    val _sql: String = "SELECT * FROM tracking_table"
    return db.invalidationTracker.createLiveData(arrayOf("tracking_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by column name once per run, so the order of SELECT * columns
        // doesn't matter, but a missing column throws.
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfEnumId: Int = getColumnIndexOrThrow(_stmt, "enumId")
        val _columnIndexOfFajrValue: Int = getColumnIndexOrThrow(_stmt, "fajrValue")
        val _columnIndexOfDhuhrValue: Int = getColumnIndexOrThrow(_stmt, "dhuhrValue")
        val _columnIndexOfAsrValue: Int = getColumnIndexOrThrow(_stmt, "asrValue")
        val _columnIndexOfMaghribValue: Int = getColumnIndexOrThrow(_stmt, "maghribValue")
        val _columnIndexOfIshaValue: Int = getColumnIndexOrThrow(_stmt, "ishaValue")
        val _result: MutableList<TrackingModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: TrackingModel
          val _tmpDate: String
          // getText is used without an isNull check, so this mapping assumes every column holds a
          // value.
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpEnumId: Int
          _tmpEnumId = _stmt.getLong(_columnIndexOfEnumId).toInt()
          val _tmpFajrValue: PrayerStatus
          _tmpFajrValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfFajrValue))
          val _tmpDhuhrValue: PrayerStatus
          _tmpDhuhrValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfDhuhrValue))
          val _tmpAsrValue: PrayerStatus
          _tmpAsrValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfAsrValue))
          val _tmpMaghribValue: PrayerStatus
          _tmpMaghribValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfMaghribValue))
          val _tmpIshaValue: PrayerStatus
          _tmpIshaValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfIshaValue))
          _item = TrackingModel(_tmpDate,_tmpEnumId,_tmpFajrValue,_tmpDhuhrValue,_tmpAsrValue,_tmpMaghribValue,_tmpIshaValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the first matching row is mapped, and no match yields null. The comparison is plain text
   * equality, so the date must be in exactly the form stored.
   */
  public override fun getByDate(date: String): LiveData<TrackingModel?> {
    val _sql: String = "SELECT * FROM tracking_table WHERE date =?"
    return db.invalidationTracker.createLiveData(arrayOf("tracking_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The parameter is bound before step, using SQLite's 1-based index.
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfEnumId: Int = getColumnIndexOrThrow(_stmt, "enumId")
        val _columnIndexOfFajrValue: Int = getColumnIndexOrThrow(_stmt, "fajrValue")
        val _columnIndexOfDhuhrValue: Int = getColumnIndexOrThrow(_stmt, "dhuhrValue")
        val _columnIndexOfAsrValue: Int = getColumnIndexOrThrow(_stmt, "asrValue")
        val _columnIndexOfMaghribValue: Int = getColumnIndexOrThrow(_stmt, "maghribValue")
        val _columnIndexOfIshaValue: Int = getColumnIndexOrThrow(_stmt, "ishaValue")
        val _result: TrackingModel?
        if (_stmt.step()) {
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpEnumId: Int
          _tmpEnumId = _stmt.getLong(_columnIndexOfEnumId).toInt()
          val _tmpFajrValue: PrayerStatus
          _tmpFajrValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfFajrValue))
          val _tmpDhuhrValue: PrayerStatus
          _tmpDhuhrValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfDhuhrValue))
          val _tmpAsrValue: PrayerStatus
          _tmpAsrValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfAsrValue))
          val _tmpMaghribValue: PrayerStatus
          _tmpMaghribValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfMaghribValue))
          val _tmpIshaValue: PrayerStatus
          _tmpIshaValue = __converters.toPrayerStatus(_stmt.getText(_columnIndexOfIshaValue))
          _result = TrackingModel(_tmpDate,_tmpEnumId,_tmpFajrValue,_tmpDhuhrValue,_tmpAsrValue,_tmpMaghribValue,_tmpIshaValue)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For each row, SUM adds one for each of the five prayer columns that equals 'PERFORMED'. For
   * example, a row with fajr and asr performed plus a row with only isha performed gives 2 + 1 =
   * 3. The literal must match the text Converters writes for that status, or the count stays zero.
   */
  public override fun getPerformedCount(): LiveData<Int?> {
    val _sql: String = "SELECT SUM(CASE WHEN fajrValue = 'PERFORMED' THEN 1 ELSE 0 END + CASE WHEN dhuhrValue = 'PERFORMED' THEN 1 ELSE 0 END + CASE WHEN asrValue = 'PERFORMED' THEN 1 ELSE 0 END + CASE WHEN maghribValue = 'PERFORMED' THEN 1 ELSE 0 END + CASE WHEN ishaValue = 'PERFORMED' THEN 1 ELSE 0 END) as performedCount FROM tracking_table"
    return db.invalidationTracker.createLiveData(arrayOf("tracking_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same per-row sum as getPerformedCount, counting 'FOR_WOMAN' instead.
   */
  public override fun getForWomanCount(): LiveData<Int?> {
    val _sql: String = "SELECT SUM(CASE WHEN fajrValue = 'FOR_WOMAN' THEN 1 ELSE 0 END + CASE WHEN dhuhrValue = 'FOR_WOMAN' THEN 1 ELSE 0 END + CASE WHEN asrValue = 'FOR_WOMAN' THEN 1 ELSE 0 END + CASE WHEN maghribValue = 'FOR_WOMAN' THEN 1 ELSE 0 END + CASE WHEN ishaValue = 'FOR_WOMAN' THEN 1 ELSE 0 END) as forWomanCount FROM tracking_table"
    return db.invalidationTracker.createLiveData(arrayOf("tracking_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same per-row sum, counting 'QADHA_DONE'.
   */
  public override fun getQadhaDoneCount(): LiveData<Int?> {
    val _sql: String = "SELECT SUM(CASE WHEN fajrValue = 'QADHA_DONE' THEN 1 ELSE 0 END + CASE WHEN dhuhrValue = 'QADHA_DONE' THEN 1 ELSE 0 END + CASE WHEN asrValue = 'QADHA_DONE' THEN 1 ELSE 0 END + CASE WHEN maghribValue = 'QADHA_DONE' THEN 1 ELSE 0 END + CASE WHEN ishaValue = 'QADHA_DONE' THEN 1 ELSE 0 END) as qadhaDoneCount FROM tracking_table"
    return db.invalidationTracker.createLiveData(arrayOf("tracking_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same per-row sum for 'QADHA_REQUIRED'. A cell holding any status other than these four
   * literals is counted by none of the sums.
   */
  public override fun getQadhaRequiredCount(): LiveData<Int?> {
    val _sql: String = "SELECT SUM(CASE WHEN fajrValue = 'QADHA_REQUIRED' THEN 1 ELSE 0 END + CASE WHEN dhuhrValue = 'QADHA_REQUIRED' THEN 1 ELSE 0 END + CASE WHEN asrValue = 'QADHA_REQUIRED' THEN 1 ELSE 0 END + CASE WHEN maghribValue = 'QADHA_REQUIRED' THEN 1 ELSE 0 END + CASE WHEN ishaValue = 'QADHA_REQUIRED' THEN 1 ELSE 0 END) as qadhaRequiredCount FROM tracking_table"
    return db.invalidationTracker.createLiveData(arrayOf("tracking_table"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the other reads, this one is not observed. It blocks on a read-only connection without
   * a transaction and returns the count at call time, so it must run off the main thread.
   */
  public override fun getCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM tracking_table"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          // COUNT(*) always yields one row, so this 0 is only a fallback.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
