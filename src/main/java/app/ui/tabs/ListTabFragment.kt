/*
 * Second tab page fragment. It inflates the same tab page layout as the empty tab, then after view
 * creation loads the preferences instance, binds the view and hands its context to initContent.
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

class ListTabFragment : BaseFragment() {
  private lateinit var prefs: FileUtils
  private lateinit var binding: RecyclerPageBinding2

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(LayoutIds.tabPage, container, false)
  }

  override fun onViewCreated(fragView: View, savedInstanceState: Bundle?) {
    super.onViewCreated(fragView, savedInstanceState)
    // These lateinit fields exist only after onViewCreated, so touching them earlier throws
    // UninitializedPropertyAccessException.
    prefs = FileUtils.getInstance(fragView.context)
    binding = RecyclerPageBinding2.bind(fragView)
    initContent(fragView.context)
  }

  private fun initContent(ctx: Context) {
    val rlModels = ArrayList<Any>()
  }
}
