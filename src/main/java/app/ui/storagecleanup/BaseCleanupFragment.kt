/*
 * Gives storage-cleanup fragments a shared way to open another fragment in the fragment container,
 * tagged with its simple class name. It also sets up the screen header, whose back callback goes
 * to the activity's back-press dispatcher and whose title comes from the subclass's getTitle.
 */
package app.ui.storagecleanup

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base2.BaseFragment
import app.resources2.LayoutIds
import com.tordanex.android.activities.ActivityStorageCleanup
import com.tordanex.android.views.BoldHeader

abstract class BaseCleanupFragment : BaseFragment() {
    fun launchFrag(cls: Class<out Fragment>, args: Bundle? = null) {
        val transaction = parentFragmentManager.s()
        // The simple class name serves as the tag and is also passed to g, so both use the same
        // string.
        transaction.s(LayoutIds.fragmentContainer, cls, args, cls.simpleName)
        transaction.y(true)
        transaction.g(cls.simpleName)
        transaction.h()
    }

    open fun setupHeader(activity: ActivityStorageCleanup, header: BoldHeader) {
        header.setCallback { activity.onBackPressedDispatcher.l() }
        header.setTitleText(getTitle(activity))
    }

    /**
     * Each subclass supplies the header title, resolved from the given context.
     */
    abstract fun getTitle(ctx: Context): String
}
