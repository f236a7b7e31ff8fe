package app.scripture

import androidx.recyclerview.widget.RecyclerView
import asma.AsmaAdapter
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel

/** Binding adapter of the asma list screen: hands the model's names to the list's adapter. */
object ScriptureBindings {
    @JvmStatic
    fun submitAyats(recyclerView: RecyclerView, list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? AsmaAdapter)?.submitList(list as List<AsmaUlHusnaModel>?)
    }
}
