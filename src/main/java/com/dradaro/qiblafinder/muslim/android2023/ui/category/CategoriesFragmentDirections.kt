/*
 * Builds the NavDirections for the action from categories to the scripture list, with the
 * scripture name packed into a Bundle. The private constructor and private class mean callers can
 * only get instances from the companion factory.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.category

import android.os.Bundle
import androidx.navigation.NavDirections
import res.ViewIds

abstract class CategoriesFragmentDirections private constructor() {
  private data class ActionCategoriesFragmentToScriptureAllFragment(
    private val scriptureEnumName: String
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_categories_fragment_to_scripture_all_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key is the literal parameter name.
        result.putString("scriptureEnumName", this.scriptureEnumName)
        return result
      }
  }

  companion object {
    fun actionCategoriesFragmentToScriptureAllFragment(scriptureEnumName: String): NavDirections =
        ActionCategoriesFragmentToScriptureAllFragment(scriptureEnumName)
  }
}
