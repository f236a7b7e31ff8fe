/*
 * Shows a compass built from an inflated layout. Each azimuth passed to setAzimuth is negated, so
 * the start icon counter-rotates against the device heading. The end icon and the qibla marker are
 * placed at that negated heading plus qiblaDegree. setQiblaDegree should run before setAzimuth,
 * because the offset is read on every update. A null qiblaDegree hides the end icon and leaves the
 * marker's constraints untouched.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.AbstractLayoutBinding
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.CompassStyleModel
import res.ViewIds

internal class CompassView @JvmOverloads constructor(context: Context, attributes: AttributeSet) :
    LinearLayout(context, attributes) {

    /**
     * Starts at 0, so the end icon is visible and points with the compass until an offset is set;
     * only null hides it.
     */
    var qiblaDegree: Float? = 0F
    private lateinit var binding: AbstractLayoutBinding

    init {
        // The layout is inflated unattached and then added by hand, so the binding root becomes
        // this view's only child.
        binding = AbstractLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.rootLayout)
    }

    private fun rotateViews(degree: Float) {
        binding.startIcon.rotation = degree

        if (qiblaDegree != null) {
            // With azimuth 90 and a qibla offset of 120, degree is -90 and the icon is rotated to
            // 30.
            binding.endIcon.rotation = degree + qiblaDegree!!
            binding.endIcon.visibility = View.VISIBLE
        } else {
            binding.endIcon.visibility = View.GONE
        }
    }

    private fun updateKaabaConstraints(degree: Float) {
        val set = ConstraintSet()
        // The constraint set is cloned from the live layout, so only the marker's circular
        // constraint changes when it is applied.
        set.clone(binding.rootLayout)
        if (qiblaDegree != null) {
            set.constrainCircle(
                ViewIds.qiblaMarker, ViewIds.compassCenter, 0,
                degree + qiblaDegree!!
            )
        }
        // Runs even when no offset is set, which reapplies the cloned constraints unchanged.
        set.applyTo(binding.rootLayout)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setAzimuth(azimuth: Azimuth) {
        val degree = -azimuth.degrees
        rotateViews(degree)
        updateKaabaConstraints(degree)
    }

    internal fun setQiblaDegree(degree: Float) {
        this.qiblaDegree = degree
    }

    fun setStyle(style: CompassStyleModel?) {
        // A null style leaves the current images in place.
        style?.let {
            binding.startIcon.setImageResource(it.bg)
            binding.endIcon.setImageResource(it.fg)
        }
    }
}
