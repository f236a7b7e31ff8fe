/*
 * Settings-style screen that hosts two tab pages in a ViewPager2 with a linked tab strip. The base
 * class supplies the title and layout, then calls initView, which binds the layout and builds the
 * pager. Each tab's label is a custom text view filled from the adapter's page title for its
 * position.
 */
package app.ui.tabs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.tordanex.android.adapters.utility.ViewPagerAdapter2
import com.tordanex.android.views.helper.TabLayout2

import reader.SettingsFragmentBase

import app.resources2.LayoutIds
import app.resources2.StringIds

import app.ui.binding.SimpleTextBinding
import app.ui.binding.TabPagerBinding

class TabbedFragment: SettingsFragmentBase() {
  private lateinit var binding: TabPagerBinding

  override fun getTitle(ctx: Context) = ctx.getString(StringIds.screenTitle)

  override fun getLayoutRes(): Int {
    return LayoutIds.tabbedPager
  }

  override fun initView(ctx: Context, fragView: View, savedInstanceState: Bundle?) {
    binding = TabPagerBinding.bind(fragView)
    setupViewPager(ctx)
  }

  private fun setupViewPager(ctx: Context) {
    val adapter = ViewPagerAdapter2(requireActivity())
    val viewpager = binding.pager

    // Pages are added in order, so position 0 is the empty tab and position 1 the list tab, and
    // each gets the matching title.
    adapter.addFragment(
      EmptyTabFragment(),
      ctx.getString(StringIds.firstTabTitle)
    )

    adapter.addFragment(
      ListTabFragment(),
      ctx.getString(StringIds.secondTabTitle)
    )

    viewpager.adapter = adapter
    // The limit equals the page count, 2, which keeps both pages alive instead of recreating them
    // on swipe.
    viewpager.offscreenPageLimit = adapter.itemCount
    // The pager's first child is its internal RecyclerView, so this removes the overscroll edge
    // effect.
    viewpager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

    binding.tabs.setTabSetupCallback { vp, tab, pos ->
      configureTab(ctx, vp, tab, pos)
    }

    binding.tabs.setupWithViewPager(binding.pager)
  }

  companion object {

    private fun configureTab(ctx: Context, vp: ViewPager2, tab: TabLayout.Tab, index: Int) {
      val tabBinding = SimpleTextBinding.inflate(LayoutInflater.from(ctx))
      // The cast relies on the adapter set in setupViewPager, so any other adapter type would
      // throw ClassCastException.
      tabBinding.label.text = (vp.adapter as ViewPagerAdapter2).getPageTitle(index)
      tab.customView = tabBinding.root
    }
  }
}
