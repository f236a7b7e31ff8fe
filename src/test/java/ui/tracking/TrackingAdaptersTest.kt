package ui.tracking

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingDb
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingDbViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.awaitValue
import tracking.PrayerStatus

/** The tracking screen's two lists wired to the view model as TrackingFragment wires them. */
@RunWith(RobolectricTestRunner::class)
class TrackingAdaptersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The database is one per process: later tests find it empty again. */
    @After
    fun clearDatabase() {
        kotlin.concurrent.thread { TrackingDb.getDatabase(app).clearAllTables() }.join()
    }

    private fun list(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
    }

    private fun layOut(vararg lists: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        lists.forEach { it.measure(0, 0); it.layout(0, 0, 1080, 3000) }
    }

    @Test
    fun aTapCyclesAPrayerAndTheCountersFollowAndStayStored() {
        val viewModel = TrackingDbViewModel(app)
        // The screen fills the year once, when it finds the table empty.
        if (awaitValue(viewModel.trackingList()).isEmpty()) {
            awaitValue(viewModel.trackingFlag) { it }
            viewModel.handleTrackingFlag()
        }
        awaitValue(viewModel.trackingList()) { it.size == 365 }

        val countAdapter = TrackingCountAdapter(viewModel)
        val trackingAdapter = TrackingModelAdapter { viewModel.updateTracking(it) }
        val counts = list(countAdapter)
        val days = list(trackingAdapter)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(counts)
            addView(days)
        })
        viewModel.performedCount().observe(activity) { it?.let(countAdapter::setPerformedCount) }
        viewModel.qadhaDoneCount().observe(activity) { it?.let(countAdapter::setQadhaDoneCount) }
        viewModel.trackingList().observe(activity) { it?.let(trackingAdapter::submitList) }
        val performedBefore = awaitValue(viewModel.performedCount()) { true } ?: 0
        layOut(counts, days)
        // Four counters, one for each status that has a label.
        assertEquals(4, countAdapter.itemCount)

        val position = 2
        val day = awaitValue(viewModel.trackingList()) { it.size == 365 }[position]
        val dayRow = days.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(day.date, (dayRow as LinearLayout).getChildAt(0).let { (it as TextView).text.toString() })

        dayRow.findViewById<android.view.View>(R.id.imageMaghrib)!!.performClick()
        assertEquals(performedBefore + 1, awaitValue(viewModel.performedCount()) { it == performedBefore + 1 })
        layOut(counts)
        val performedRow = counts.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals((performedBefore + 1).toString(), performedRow.findViewById<TextView>(R.id.textView)!!.text.toString())

        // A second tap on the same prayer moves it on to qadha done.
        layOut(days)
        days.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.imageMaghrib)!!.performClick()
        assertEquals(performedBefore, awaitValue(viewModel.performedCount()) { it == performedBefore })

        // A fresh view model (the screen opened again) reads the stored status.
        val stored = awaitValue(TrackingDbViewModel(app).getByDate(day.date)) { it != null }!!
        assertEquals(PrayerStatus.QADHA_DONE, stored.maghribValue)
    }
}
