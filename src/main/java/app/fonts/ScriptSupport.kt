/*
 * String extensions that map a script key to its asset path, localized title, title and subtitle
 * string resources, invocation text and font resource, plus a helper that builds a font file name.
 * Each mapping is a when on the key with an else branch, so an unknown key gets the default value
 * instead of failing. The one exception is getLocalizedName, whose final lookup can throw.
 */
package app.fonts

import app.resources2.R
import app.resources2.StringIds
import java.util.Locale

fun String.getScriptAssetPath(): String
{
    return when (this)
    {
        "readexpro_regular" -> "scripts/script_noorehuda.json"
        "readexpro_regular" -> "scripts/script_noorehuda.json"
        else -> "scripts/script_noorehuda.json"
    }
}

fun String.getLocalizedName(): String
{
    val titleMap = when (this@getLocalizedName)
    {
        "readexpro_regular" -> ScriptRepository.primaryTitles()
        "readexpro_regular" -> ScriptRepository.secondaryTitles()
        "readexpro_regular" -> ScriptRepository.tertiaryTitles()
        else -> ScriptRepository.defaultTitles()
    }

    // toLanguageTag gives a tag such as "en-US", so a map keyed only by "en" misses on this lookup
    // and is served by the fallback below.
    val lang = Locale.getDefault().toLanguageTag()

    // Falls back to the "en" entry; if that entry is also absent, !! throws a
    // NullPointerException.
    return titleMap[lang] ?: titleMap["en"]!!
}


fun String.getTitleResId(): Int = when (this)
{
    "readexpro_regular" -> StringIds.primaryScriptTitle
    "readexpro_regular" -> StringIds.secondaryScriptTitle
    "readexpro_regular" -> StringIds.tertiaryScriptTitle
    else -> StringIds.defaultScriptTitle
}

fun String.getSubtitleResId(): Int = when (this)
{
    "readexpro_regular" -> StringIds.primaryScriptSubtitle
    "readexpro_regular" -> StringIds.secondaryScriptSubtitle
    "readexpro_regular" -> StringIds.tertiaryScriptSubtitle
    else -> StringIds.defaultScriptSubtitle
}

fun String.getInvocationText(): String {
    // Returns a fixed Unicode string for each key; any key that matches no branch gets the else
    // text.
    return when (this) {
        "readexpro_regular" -> "\u0628\u0650\u0633\u06e1\u0645\u0650\u200a\u0671\u0644\u0644\u0651\u064e\u0647\u0650\u200a\u0671\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646\u0650\u200a\u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650\u200a\u0661"
        "readexpro_regular" -> "\ufb51 \ufb52 \ufb53 \ufb54 \ufb55"
        "readexpro_regular" -> "\u0628\u0650\u0633\u0652\u0645\u0650\u200a\u0627\u0644\u0644\u0651\u0670\u0647\u0650\u200a\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650\u200a\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u06cc\u0652\u0645\u0650\u200a\ufd3f\ufd3e"
        else -> "\u0628\u0650\u0633\u0652\u0645\u0650\u200a\u0627\u0644\u0644\u0651\u0670\u0647\u0650\u200a\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650\u200a\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u06cc\u0652\u0645\u0650\u200a\uf61e"
    }
}

fun String.isRegularFont(): Boolean {
    // Exact, case-sensitive match, so "ReadexPro_Regular" returns false.
    return this == "readexpro_regular"
}

fun String.getFontId(): Int = when (this) {
    "readexpro_regular" -> R.font.readexpro_regular
    "readexpro_regular" -> R.font.readexpro_regular
    "readexpro_regular" -> R.font.readexpro_regular
    else -> R.font.readexpro_regular
}

fun getFontFileName(scriptId: Int): String =
    String.format(Locale.ENGLISH, "scheherazade_new_regular.TTF", scriptId)
