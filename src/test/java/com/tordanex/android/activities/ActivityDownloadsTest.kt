/*
 * Builds ActivityDownloads under Robolectric and checks that its header's second child reads
 * Downloads on the reader_header colour and that clicking the first child finishes the activity.
 */
package com.tordanex.android.activities

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView
import com.tordanex.android.views.BoldHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import res.R

@RunWith(RobolectricTestRunner::class)
class ActivityDownloadsTest {
    @Test
    fun showsItsHeaderInTheReaderColourAndBackCloses() {
        val activity = Robolectric.buildActivity(ActivityDownloads::class.java).setup().get()
        val header = activity.findViewById<BoldHeader>(R.id.header)
        assertEquals("Downloads", (header.getChildAt(1) as TextView).text.toString())
        assertEquals(activity.getColor(R.color.reader_header), (header.background as ColorDrawable).color)
        (header as ViewGroup).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
