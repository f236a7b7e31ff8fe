/*
 * An abstract intro screen built on app.intro.IntroActivity and driven by the IntroResources a
 * subclass supplies. createContentView inflates the binding and shows either a custom view from
 * getIntroView or the default layout. onCreate reads binding after super.onCreate, so
 * createContentView must have run by then. It applies each nonzero Lottie id and falls back to
 * animated loading dots when no loading animation is given. With no logo animation, the app-name
 * fade gets a listener whose end starts a chain of animators that cycles the description texts
 * through the shared currentIndex.
 */
package intro2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import app.rating.dialog.AnimRes
import app.rating.dialog.StringRes
import app.tracking.ClickDelayer
import prefs.BlurBuilder
import databinding.IntroBinding
import intro.NotificationPermissionHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
abstract class IntroActivity : app.intro.IntroActivity() {
    private lateinit var binding: IntroBinding

    /**
     * Index into descIdsList of the description now shown; it advances only when the fade-out
     * ends.
     */
    private var currentIndex = 0

    /**
     * A null value, or a zero field, makes onCreate skip the matching setup.
     */
    abstract val introResources: IntroResources?

    private val fadeAnimation: Animation by lazy {
        // Loaded on first use, so the listener set in bindAnimationListener and the start in
        // startTextAnimation share one Animation instance.
        AnimationUtils.loadAnimation(this, AnimRes.appNameAnimation)
    }

