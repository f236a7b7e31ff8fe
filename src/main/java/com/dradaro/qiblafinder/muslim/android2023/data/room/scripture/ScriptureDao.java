/*
 * Declares the stored-data contract for hadiths, duas, ayats and Asma-ul-Husna entries: each
 * getAll method returns a LiveData list that callers observe, and each insert method writes one
 * model.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ScriptureDao {

    LiveData<List<HadithModel>> getAllHadiths();

    LiveData<List<DuaModel>> getAllDuas();

    LiveData<List<AyatModel>> getAllAyats();

    void insertAyat(AyatModel ayat);

    void insertHadith(HadithModel hadith);

    void insertDua(DuaModel dua);

    LiveData<List<AsmaUlHusnaModel>> getAllAsmaUlHusna();

    void insertAsmaUlHusna(AsmaUlHusnaModel asmaUlHusna);

    LiveData<List<DuaModel>> searchHadiths(String query);

}
