package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import androidx.lifecycle.LiveData
import r3.i_2
import r3.y_2
import x3.l_2
import z3.b_2
import z3.e_2

@Suppress("unchecked_cast", "LocalVariableName")
class ScriptureDaoImpl(
  __db: y_2,
) : ScriptureDao {
  private val __db: y_2

  private val __insertionAdapterOfDuaModel: i_2<DuaModel>

  private val __insertionAdapterOfHadithModel: i_2<HadithModel>

  private val __insertionAdapterOfAyatModel: i_2<AyatModel>

  private val __insertionAdapterOfAsmaUlHusnaModel: i_2<AsmaUlHusnaModel>

  /**
   * One converter instance serves both the insert adapter and the read loop, so the JSON written
   * and the JSON parsed always use the same format.
   */
  private val __mapConverter: MapJsonConverter = MapJsonConverter()

  init {
    this.__db = __db
    this.__insertionAdapterOfDuaModel = object : i_2<DuaModel>() {
      protected override fun b(): String {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key and inserts the new
        // one, so a colliding insert overwrites instead of failing. The placeholder order must
        // match the bind indices used in a below.
        return "INSERT OR REPLACE INTO `all_dua` (`id`,`arabic`,`lang`,`content`) VALUES (?,?,?,?)"
      }

      override fun a(statement: e_2, entity: DuaModel) {
        statement.i(1, entity.id.toLong())
        statement.E(2, entity.arabic)
        statement.E(3, entity.lang)
        statement.E(4, entity.content)
      }
    }
    this.__insertionAdapterOfHadithModel = object : i_2<HadithModel>() {
      protected override fun b(): String {
        return "INSERT OR REPLACE INTO `hadith_table` (`id`,`lang`,`hadith`,`reference`,`position`) VALUES (?,?,?,?,?)"
      }

      override fun a(statement: e_2, entity: HadithModel) {
        statement.i(1, entity.id.toLong())
        statement.E(2, entity.lang)
        statement.E(3, entity.hadith)
        statement.E(4, entity.reference)
        // position is the only nullable field in these entities, so null takes its own branch
        // here. getAllHadiths checks isNull before reading it back.
        val _tmpPosition: String? = entity.position
        if (_tmpPosition == null) {
          statement.k(5)
        } else {
          statement.E(5, _tmpPosition)
        }
      }
    }
    this.__insertionAdapterOfAyatModel = object : i_2<AyatModel>() {
      protected override fun b(): String {
        return "INSERT OR REPLACE INTO `ayat_table` (`id`,`sure_name`,`ayat_no`,`lang`,`arabic`,`content`) VALUES (?,?,?,?,?,?)"
      }

      override fun a(statement: e_2, entity: AyatModel) {
        statement.i(1, entity.id.toLong())
        statement.E(2, entity.sure_name)
        // ayat_no is written as an integer and narrowed back to Int on read, in the same way as
        // the ids.
        statement.i(3, entity.ayat_no.toLong())
        statement.E(4, entity.lang)
        statement.E(5, entity.arabic)
        statement.E(6, entity.content)
      }
    }
    this.__insertionAdapterOfAsmaUlHusnaModel = object : i_2<AsmaUlHusnaModel>() {
      protected override fun b(): String {
        return "INSERT OR REPLACE INTO `asmaul_husna_table_1` (`id`,`arabic`,`name`,`meaning`,`meaning_map`) VALUES (?,?,?,?,?)"
      }

      override fun a(statement: e_2, entity: AsmaUlHusnaModel) {
        statement.i(1, entity.id.toLong())
        statement.E(2, entity.arabic)
        statement.E(3, entity.name)
        statement.E(4, entity.meaning)
        // meaning_map is stored as JSON text in a single column. fromJson2 in getAllAsmaUlHusna
        // must parse whatever toJson2 writes here, or saved rows can no longer be read back.
        val _tmp: String = __mapConverter.toJson2(entity.meaning_map)
        statement.E(5, _tmp)
      }
    }
  }

  public override fun insertDua(dua: DuaModel): Unit = x3.b_2.d(__db, false, true) { __connection: b_2 ->
      __insertionAdapterOfDuaModel.d(__connection, dua)
    }

  public override fun insertHadith(hadith: HadithModel): Unit = x3.b_2.d(__db, false,
      true) { __connection: b_2 ->
      __insertionAdapterOfHadithModel.d(__connection, hadith)
    }

  public override fun insertAyat(ayat: AyatModel): Unit = x3.b_2.d(__db, false, true) { __connection: b_2
      ->
      __insertionAdapterOfAyatModel.d(__connection, ayat)
    }

  public override fun insertAsmaUlHusna(asmaUlHusnaModel: AsmaUlHusnaModel): Unit =
      x3.b_2.d(__db, false, true) { __connection: b_2 ->
      __insertionAdapterOfAsmaUlHusnaModel.d(__connection, asmaUlHusnaModel)
    }

  public override fun getAllAyats(): LiveData<List<AyatModel>> {
    val _sql: String = "SELECT * FROM ayat_table"
    return __db.v().n(arrayOf("ayat_table"), false) { _connection: b_2 ->
      val _stmt: e_2 = _connection.V0(_sql)
      try {
        // Columns are looked up by name, so the order of SELECT * columns need not match the
        // constructor's argument order.
        val _columnIndexOfId: Int = l_2.c(_stmt, "id")
        val _columnIndexOfSureName: Int = l_2.c(_stmt, "sure_name")
        val _columnIndexOfAyatNo: Int = l_2.c(_stmt, "ayat_no")
        val _columnIndexOfLang: Int = l_2.c(_stmt, "lang")
        val _columnIndexOfArabic: Int = l_2.c(_stmt, "arabic")
        val _columnIndexOfContent: Int = l_2.c(_stmt, "content")
        val _result: MutableList<AyatModel> = mutableListOf<AyatModel>()
        while (_stmt.Q0()) {
          val _item: AyatModel
          val _tmpId: Int
          // Ids are read as 64-bit values and narrowed with toInt, which keeps only the low 32
          // bits. A stored id of 4294967297 would come back as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSure_name: String
          // Non-null String fields are read without an isNull check. Only position in hadith_table
          // gets one.
          _tmpSure_name = _stmt.G0(_columnIndexOfSureName)
          val _tmpAyat_no: Int
          _tmpAyat_no = _stmt.getLong(_columnIndexOfAyatNo).toInt()
          val _tmpLang: String
          _tmpLang = _stmt.G0(_columnIndexOfLang)
          val _tmpArabic: String
          _tmpArabic = _stmt.G0(_columnIndexOfArabic)
          val _tmpContent: String
          _tmpContent = _stmt.G0(_columnIndexOfContent)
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
    return __db.v().n(arrayOf("asmaul_husna_table_1"), false) { _connection: b_2 ->
      val _stmt: e_2 = _connection.V0(_sql)
      try {
        val _columnIndexOfId: Int = l_2.c(_stmt, "id")
        val _columnIndexOfArabic: Int = l_2.c(_stmt, "arabic")
        val _columnIndexOfName: Int = l_2.c(_stmt, "name")
        val _columnIndexOfMeaning: Int = l_2.c(_stmt, "meaning")
        val _columnIndexOfMeaningMap: Int = l_2.c(_stmt, "meaning_map")
        val _result: MutableList<AsmaUlHusnaModel> = mutableListOf<AsmaUlHusnaModel>()
        while (_stmt.Q0()) {
          val _item: AsmaUlHusnaModel
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArabic: String
          _tmpArabic = _stmt.G0(_columnIndexOfArabic)
          val _tmpName: String
          _tmpName = _stmt.G0(_columnIndexOfName)
          val _tmpMeaning: String
          _tmpMeaning = _stmt.G0(_columnIndexOfMeaning)
          val _tmpMeaning_map: MutableMap<String, String>
          val _tmp: String
          _tmp = _stmt.G0(_columnIndexOfMeaningMap)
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
    return __db.v().n(arrayOf("all_dua"), false) { _connection: b_2 ->
      val _stmt: e_2 = _connection.V0(_sql)
      try {
        val _columnIndexOfId: Int = l_2.c(_stmt, "id")
        val _columnIndexOfArabic: Int = l_2.c(_stmt, "arabic")
        val _columnIndexOfLang: Int = l_2.c(_stmt, "lang")
        val _columnIndexOfContent: Int = l_2.c(_stmt, "content")
        val _result: MutableList<DuaModel> = mutableListOf<DuaModel>()
        while (_stmt.Q0()) {
          val _item: DuaModel
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArabic: String
          _tmpArabic = _stmt.G0(_columnIndexOfArabic)
          val _tmpLang: String
          _tmpLang = _stmt.G0(_columnIndexOfLang)
          val _tmpContent: String
          _tmpContent = _stmt.G0(_columnIndexOfContent)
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
    return __db.v().n(arrayOf("hadith_table"), false) { _connection: b_2 ->
      val _stmt: e_2 = _connection.V0(_sql)
      try {
        val _columnIndexOfId: Int = l_2.c(_stmt, "id")
        val _columnIndexOfLang: Int = l_2.c(_stmt, "lang")
        val _columnIndexOfHadith: Int = l_2.c(_stmt, "hadith")
        val _columnIndexOfReference: Int = l_2.c(_stmt, "reference")
        val _columnIndexOfPosition: Int = l_2.c(_stmt, "position")
        val _result: MutableList<HadithModel> = mutableListOf<HadithModel>()
        while (_stmt.Q0()) {
          val _item: HadithModel
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLang: String
          _tmpLang = _stmt.G0(_columnIndexOfLang)
          val _tmpHadith: String
          _tmpHadith = _stmt.G0(_columnIndexOfHadith)
          val _tmpReference: String
          _tmpReference = _stmt.G0(_columnIndexOfReference)
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.G0(_columnIndexOfPosition)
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
    return __db.v().n(arrayOf("all_dua"), false) { _connection: b_2 ->
      val _stmt: e_2 = _connection.V0(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.E(_argIndex, lang)
        val _columnIndexOfId: Int = l_2.c(_stmt, "id")
        val _columnIndexOfArabic: Int = l_2.c(_stmt, "arabic")
        val _columnIndexOfLang: Int = l_2.c(_stmt, "lang")
        val _columnIndexOfContent: Int = l_2.c(_stmt, "content")
        val _result: MutableList<DuaModel> = mutableListOf<DuaModel>()
        while (_stmt.Q0()) {
          val _item: DuaModel
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArabic: String
          _tmpArabic = _stmt.G0(_columnIndexOfArabic)
          val _tmpLang: String
          _tmpLang = _stmt.G0(_columnIndexOfLang)
          val _tmpContent: String
          _tmpContent = _stmt.G0(_columnIndexOfContent)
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
    public fun getRequiredConverters(): List<Any> = emptyList()
  }
}
