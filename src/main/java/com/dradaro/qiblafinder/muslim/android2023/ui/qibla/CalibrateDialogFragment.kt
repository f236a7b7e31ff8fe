package com.dradaro.qiblafinder.muslim.android2023.ui.qibla

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dradaro.qiblafinder.muslim.android2023.R

/** The compass info that the Qibla screen's menu opens: how to calibrate the compass. */
class CalibrateDialogFragment : DialogFragment(R.layout.fragment_qibla_calibrate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.calibrateOk)!!.setOnClickListener { dismiss() }
    }
}
