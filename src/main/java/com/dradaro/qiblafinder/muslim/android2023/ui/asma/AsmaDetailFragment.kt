/*
 * Shows the detail screen for one entry. It takes the navigation arguments passed from the list,
 * held in the viewModel property, and binds their model to the scripture_item layout. Each resume
 * also asks MainActivity to set up its action bar.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.asma

import res.R
import app.databinding.ScriptureItemBinding
import asma.AsmaDetailViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity

class AsmaDetailFragment : Fragment(R.layout.scripture_item)  {

    private val viewModel: AsmaDetailViewModel by navArgs()
    private lateinit var binding: ScriptureItemBinding

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the view's lifecycle owner stops bound data from updating the layout after the
        // view is destroyed.
        binding = ScriptureItemBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel.model
        }
    }

}
