package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import androidx.lifecycle.LiveData
import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("unchecked_cast", "LocalVariableName")
class ScriptureDao_Impl(
  __db: RoomDatabase,
) : ScriptureDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfDuaModel: EntityInsertAdapter<DuaModel>

  private val __insertionAdapterOfHadithModel: EntityInsertAdapter<HadithModel>

  private val __insertionAdapterOfAyatModel: EntityInsertAdapter<AyatModel>

  private val __insertionAdapterOfAsmaUlHusnaModel: EntityInsertAdapter<AsmaUlHusnaModel>

  /**
   * One converter instance serves both the insert adapter and the read loop, so the JSON written
   * and the JSON parsed always use the same format.
   */
  private val __mapConverter: MapJsonConverter = MapJsonConverter()

  init {
    this.__db = __db
    this.__insertionAdapterOfDuaModel = object : EntityInsertAdapter<DuaModel>() {
      protected override fun createQuery(): String {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key and inserts the new
        // one, so a colliding insert overwrites instead of failing. The placeholder order must
        // match the bind indices used in a below.
        return "INSERT OR REPLACE INTO `all_dua` (`id`,`arabic`,`lang`,`content`) VALUES (?,?,?,?)"
      }

      override fun bind(statement: SQLiteStatement, entity: DuaModel) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.arabic)
        statement.bindText(3, entity.lang)
        statement.bindText(4, entity.content)
      }
    }
    this.__insertionAdapterOfHadithModel = object : EntityInsertAdapter<HadithModel>() {
      protected override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `hadith_table` (`id`,`lang`,`hadith`,`reference`,`position`) VALUES (?,?,?,?,?)"
      }

      override fun bind(statement: SQLiteStatement, entity: HadithModel) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.lang)
        statement.bindText(3, entity.hadith)
        statement.bindText(4, entity.reference)
        // position is the only nullable field in these entities, so null takes its own branch
        // here. getAllHadiths checks isNull before reading it back.
        val _tmpPosition: String? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPosition)
        }
      }
    }
    this.__insertionAdapterOfAyatModel = object : EntityInsertAdapter<AyatModel>() {
      protected override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `ayat_table` (`id`,`sure_name`,`ayat_no`,`lang`,`arabic`,`content`) VALUES (?,?,?,?,?,?)"
      }

      override fun bind(statement: SQLiteStatement, entity: AyatModel) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.sure_name)
        // ayat_no is written as an integer and narrowed back to Int on read, in the same way as
        // the ids.
        statement.bindLong(3, entity.ayat_no.toLong())
        statement.bindText(4, entity.lang)
        statement.bindText(5, entity.arabic)
        statement.bindText(6, entity.content)
      }
    }
    this.__insertionAdapterOfAsmaUlHusnaModel = object : EntityInsertAdapter<AsmaUlHusnaModel>() {
      protected override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `asmaul_husna_table_1` (`id`,`arabic`,`name`,`meaning`,`meaning_map`) VALUES (?,?,?,?,?)"
      }

      override fun bind(statement: SQLiteStatement, entity: AsmaUlHusnaModel) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.arabic)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.meaning)
        // meaning_map is stored as JSON text in a single column. fromJson2 in getAllAsmaUlHusna
        // must parse whatever toJson2 writes here, or saved rows can no longer be read back.
        val _tmp: String = __mapConverter.toJson2(entity.meaning_map)
        statement.bindText(5, _tmp)
      }
    }
  }

  public override fun insertDua(dua: DuaModel): Unit = performBlocking(__db, false, true) { __connection: SQLiteConnection ->
      __insertionAdapterOfDuaModel.insert(__connection, dua)
    }

  public override fun insertHadith(hadith: HadithModel): Unit = performBlocking(__db, false,
      true) { __connection: SQLiteConnection ->
      __insertionAdapterOfHadithModel.insert(__connection, hadith)
    }

  public override fun insertAyat(ayat: AyatModel): Unit = performBlocking(__db, false, true) { __connection: SQLiteConnection
      ->
      __insertionAdapterOfAyatModel.insert(__connection, ayat)
    }

  public override fun insertAsmaUlHusna(asmaUlHusnaModel: AsmaUlHusnaModel): Unit =
      performBlocking(__db, false, true) { __connection: SQLiteConnection ->
      __insertionAdapterOfAsmaUlHusnaModel.insert(__connection, asmaUlHusnaModel)
    }

  public override fun getAllAyats(): LiveData<List<AyatModel>> {
    val _sql: String = "SELECT * FROM ayat_table"
    return __db.invalidationTracker.createLiveData(arrayOf("ayat_table"), false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the order of SELECT * columns need not match the
        // constructor's argument order.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSureName: Int = getColumnIndexOrThrow(_stmt, "sure_name")
        val _columnIndexOfAyatNo: Int = getColumnIndexOrThrow(_stmt, "ayat_no")
        val _columnIndexOfLang: Int = getColumnIndexOrThrow(_stmt, "lang")
        val _columnIndexOfArabic: Int = getColumnIndexOrThrow(_stmt, "arabic")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<AyatModel> = mutableListOf<AyatModel>()
        while (_stmt.step()) {
          val _item: AyatModel
          val _tmpId: Int
          // Ids are read as 64-bit values and narrowed with toInt, which keeps only the low 32
          // bits. A stored id of 4294967297 would come back as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSure_name: String
          // Non-null String fields are read without an isNull check. Only position in hadith_table
          // gets one.
          _tmpSure_name = _stmt.getText(_columnIndexOfSureName)
          val _tmpAyat_no: Int
          _tmpAyat_no = _stmt.getLong(_columnIndexOfAyatNo).toInt()
          val _tmpLang: String
          _tmpLang = _stmt.getText(_columnIndexOfLang)
          val _tmpArabic: String
          _tmpArabic = _stmt.getText(_columnIndexOfArabic)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          _item = AyatModel(_tmpId,_tmpSure_name,_tmpAyat_no,_tmpLang,_tmpArabic,_tmpContent)
          _result.add(_item)
        }
        // With no rows the result is an empty list, never null.
        _result
      } finally {
        // Closing in finally releases the statement even when a column read or row conversion
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun getAllAsmaUlHusna(): LiveData<List<AsmaUlHusnaModel>> {
    val _sql: String = "SELECT * FROM asmaul_husna_table_1"
    return __db.invalidationTracker.createLiveData(arrayOf("asmaul_husna_table_1"), false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArabic: Int = getColumnIndexOrThrow(_stmt, "arabic")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMeaning: Int = getColumnIndexOrThrow(_stmt, "meaning")
        val _columnIndexOfMeaningMap: Int = getColumnIndexOrThrow(_stmt, "meaning_map")
        val _result: MutableList<AsmaUlHusnaModel> = mutableListOf<AsmaUlHusnaModel>()
        while (_stmt.step()) {
          val _item: AsmaUlHusnaModel
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArabic: String
          _tmpArabic = _stmt.getText(_columnIndexOfArabic)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMeaning: String
          _tmpMeaning = _stmt.getText(_columnIndexOfMeaning)
          val _tmpMeaning_map: Map<String, String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeaningMap)
          _tmpMeaning_map = __mapConverter.fromJson2(_tmp)
          _item = AsmaUlHusnaModel(_tmpId,_tmpArabic,_tmpName,_tmpMeaning,_tmpMeaning_map)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllDuas(): LiveData<List<DuaModel>> {
    val _sql: String = "SELECT * FROM all_dua"
    return __db.invalidationTracker.createLiveData(arrayOf("all_dua"), false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArabic: Int = getColumnIndexOrThrow(_stmt, "arabic")
        val _columnIndexOfLang: Int = getColumnIndexOrThrow(_stmt, "lang")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<DuaModel> = mutableListOf<DuaModel>()
        while (_stmt.step()) {
          val _item: DuaModel
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArabic: String
          _tmpArabic = _stmt.getText(_columnIndexOfArabic)
          val _tmpLang: String
          _tmpLang = _stmt.getText(_columnIndexOfLang)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          _item = DuaModel(_tmpId,_tmpArabic,_tmpLang,_tmpContent)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllHadiths(): LiveData<List<HadithModel>> {
    val _sql: String = "SELECT * FROM hadith_table"
    return __db.invalidationTracker.createLiveData(arrayOf("hadith_table"), false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLang: Int = getColumnIndexOrThrow(_stmt, "lang")
        val _columnIndexOfHadith: Int = getColumnIndexOrThrow(_stmt, "hadith")
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: MutableList<HadithModel> = mutableListOf<HadithModel>()
        while (_stmt.step()) {
          val _item: HadithModel
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLang: String
          _tmpLang = _stmt.getText(_columnIndexOfLang)
          val _tmpHadith: String
          _tmpHadith = _stmt.getText(_columnIndexOfHadith)
          val _tmpReference: String
          _tmpReference = _stmt.getText(_columnIndexOfReference)
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          _item = HadithModel(_tmpId,_tmpLang,_tmpHadith,_tmpReference,_tmpPosition)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Despite its name, this reads all_dua, not hadith_table. It returns every dua whose lang equals
   * the argument exactly, or an empty list when none match.
   */
  public override fun searchHadiths(lang: String): LiveData<List<DuaModel>> {
    val _sql: String = "SELECT * FROM all_dua WHERE lang = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("all_dua"), false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lang)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArabic: Int = getColumnIndexOrThrow(_stmt, "arabic")
        val _columnIndexOfLang: Int = getColumnIndexOrThrow(_stmt, "lang")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: MutableList<DuaModel> = mutableListOf<DuaModel>()
        while (_stmt.step()) {
          val _item: DuaModel
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArabic: String
          _tmpArabic = _stmt.getText(_columnIndexOfArabic)
          val _tmpLang: String
          _tmpLang = _stmt.getText(_columnIndexOfLang)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          _item = DuaModel(_tmpId,_tmpArabic,_tmpLang,_tmpContent)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * This is empty because MapJsonConverter is constructed inside this class rather than supplied
     * from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
