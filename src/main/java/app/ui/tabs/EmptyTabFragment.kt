/*
 * Tab page fragment that inflates the shared tab page layout. Once the view exists, it loads the
 * preferences instance, binds the view and calls initContent with the view's context.
 */
package app.ui.tabs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base2.BaseFragment
import app.network.FileUtils
import app.resources2.LayoutIds
import app.ui.binding.RecyclerPageBinding2

class EmptyTabFragment : BaseFragment() {
  private lateinit var prefs: FileUtils
  private lateinit var binding: RecyclerPageBinding2

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(LayoutIds.tabPage, container, false)
  }

  override fun onViewCreated(fragView: View, savedInstanceState: Bundle?) {
    super.onViewCreated(fragView, savedInstanceState)
    // Both lateinit fields are assigned only here, so reading either before onViewCreated throws
    // UninitializedPropertyAccessException.
    prefs = FileUtils.getInstance(fragView.context)
    binding = RecyclerPageBinding2.bind(fragView)
    initContent(fragView.context)
  }

  private fun initContent(ctx: Context) {
  }
}
