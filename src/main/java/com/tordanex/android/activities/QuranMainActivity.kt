/*
 * Opens the reader's home. launch puts the host's QuranConfiguration into the intent, onCreate
 * copies it into a companion field that runWhenReady reads, and onDestroy clears that field only
 * when the activity finishes. Once ChapterRepository.load delivers the repository, the chapter
 * list is built with this activity as its ReaderPresenter, which serves the repository and the
 * settings view model.
 */
package com.tordanex.android.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chapters.ChapterNumberAdapter
import app.quran.cache.ChapterRepository
import com.tordanex.android.QuranConfiguration
import com.tordanex.android.views.BoldHeader
import home.HomeFragment2
import presenter.ReaderPresenter
import res.R
import settings.SettingsViewModel

/**
 * The Quran reader's start: its home page (HomeFragment2) above the list of chapters.
 */
class QuranMainActivity : AppCompatActivity(), ReaderPresenter {
    companion object {
        private const val EXTRA_CONFIGURATION = "quran_configure"

        /**
         * The configuration of the reader that is open, or null.
         */
        private var configuration: QuranConfiguration? = null

        @JvmStatic
        fun launch(context: Context, configuration: QuranConfiguration?) {
            val intent = Intent(context, QuranMainActivity::class.java)
            intent.putExtra(EXTRA_CONFIGURATION, configuration)
            context.startActivity(intent)
        }

        /**
         * Runs the action through the host's configuration; with none it runs at once.
         */
        @JvmStatic
        fun runWhenReady(action: Runnable) {
            // execute returns Unit, which is never null, so the Elvis branch runs the action only
            // when no configuration is set.
            configuration?.execute(action, true) ?: action.run()
        }
    }

    private lateinit var chapterRepository: ChapterRepository
    private val favorites by lazy { ViewModelProvider(this)[SettingsViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        configuration = intent.getSerializableExtra(EXTRA_CONFIGURATION) as? QuranConfiguration
        setContentView(R.layout.quran_main)

        val header = ActivityCompat.requireViewById<BoldHeader>(this, R.id.readerMainHeader)
        header.setTitleText(R.string.reader_title)
        header.setBGColor(R.attr.readerHeaderBackground)
        header.setCallback(Runnable { finish() })

        // On recreation the fragment manager restores HomeFragment2 itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.readerHome, HomeFragment2())
                .commit()
        }

        // chapterRepository is lateinit, so calling getChapterRepository before this callback runs
        // throws UninitializedPropertyAccessException.
        ChapterRepository.load(this) { repository ->
            chapterRepository = repository
            val list = ActivityCompat.requireViewById<RecyclerView>(this, R.id.chapterList)
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = ChapterNumberAdapter(this, this, false)
        }
    }

    override fun onDestroy() {
        // A configuration change destroys the activity without finishing it, so the configuration
        // survives rotation.
        if (isFinishing) configuration = null
        super.onDestroy()
    }

    override fun getChapterRepository() = chapterRepository

    override fun getSettingsViewModel() = favorites
}
