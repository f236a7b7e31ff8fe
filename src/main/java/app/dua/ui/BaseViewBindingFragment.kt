/*
 * Holds a subclass-made binding for the fragment's view from onViewCreated to onDestroyView,
 * shares one fragment-scoped ScriptureViewModel, and asks the host MainActivity to set up its
 * action bar on every resume.
 */
package app.dua.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel

abstract class BaseViewBindingFragment<VB : ViewBinding>(layoutId: Int) : Fragment(layoutId) {
    var binding: VB? = null
        private set
    val viewModel: ScriptureViewModel by viewModels()


    // Binds the view created from the layout passed to the constructor.
    abstract fun createBinding(view: View): VB?


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped along with the view, so binding reads null before onViewCreated and after this
        // point.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = createBinding(view)
    }



}
