package enums

/**
 * The kinds of daily scripture item: verse, dua, hadith, and one of the 99 names.
 */
enum class ScriptureType {
    AYAT,
    DUA,
    HADITH,
    ASMA
}
