package app.onboarding

import I3.a_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class OnboardingPagerAdapter(
    fa: FragmentActivity,
    private val fragments: List<Fragment>
) : a_2(fa.supportFragmentManager, fa.lifecycle) {

    /**
     * The list is fixed, so the page count never changes after construction.
     */
    override fun getItemCount(): Int = fragments.size
    /**
     * Returns the same instance each time; a position outside the list throws.
     */
    override fun h(position: Int): Fragment = fragments[position]

}
