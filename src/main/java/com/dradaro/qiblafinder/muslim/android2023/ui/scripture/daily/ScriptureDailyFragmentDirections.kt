/*
 * Builds the navigation targets that leave the daily scripture screen, with a private constructor
 * so that only the companion factories create them. actionToAllScriptures carries only an action
 * id. actionToScripture wraps the name in a private data class, which writes it into a new Bundle
 * each time arguments is read.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.scripture.daily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.R

class ScriptureDailyFragmentDirections private constructor() {
    private data class ActionScriptureDailyFragmentToScriptureAllFragment(
        val scriptureEnumName: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_scriptureDailyFragment_to_scriptureAllFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the argument name the destination reads; a null-free String
                // is stored as given.
                result.putString("scriptureEnumName", this.scriptureEnumName)
                return result
            }
    }

    companion object {
        fun actionToAllScriptures(): NavDirections =
            ActionOnlyNavDirections(R.id.action_scriptureDailyFragment_to_allScripturesFragment)

        fun actionToScripture(scriptureEnumName: String): NavDirections =
            ActionScriptureDailyFragmentToScriptureAllFragment(scriptureEnumName)
    }
}
