/*
 * Exposes the scripture tables as LiveData for the UI and picks one ayat, dua, hadith and name of
 * the day from them. In the init block, the repository's ayat, dua, hadith and Asma ul Husna
 * streams are mapped into language-filtered lists and day-of-year picks. The accessor getters and
 * the getXFor methods then map those picks into strings for a given ScriptureType. Language
 * filtering compares each row's lang with the device locale's language. It falls back to "en" when
 * the current value of allAyat or hadiths has no row in that language. Inserts run on the IO
 * dispatcher inside viewModelScope.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import resources.AppStrings
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import enums.ScriptureType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logcat.logcat
import java.util.Calendar
import java.util.Locale

class ScriptureViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: ScriptureRepository
    //all translation
    val allAyat: LiveData<List<AyatModel>>
    val ayatsByLang: LiveData<List<AyatModel>>
    val dailyAyat: LiveData<AyatModel?>
    private val dailyAyatContent: LiveData<String?>
    private val dailyAyatTitle: LiveData<String>

    val duas: LiveData<List<DuaModel>>
    val dailyDua: LiveData<DuaModel?>

    val hadiths: LiveData<List<HadithModel>>
    val filteredHadiths: LiveData<List<HadithModel>>
    val dailyHadith: LiveData<HadithModel?>

    val asmaUlHusna : LiveData<List<AsmaUlHusnaModel>>
    val dailyAsma : LiveData<AsmaUlHusnaModel?>

    /**
     * Initialized here, above the init block, because Kotlin runs property initializers and init
     * blocks in declaration order, and the init block builds the repository from this dao.
     */
    private val dao = ScriptureDb.getDatabase(application).getDao()

    /**
     * Holders for the selected ScriptureType. The post methods below set them with postValue, so
     * those methods may be called off the main thread. Nothing in this class reads these holders.
     */
    val ayatTrigger = MutableLiveData<ScriptureType?>()
    val duaTrigger = MutableLiveData<ScriptureType?>()
    val hadithTrigger = MutableLiveData<ScriptureType?>()


    /**
     * Every derived stream is a LiveData map, so each one recomputes when its source emits and
     * only while it is observed. The lambdas pass this to the companion helpers because the
     * language lookup needs instance state.
     */
    init {
        repository = ScriptureRepository(dao)
        allAyat = repository.ayatFlow
        ayatsByLang = repository.ayatFlow.map {
            filterAyatByLang(this, it)
        }
        // dailyAyat builds on allAyat, and pickDailyAyat filters by language itself, so it picks
        // from the same set that ayatsByLang shows.
        dailyAyat = allAyat.map {
            pickDailyAyat(this, it)
        }

        dailyAyatContent = dailyAyat.map {
            extractAyatContent(it)
        }

        dailyAyatTitle = dailyAyat.map {
            buildAyatTitle(application, it)
        }
        duas = repository.duaFlow
        dailyDua = repository.duaFlow.map {
            pickDailyDua(it)
        }

        hadiths = repository.hadithFlow
        filteredHadiths = repository.hadithFlow.map {
            filterHadithByLang(this, it)
        }
        dailyHadith = hadiths.map {
            pickDailyHadith(this, it)
        }

        asmaUlHusna = repository.asmaUlHusnaFlow
        dailyAsma = asmaUlHusna.map {
            pickDailyAsma(it)
        }
    }

    // The names Home, the scripture list and MainActivity use
    val ayatItem: LiveData<AyatModel?> get() = dailyAyat
    val duaItem: LiveData<DuaModel?> get() = dailyDua
    val hadithItem: LiveData<HadithModel?> get() = dailyHadith
    val asmaItem: LiveData<AsmaUlHusnaModel?> get() = dailyAsma
    val filteredHadith: LiveData<List<HadithModel>> get() = filteredHadiths

    fun insertAsmaUlHusna(asmaUlHusnaModel: AsmaUlHusnaModel): Job = saveAsmaUlHusna(asmaUlHusnaModel)

    /**
     * Launching in viewModelScope ties the write to the ViewModel's lifetime, so it is cancelled
     * when the ViewModel is cleared. The returned Job lets a caller wait for or cancel the write.
     */
    fun saveAsmaUlHusna(asmaUlHusnaModel: AsmaUlHusnaModel): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.insertAsmaUlHusna(asmaUlHusnaModel)
        }
    }

    fun insertAyat(ayatModel: AyatModel): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            logcat {
                "insertAyat: ayatModel:$ayatModel"
            }
            repository.insertAyat(ayatModel)
        }
    }

    fun insertDua(dua: DuaModel): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.insertDua(dua)
        }
    }

    fun insertHadith(hadithModel: HadithModel): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.insertHadith(hadithModel)
        }
    }

    fun postAyatTrigger(type: ScriptureType?) {
        ayatTrigger.postValue(type)
    }

    fun postDuaTrigger(type: ScriptureType?) {
        duaTrigger.postValue(type)
    }

    fun postHadithTrigger(type: ScriptureType?) {
        hadithTrigger.postValue(type)
    }

    /**
     * Any type other than AYAT is answered from the daily dua, and a null dua gives an empty
     * string.
     */
    fun getContentFor(scriptureEnum: ScriptureType): LiveData<String> {
        if (scriptureEnum != ScriptureType.AYAT) {
            return dailyDua.map { dua -> dua?.content ?: "" }
        }
        return dailyAyat.map { ayat -> ayat?.content.toString() }
    }

    /**
     * Always reads the ayat title. For any type other than AYAT, the title is replaced by an empty
     * string rather than a dua title.
     */
    fun getContentTextFor(scriptureEnum: ScriptureType): LiveData<String> {
        return dailyAyatTitle.map { title ->
            contentIfAyat(scriptureEnum, title)
        }
    }

    fun getArabicFor(scriptureEnum: ScriptureType): LiveData<String> {
        if (scriptureEnum != ScriptureType.AYAT) {
            return dailyDua.map { dua -> dua?.arabic ?: "" }
        }
        return dailyAyat.map { ayat -> ayat?.arabic.toString() }

    }

    fun getSureNameFor(scriptureEnum: ScriptureType): LiveData<String> {
        return dailyAyat.map { ayat ->
            ayatSureName(scriptureEnum, ayat)
        }
    }

    /**
     * Despite its name, returns the repository's dua query for the given language code.
     */
    fun getAyatsForLang(lang: String): LiveData<List<DuaModel>> {
        return repository.getDuaByLang(lang)
    }

    companion object {
        /**
         * Picks a pseudo-random Ayat from a list, consistent throughout the day
         * @param ay List<AyatModel>
         * @return AyatModel
         */
        private fun pickDailyAyat(viewModel:ScriptureViewModel,ay: List<AyatModel>): AyatModel? {
            val cal: Calendar = Calendar.getInstance()
            val day: Int = cal.get(Calendar.DAY_OF_YEAR)
            val myList = viewModel.filterAyatByCurrentLang(ay)
            if (myList.isEmpty()) return null
            // DAY_OF_YEAR starts at 1. With 300 ayat, day 45 picks index 45 and day 310 picks 310
            // % 300 = 10. When the list is longer than day, both branches give the same index, so
            // index 0 is reached only when day is a multiple of the size.
            return if (myList.size > day) {
                myList[day]
            } else {
                myList[day % myList.size]
            }
        }
        private fun buildAyatTitle(application: Application,model:AyatModel?):String{
          // The label resource followed by ": " and the ayat number, so ayat 5 gives the label
          // then ": 5".
          return application.getString(AppStrings.ayatLabel)+": ${model?.ayat_no}"
        }

        private fun extractAyatContent(model:AyatModel?):String?{
           return model?.content
        }

        /**
         * Picks a pseudo-random Dua from a list, consistent throughout the day
         * @param myList List<DuaModel>
         * @return DuaModel
         */
        private fun pickDailyDua(myList: List<DuaModel>): DuaModel? {
            val cal = Calendar.getInstance()
            val day = cal[Calendar.DAY_OF_YEAR]
            val arrayLength = myList.size
            // Unlike the ayat and hadith picks, the dua list is not filtered by language before
            // the pick. The index follows the same day-of-year rule, and an empty list gives null.
            return if (arrayLength == 0) null
            else if (arrayLength > day) {
                myList[day]
            } else {
                myList[day % arrayLength]
            }
        }

        /**
         * Picks a pseudo-random Hadith from a list, consistent throughout the day
         * Picks from the Hadith set of the current language, or English if there is none
         * @param it List<HadithModel>
         * @return HadithModel
         */
        private fun pickDailyHadith(viewModel:ScriptureViewModel,it: List<HadithModel>): HadithModel? {
            val cal = Calendar.getInstance()
            val day = cal[Calendar.DAY_OF_YEAR]

            // Only hadiths whose lang equals getHadithLanguage() count. That language is the
            // locale's if the current hadiths value holds any row in it, else "en".
            val shortenedList = mutableListOf<HadithModel>()
            for (i in it) {
                if (i.lang == viewModel.getHadithLanguage()) {
                    shortenedList.add(i)
                }
            }
            return when (val arrayLength = shortenedList.size) {
                0 -> null
                in (day + 1)..Int.MAX_VALUE -> {
                    shortenedList[day]
                }
                else -> {
                    shortenedList[day % arrayLength]
                }
            }
        }
        private fun pickDailyAsma(asmaList: List<AsmaUlHusnaModel>): AsmaUlHusnaModel? {
            val cal: Calendar = Calendar.getInstance()
            val day: Int = cal.get(Calendar.DAY_OF_YEAR)
            // Same day-of-year rule as pickDailyAyat, applied to the unfiltered list.
            return if (asmaList.isEmpty()) {
                null
            } else if (asmaList.size > day) {
                asmaList[day]
            } else {
                asmaList[day % asmaList.size]
            }
        }

        /**
         * Filters the entire list of Ayat based on current language, falling back to English
         * @param it List<AyatModel>
         * @return List<AyatModel>
         */
        private fun filterAyatByLang(viewModel:ScriptureViewModel,it: List<AyatModel>): List<AyatModel> {
            return viewModel.filterAyatByCurrentLang(it)
        }

        /**
         * Filters the entire list of Hadiths based on current language, falling back to English
         * @param it List<HadithModel>
         * @return List<HadithModel>
         */
        private fun filterHadithByLang(viewModel:ScriptureViewModel,it: List<HadithModel>): List<HadithModel> {
            Log.d(
                "TAG",
                "allFilteredHadithByLang started"
            )
            // Same language rule as pickDailyHadith, and getHadithLanguage runs once per row.
            // There is no further fallback, so a list with no rows in the chosen language yields
            // an empty result.
            val allFilteredHadithList = mutableListOf<HadithModel>()
            for (i in it) {
                if (i.lang == viewModel.getHadithLanguage()) {
                    allFilteredHadithList.add(i)
                }
            }
            return allFilteredHadithList
        }

        private fun contentIfAyat(type:ScriptureType,s:String?):String{
            // Passes s through for AYAT and gives an empty string for every other type.
            return if (type == ScriptureType.AYAT){
                s
            }else{
                ""
            }.toString()
        }

        private fun ayatSureName(scriptureEnum: ScriptureType,model:AyatModel?):String{
            // Gives the sura name of the daily ayat for AYAT and an empty string for every other
            // type, so callers can bind it without branching.
            return if (scriptureEnum == ScriptureType.AYAT) {
                model?.sure_name
            } else {
                ""
            }.toString()
        }

    }

    /**
     * Gets the 2-letter code for the current language
     * @return String
     */
    /*
    Make ayatLanguage = Ayat with current language
    or fallback to english
     */
    private fun getAyatLanguage(): String {
        // The locale's language code is kept only if at least one row of the current allAyat value
        // carries it. While allAyat has no value yet, the result is "en".
        val language = Locale.getDefault().language
        allAyat.value?.let {
            for (i in it) {
                if (i.lang == language) {
                    return language
                }
            }
        }
        return "en"
    }

    private fun filterAyatByCurrentLang(List:List<AyatModel>):List<AyatModel>{
        // Keeps rows in the chosen language. If none match, it falls back to English rows, and to
        // an empty list when there are none of those either. getAyatLanguage is called again for
        // each row.
        return if (List.any {
                it.lang == getAyatLanguage()
            }){
            List.filter {
               it.lang == getAyatLanguage()
            }
        }else{
            List.filter { it.lang =="en" }
        }

    }

    private fun getHadithLanguage(): String {
        // Same rule as getAyatLanguage, checked against the current hadiths value, so filtering
        // works only as well as that cached list allows.
        val language = Locale.getDefault().language
        hadiths.value?.let {
            for (i in it) {
                if (i.lang == language) {
                    return language
                }
            }
        }
        return "en"
    }

}
