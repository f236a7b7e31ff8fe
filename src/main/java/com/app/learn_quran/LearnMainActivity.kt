/*
 * Hosts a navigation graph under a custom toolbar and takes an optional LearnConfiguration, passed
 * as a Serializable intent extra. start builds the intent, and onCreate reads it back under the
 * same key. onCreate then wires the NavController and registers the activity as a destination
 * listener, so the title text follows the current screen. The back button and system up both go
 * through the NavController, with homeFragment as the only top-level destination. postToMainThread
 * and runSafely hand work to the configuration when one is present and otherwise run it inline;
 * the companion counters are shared by every instance in the process.
 */
package com.app.learn_quran

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import databinding.LearnMainBinding
import java.io.Serializable
import learnquran.LearnConfiguration
import learnquran.R

class LearnMainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {
    companion object {
        // While non-zero, runSafely hands runnables to the configuration instead of running them at once.
        var suspendCount: Int = 0
        var interstitialCount: Int = 0
        var brineLioClickCount: Int = 0
        var counter: Int = 0

        fun start(
            context: Context,
            configuration: LearnConfiguration?
        ) {
            val intent = Intent(context, LearnMainActivity::class.java)
            // The cast selects the Serializable overload of putExtra; a null configuration is
            // stored as a null extra and read back as null.
            intent.putExtra("learn_quran_configure", configuration as Serializable?)
            context.startActivity(intent)
        }

        // Leaves the screen on the start destination, otherwise goes back inside the graph.
        private fun onNavButtonClick(activity: LearnMainActivity, it: View) {
            // A null current destination skips the finish check and falls through to navigateUp.
            activity.navController.currentDestination?.run {
                if (id == R.id.homeFragment) {
                    activity.finish()
                    return
                }
            }
            activity.navController.navigateUp()
        }
    }

    private var configuration: LearnConfiguration? = null
    fun setToolbarTitle(title: String) {
        binding.titleText.text = title
    }

    fun postToMainThread(runnable: Runnable) {
        // Without a configuration the runnable runs synchronously on the calling thread, so
        // callers off the main thread stay off it.
        configuration?.let {
            it.post(runnable)
        } ?: runnable.run()
    }

    fun runSafely(runnable: Runnable) {
        // With a null configuration the runnable still runs immediately, even while suspendCount
        // is non-zero.
        if (suspendCount == 0) {
            runnable.run()
        } else {
            configuration?.execute(runnable, true)
                ?: runnable.run()
        }
    }

    private lateinit var binding: LearnMainBinding
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LearnMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33 and later use the typed overload; older versions use a safe cast, so an extra of
        // another type yields null instead of throwing.
        configuration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "learn_quran_configure",
                LearnConfiguration::class.java
            )
        } else {
            intent.getSerializableExtra("learn_quran_configure") as? LearnConfiguration
        }

        // The cast throws if the layout's container is not a NavHostFragment, and navController
        // must be set before the listener and back button use it.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        // Registering also dispatches the current destination at once, which sets the initial
        // title.
        navController.addOnDestinationChangedListener(this)
        appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.homeFragment))
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                return@setFallbackOnNavigateUpListener false
            }
            .build()

        binding.backButton.setOnClickListener { onNavButtonClick(this, it) }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The three brineLio destinations share the learn-quran title, and any unlisted
        // destination clears the title to an empty string.
        binding.titleText.text = when (destination.id) {
            R.id.homeFragment -> getString(R.string.title_learn_quran)
            R.id.brineLioFragment -> getString(R.string.title_learn_quran)
            R.id.brineLioDetailFragment -> getString(R.string.title_learn_quran)
            R.id.harakatFragment -> getString(R.string.title_harakat)
            R.id.harakatDetailFragment -> getString(R.string.title_harakat_detail)
            else -> ""
        }
    }


}
