package com.dradaro.qiblafinder.muslim.android2023.ui.scripture

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureDao
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureDb
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Hosts the scripture screens over the app's graph (R.xml.main_graph) in MainActivity, with the
 * scripture database filled by [fill] first.
 */
class ScriptureHost(fill: ScriptureDao.() -> Unit) {
    private val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)
    val activity: MainActivity get() = controller.get()
    lateinit var nav: NavController
    private lateinit var navHost: NavHostFragment

    init {
        val db = ScriptureDb.getDatabase(ApplicationProvider.getApplicationContext<Application>())
        thread { db.clearAllTables(); db.getDao().fill() }.join()
        // Each test has its own cache folder; FileProvider keeps the first one's for the process.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        activity.setTheme(R.style.AppTheme)
        controller.create()
    }

    /** Opens [destination] as the first screen, with its arguments. */
    fun open(destination: Int, args: Bundle? = null): ScriptureHost {
        val container = FragmentContainerView(activity).apply { id = View.generateViewId() }
        val toolbar = Toolbar(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        activity.setSupportActionBar(toolbar)
        navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        nav = navHost.navController
        nav.setGraph(nav.navInflater.inflate(R.xml.main_graph).apply { setStartDestination(destination) }, args)
        controller.start().resume().visible()
        idle()
        return this
    }

    /** The screen on top. */
    fun screen(): Fragment = navHost.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** The first view of [type] on screen (the data-bound layouts leave some views without an id). */
    fun <T : View> first(type: Class<T>, root: View = activity.window.decorView): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) first(type, root.getChildAt(i))?.let { return it }
        return null
    }

    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [done] holds (Room and the share run partly on other threads). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Data binding and layout wait for the next frame, so the looper's clock moves on too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue(what, done())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Leaves the screen paused (a screen that plays audio stops it). */
    fun pause() {
        controller.pause()
        idle()
    }

    /** What the last share sheet was opened with. */
    fun shared(): Intent {
        var chooser: Intent? = null
        waitFor("a share sheet opens") { shadowOf(activity).peekNextStartedActivity()?.also { chooser = it } != null }
        @Suppress("DEPRECATION")
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }
}
