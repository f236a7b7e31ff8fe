package com.dradaro.qiblafinder.muslim.android2023.ui.tracking

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.ListScreenBinding
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingDb
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.MainScreen
import testutil.waitUntil

/** Salah tracking as MainActivity opens it: a year of days, a tap cycles a prayer, the counters follow. */
@RunWith(RobolectricTestRunner::class)
class TrackingScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The database is one per process: each test starts from an empty table. */
    @Before
    fun clearDatabase() {
        kotlin.concurrent.thread { TrackingDb.getDatabase(app).clearAllTables() }.join()
    }

    private fun open(s: MainScreen): ListScreenBinding {
        val binding = DataBindingUtil.getBinding<ListScreenBinding>(s.open(R.id.salahTrackingFragment).requireView())!!
        // MainActivity fills the empty table with a year of days off the main thread.
        waitUntil("a year of days") { binding.secondList.adapter!!.itemCount == 365 }
        return binding
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 3000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun performed(binding: ListScreenBinding) =
        row(binding.firstList, 0).findViewById<TextView>(R.id.textView).text.toString()

    @Test
    fun aTapCyclesAPrayerAndTheCountersChangeAndStayAfterARestart() {
        var s = MainScreen()
        var binding = open(s)
        assertEquals("0", performed(binding))

        row(binding.secondList, 2).findViewById<View>(R.id.imageMaghrib).performClick()
        waitUntil("1 performed") { performed(binding) == "1" }
        // A second tap moves the prayer on from performed to qadha done.
        row(binding.secondList, 2).findViewById<View>(R.id.imageFajr).performClick()
        waitUntil("2 performed") { performed(binding) == "2" }
        row(binding.secondList, 2).findViewById<View>(R.id.imageFajr).performClick()
        waitUntil("1 performed") { performed(binding) == "1" }

        s.close()
        s = MainScreen()
        binding = open(s)
        waitUntil("1 performed") { performed(binding) == "1" }
        assertEquals("1", row(binding.firstList, 1).findViewById<TextView>(R.id.textView).text.toString())
        s.close()
    }
}