    private fun bindAnimationListener() {

        fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Shows the app label with every '#' removed as the fade begins.
                binding.txtAppName.text = getString(applicationInfo.labelRes).replace("#", "")
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The name fade leads into startSequence only when at least one description id
                // exists.
                if (introResources?.descIdsList?.isNotEmpty() == true) startSequence()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // No action needed
            }
        })
    }

    private fun showAppIcon(introResources: IntroResources) {
        binding.ivAppIcon.setImageResource(introResources.appIconId)
        // startTextAnimation, the only starter of the name fade, is handed to
        // ClickDelayer.delayClick together with the icon and 3000 ms.
        ClickDelayer.delayClick(binding.ivAppIcon, 3000L) {
            startTextAnimation()
        }
    }

    private fun startTextAnimation() {
        binding.txtAppName.startAnimation(fadeAnimation)
    }

    override fun onPrepareAds() {
        super.onPrepareAds()
        // Both ad kinds refresh into the same container; either call is skipped when its getter
        // returns null.
        getInterstitialAd()?.onRefresh(this, binding.adContainer)
        getNativeAd()?.onRefresh(this, binding.adContainer)
    }

    /**
     * Builds one cycle: fadeIn and slideUp play together for 1500 ms; if more texts remain,
     * fadeOut waits 2000 ms, fades over 1000 ms and restarts the cycle. With three ids, index 0
     * shows and 3 > 1 leads to fadeOut; index 1 shows and 3 > 2 leads to fadeOut; index 2 shows
     * and 3 > 3 fails, so the sequence stops with the text fully visible.
     */
    private fun startSequence() {
        val fadeIn = ObjectAnimator.ofFloat(binding.txtDesc, "alpha", 0f, 1f)
        fadeIn.duration = 1500

        val slideUp = ObjectAnimator.ofFloat(binding.txtDesc, "translationY", 200f, 0f)
        slideUp.duration = 1500

        val animSet = AnimatorSet()
        animSet.playTogether(fadeIn, slideUp)

        val fadeOut = ObjectAnimator.ofFloat(binding.txtDesc, "alpha", 1f, 0f)
        fadeOut.duration = 1000
        fadeOut.startDelay = 2000

        slideUp.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Swaps in the text for currentIndex at each cycle start and hides it first, so it
                // appears only through fadeIn; an index with no entry keeps the old text.
                val text = introResources?.descIdsList?.getOrNull(currentIndex)
                if (text != null) {
                    binding.txtDesc.alpha = 0f
                    binding.txtDesc.text = getString(text)
                }
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
                // No action needed
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No action needed
            }
        })

        slideUp.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // No action needed
            }

            override fun onAnimationEnd(animation: Animator) {
                // Another cycle runs only if a description exists after the current one.
                if ((introResources?.descIdsList?.size ?: 0) > currentIndex + 1) {
                    animSet.pause()
                    fadeOut.start()
                } else {
                    // For the last text, detaches the view from all three animators and forces
                    // full opacity so the text stays on screen.
                    binding.txtDesc.animation = null
                    slideUp.target = null
                    fadeIn.target = null
                    fadeOut.target = null
                    animSet.pause()
                    fadeOut.pause()
                    binding.txtDesc.alpha = 1f
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // No action needed
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No action needed
            }
        })

        fadeOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // No action needed
            }

            override fun onAnimationEnd(animation: Animator) {
                // Advances before restarting, so the start listener picks up the next text.
                currentIndex++
                animSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                // No action needed
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No action needed
            }
        })

        animSet.start()
    }

    private fun animateDots() {
        // Runs on lifecycleScope, so the endless loop ends when the activity's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            while (true) {
                // Adds one dot every 500 ms; once the text ends in three dots, it resets to the
                // plain loading string.
                if (binding.txtLoading.text.toString().endsWith("...")) {
                    binding.txtLoading.text = getString(StringRes.loading)
                } else {
                    binding.txtLoading.text = binding.txtLoading.text.toString() + "."
                }
                delay(500)
            }
        }
    }

    /**
     * Resource ids for the intro, where 0 means absent; descIdsList holds string ids shown in list
     * order.
     */
    data class IntroResources(
        val bgLottieFile: Int = 0,
        val logLottieFile: Int = 0,
        val logoTextLottieFile: Int = 0,
        val loadingLottieFile: Int = 0,
        val appIconId: Int = 0,
        val descIdsList: List<Int> = listOf(),
    )

    override fun showConsent(act: app.intro.IntroActivity, runnable: Runnable) {
        /**
         * Hands the consent step, with its continuation, to the notification permission helper.
         */
        NotificationPermissionHelper.requestIfNeeded(act, runnable)
    }

    override fun createContentView(): View {
        binding = IntroBinding.inflate(layoutInflater)
        val cview = getIntroView()
        cview?.let {
            binding.customViewContainer.addView(cview)
        }
        // Exactly one of the custom and default containers is visible.
        binding.customViewContainer.visibility = if (cview != null) View.VISIBLE else View.GONE
        binding.defaultContainer.visibility = if (cview != null) View.GONE else View.VISIBLE
        // Sets the content view here as well as returning the root.
        setContentView(binding.root)
        return binding.root
    }

    override fun initConfig() {
        BlurBuilder.with(this, 4f).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        introResources?.let { res ->
            if (res.bgLottieFile != 0) {
                binding.lottieBg.setAnimation(res.bgLottieFile)
            }
            if (res.logoTextLottieFile != 0) {
                binding.lottieLogoText.setAnimation(res.logoTextLottieFile)
            }
            if (res.loadingLottieFile != 0) {
                binding.lottieLoading.setAnimation(res.loadingLottieFile)
            } else {
                binding.txtLoading.visibility = View.VISIBLE
                animateDots()
            }
            if (res.logLottieFile != 0) {
                binding.lottieLogo.setAnimation(res.logLottieFile)
            } else {
                // With no logo animation, the name fade is armed to start the description sequence
                // when it ends.
                bindAnimationListener()
            }

            if (res.appIconId != 0) {
                // Posted, so the icon setup runs from the view's message queue after onCreate
                // returns.
                binding.ivAppIcon.post { showAppIcon(res) }
            }
        }
        // Throws unless some resolvable activity declares this custom action; the message asks for
        // it on the launcher activity in the manifest.
        val intent = Intent("com.zugar_our_apps")
        if (packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER).isEmpty()
        ) {
            throw NullPointerException("Don't forget to add action to your launcher activity in manifest >>>> <action android:name=com.zugar_our_apps />")
        }
    }

}
