/*
 * Passes reads and inserts for ayat, hadith, dua and Asma-ul-Husna records straight through to one
 * ScriptureDao.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

class ScriptureRepository(private val dao: ScriptureDao) {

     /**
      * Initializers run once at construction, so every reader shares the same query result object
      * for each property.
      */
     val ayatFlow = dao.getAllAyats()
     val hadithFlow = dao.getAllHadiths()
     val duaFlow = dao.getAllDuas()
     val asmaUlHusnaFlow = dao.getAllAsmaUlHusna()

    fun getDuaByLang(lang: String) = dao.searchHadiths(lang)
    fun insertDua(dua: DuaModel) {
        dao.insertDua(dua)
    }

    fun insertHadith(hadithModel: HadithModel) {
        dao.insertHadith(hadithModel)
    }

    fun insertAyat(ayatModel: AyatModel) {
        dao.insertAyat(ayatModel)
    }

    fun insertAsmaUlHusna(asmaUlHusnaModel: AsmaUlHusnaModel) {
        dao.insertAsmaUlHusna(asmaUlHusnaModel)
    }
}
