package com.dradaro.qiblafinder.muslim.android2023.ui.home

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.HomeLayoutBinding
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private fun open(): Pair<MainActivity, NavHostFragment> {
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_graph)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host
    }

    @Test
    fun homeShowsItsCardsAndPlayerAndOpensTheCityScreen() {
        val (_, host) = open()
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val binding = DataBindingUtil.getBinding<HomeLayoutBinding>(home.requireView())!!
        assertEquals("Abdussamed", binding.layoutAudio.textReciter.text.toString())
        listOf(binding.layoutAyat.textRead, binding.layoutDua.textShare, binding.layoutAsma.textRead)
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
        assertTrue(binding.recyclerCategories.adapter is app.home2.HomeCategoryAdapter)
        binding.textCity.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cityFragment, host.navController.currentDestination?.id)
    }
}
