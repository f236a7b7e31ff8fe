/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2, one page per entry.
 */
package app.onboarding

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class OnboardingPagerAdapter(
    fa: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fa.supportFragmentManager, fa.lifecycle) {

    override fun getItemCount(): Int = fragments.size
    /**
     * Returns the same list instance on every call, and the position must be in range.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

}
