/*
 * Base fragment that owns a ViewBinding for the lifetime of its view. Subclasses build the binding
 * in createBinding, onCreateView stores it and returns its root, and onDestroyView drops it.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

open abstract class BindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only between those
     * callbacks.
     */
    protected val binding: VB
        get() = _binding ?: throw IllegalStateException("Binding not initialized or destroyed.")

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view tree while the
        // fragment itself lives on.
        _binding = null
    }
}
