/*
 * Base screen that shows a list in a RecyclerView under a bold header. Subclasses supply the
 * adapter through createAdapter. bindVerses sets the header background and title, sends the
 * header's back callback to the back-press dispatcher, and then sets up the spacing decoration,
 * the layout manager and the adapter.
 */
package obrenia

import app.activity.BaseActivity
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BoldHeaderListBinding2
import decoration.SpacingItemDecoration
import app.resources2.ColorAttrs
import resources.LayoutIds
import ui.util.WindowUtils

abstract class VerseListActivity : BaseActivity() {

    override fun getLayoutId() = LayoutIds.bold_header_list_2

    override fun showsBackButton(): Boolean {
        return true
    }

    override fun getTitleRes() = resolveAttr(ColorAttrs.background)

    protected open fun createLayoutManager(): RecyclerView.LayoutManager {
        // Tablets get three columns and other devices two; subclasses can override this method to
        // use a different layout.
        val spanCount = if (WindowUtils.isTablet(this)) 3 else 2
        return GridLayoutManager(this, spanCount)
    }

    private fun setupRecyclerView(binding: BoldHeaderListBinding2, list: List<*>?) {
        val recyclerView = binding.list
        recyclerView.addItemDecoration(
            SpacingItemDecoration(dpToPx(3f))
        )
        recyclerView.layoutManager = createLayoutManager()
        // The activity itself is passed as the context argument and -1 as the text color; the list
        // may be null.
        recyclerView.adapter = createAdapter(this, -1, list)
    }

    abstract fun createAdapter(
        ignoredContext: Context,
        @Suppress("SameParameterValue") textColor: Int, list: List<*>?
    ): RecyclerView.Adapter<*>

    protected fun bindVerses(
        binding: BoldHeaderListBinding2,
        verses: List<*>,
        scope: Int
    ) {
        val bgRes = ColorAttrs.background
        binding.header.setBGColor(bgRes)
        binding.header.setTitleText(scope)
        // to handle back action
        binding.header.setCallback { onBackPressedDispatcher.l() }
        setupRecyclerView(binding, verses)
    }

}
