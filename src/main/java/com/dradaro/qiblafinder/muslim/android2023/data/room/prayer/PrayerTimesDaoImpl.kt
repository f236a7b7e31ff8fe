/*
 * Reads and writes the rows of prayer_times_table through a RoomDatabase. deleteAll and insertAll
 * run as blocking write transactions, while getAll returns a Flow that runs its SELECT again
 * whenever the table changes. Writes go through the nested insert adapter, which binds the
 * seventeen fields of each model in the same column order that getAll reads them back. The six
 * *Min fields are stored as SQLite integers and the other eleven as text.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.prayer

import repository.PrayerTimesDao
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class PrayerTimesDaoImpl(
  private val __db: RoomDatabase,
) : PrayerTimesDao {
  /**
   * One adapter instance is shared by every insertAll call; for each call it binds and steps each
   * list element in turn.
   */
  private val insertionAdapter: EntityInsertAdapter<PrayerTimesDbModel> =
      PrayerTimesInsertAdapter()

  /**
   * Blocks the calling thread until the write transaction commits; on an empty table the DELETE
   * simply matches nothing.
   */
  public override fun deleteAll() {
    return performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _sql: String = "DELETE FROM prayer_times_table"
      // use closes the statement even if step throws; one step is enough because a DELETE returns
      // no rows.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * The whole list is written in one transaction, so a failure part way leaves none of its rows
   * behind. INSERT OR REPLACE overwrites a row that clashes with an existing key instead of
   * failing, and an empty list writes nothing.
   */
  public override fun insertAll(listPrayerTimesDbModel: List<PrayerTimesDbModel>): Unit =
      performBlocking(__db, false, true) { _connection: SQLiteConnection ->
    insertionAdapter.insert(_connection, listPrayerTimesDbModel)
  }

  /**
   * The declared type allows null, but this body always emits a list, which is empty when the
   * table has no rows.
   */
  public override fun getAll(): Flow<List<PrayerTimesDbModel>?> {
    val _sql: String = "SELECT * FROM prayer_times_table"
    // Naming the table makes the Flow query again and emit a fresh list whenever
    // prayer_times_table is invalidated, for example after deleteAll or insertAll. False means the
    // read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("prayer_times_table")) { _connection: SQLiteConnection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        // Each index is looked up by name once per query, so the table's column order does not
        // matter, and a missing column throws rather than reading the wrong one.
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCityName: Int = getColumnIndexOrThrow(_stmt, "cityName")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfFajr: Int = getColumnIndexOrThrow(_stmt, "fajr")
        val _columnIndexOfFajrMin: Int = getColumnIndexOrThrow(_stmt, "fajrMin")
        val _columnIndexOfSunrise: Int = getColumnIndexOrThrow(_stmt, "sunrise")
        val _columnIndexOfSunriseMin: Int = getColumnIndexOrThrow(_stmt, "sunriseMin")
        val _columnIndexOfDhuhr: Int = getColumnIndexOrThrow(_stmt, "dhuhr")
        val _columnIndexOfDhuhrMin: Int = getColumnIndexOrThrow(_stmt, "dhuhrMin")
        val _columnIndexOfAsr: Int = getColumnIndexOrThrow(_stmt, "asr")
        val _columnIndexOfAsrMin: Int = getColumnIndexOrThrow(_stmt, "asrMin")
        val _columnIndexOfMaghrib: Int = getColumnIndexOrThrow(_stmt, "maghrib")
        val _columnIndexOfMaghribMin: Int = getColumnIndexOrThrow(_stmt, "maghribMin")
        val _columnIndexOfIsha: Int = getColumnIndexOrThrow(_stmt, "isha")
        val _columnIndexOfIshaMin: Int = getColumnIndexOrThrow(_stmt, "ishaMin")
        val _columnIndexOfCalculationMethodId: Int = getColumnIndexOrThrow(_stmt,
            "calculationMethodId")
        val _result: MutableList<PrayerTimesDbModel> = mutableListOf()
        // step returns true once per row and false after the last row, so zero rows give an empty
        // list.
        while (_stmt.step()) {
          val _item: PrayerTimesDbModel
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpCityId: String
          _tmpCityId = _stmt.getText(_columnIndexOfCityId)
          val _tmpCityName: String
          _tmpCityName = _stmt.getText(_columnIndexOfCityName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpFajr: String
          _tmpFajr = _stmt.getText(_columnIndexOfFajr)
          val _tmpFajrMin: Int
          // Integers come back as Long and toInt keeps only the low 32 bits; a stored 90 reads
          // back as 90.
          _tmpFajrMin = _stmt.getLong(_columnIndexOfFajrMin).toInt()
          val _tmpSunrise: String
          _tmpSunrise = _stmt.getText(_columnIndexOfSunrise)
          val _tmpSunriseMin: Int
          _tmpSunriseMin = _stmt.getLong(_columnIndexOfSunriseMin).toInt()
          val _tmpDhuhr: String
          _tmpDhuhr = _stmt.getText(_columnIndexOfDhuhr)
          val _tmpDhuhrMin: Int
          _tmpDhuhrMin = _stmt.getLong(_columnIndexOfDhuhrMin).toInt()
          val _tmpAsr: String
          _tmpAsr = _stmt.getText(_columnIndexOfAsr)
          val _tmpAsrMin: Int
          _tmpAsrMin = _stmt.getLong(_columnIndexOfAsrMin).toInt()
          val _tmpMaghrib: String
          _tmpMaghrib = _stmt.getText(_columnIndexOfMaghrib)
          val _tmpMaghribMin: Int
          _tmpMaghribMin = _stmt.getLong(_columnIndexOfMaghribMin).toInt()
          val _tmpIsha: String
          _tmpIsha = _stmt.getText(_columnIndexOfIsha)
          val _tmpIshaMin: Int
          _tmpIshaMin = _stmt.getLong(_columnIndexOfIshaMin).toInt()
          val _tmpCalculationMethodId: String
          _tmpCalculationMethodId = _stmt.getText(_columnIndexOfCalculationMethodId)
          // Arguments are positional, so this order must match the model's constructor parameters.
          _item =
              PrayerTimesDbModel(_tmpDate,_tmpCityId,_tmpCityName,_tmpCountry,_tmpFajr,_tmpFajrMin,_tmpSunrise,_tmpSunriseMin,_tmpDhuhr,_tmpDhuhrMin,_tmpAsr,_tmpAsrMin,_tmpMaghrib,_tmpMaghribMin,_tmpIsha,_tmpIshaMin,_tmpCalculationMethodId)
          _result.add(_item)
        }
        _result
      }
    }
  }

  private class PrayerTimesInsertAdapter : EntityInsertAdapter<PrayerTimesDbModel>() {
    /**
     * The seventeen placeholders follow the listed columns from left to right, so bind must fill
     * index n with the field of the n-th column.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `prayer_times_table` (`date`,`cityId`,`cityName`,`country`,`fajr`,`fajrMin`,`sunrise`,`sunriseMin`,`dhuhr`,`dhuhrMin`,`asr`,`asrMin`,`maghrib`,`maghribMin`,`isha`,`ishaMin`,`calculationMethodId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes start at 1. The Int fields are widened with toLong, so no value is lost.
     */
    protected override fun bind(statement: SQLiteStatement, entity: PrayerTimesDbModel) {
      statement.bindText(1, entity.date)
      statement.bindText(2, entity.cityId)
      statement.bindText(3, entity.cityName)
      statement.bindText(4, entity.country)
      statement.bindText(5, entity.fajr)
      statement.bindLong(6, entity.fajrMin.toLong())
      statement.bindText(7, entity.sunrise)
      statement.bindLong(8, entity.sunriseMin.toLong())
      statement.bindText(9, entity.dhuhr)
      statement.bindLong(10, entity.dhuhrMin.toLong())
      statement.bindText(11, entity.asr)
      statement.bindLong(12, entity.asrMin.toLong())
      statement.bindText(13, entity.maghrib)
      statement.bindLong(14, entity.maghribMin.toLong())
      statement.bindText(15, entity.isha)
      statement.bindLong(16, entity.ishaMin.toLong())
      statement.bindText(17, entity.calculationMethodId)
    }
  }

  companion object {
    /**
     * Returns an empty list, since every field is bound directly as text or as an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
