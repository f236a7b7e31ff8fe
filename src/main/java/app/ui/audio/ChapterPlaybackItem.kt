/*
 * Holds one chapter row for an audio list: the chapter's metadata and reciter, plus mutable
 * download and playback state that the setters change. buildDisplayTitle reads that state when it
 * is called and caches a two-line styled text. It has to be called again after any setter before
 * getDisplayTitle shows the change.
 */
package app.ui.audio

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import app.quran.cache.ChapterRepository
import app.resources2.ColorIds
import java.io.Serializable
import reciter.ReciterModel

class ChapterPlaybackItem(private val chapterMeta: ChapterRepository.ChapterItem, private val reciterModel: ReciterModel) : Serializable
{

    private var downloaded: Boolean = false
    private var playing: Boolean = false
    // Not serialized, so after deserialization it is filled only by another call to
    // buildDisplayTitle.
    @Transient
    private var displayTitle: CharSequence = ""
    // -1 means no progress. Only values above zero are shown, and only while playing.
    private var downloadProgress = -1

    fun getChapterMeta(): ChapterRepository.ChapterItem
    {
        return chapterMeta
    }

    fun isDownloaded(): Boolean
    {
        return downloaded
    }

    fun isPlaying(): Boolean
    {
        return playing
    }

    fun getReciterModel(): ReciterModel
    {
        return reciterModel
    }

    fun getDisplayTitle(): CharSequence
    {
        return displayTitle
    }

    fun buildDisplayTitle(ctx: Context)
    {
        var titleString = SpannableString(chapterMeta.name)
        titleString.setSpan(StyleSpan(Typeface.BOLD), 0, titleString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        var subtitleString = ctx.getString(ColorIds.chapterNumber, chapterMeta.number)
        // Playing takes precedence over downloaded. Example: playing with progress 40 gives the
        // chapter number text, then " │ ", the playing status text and " 40%".
        if (playing) {
            subtitleString += " │ " + ctx.getString(ColorIds.statusPlaying)
            if (downloadProgress > 0) {
                subtitleString = "$subtitleString $downloadProgress%"
            }
        } else if (downloaded) {
            subtitleString += " │ " + ctx.getString(ColorIds.statusDownloaded)
        }

        var subtitleSpanned = SpannableString(subtitleString)
        subtitleSpanned.setSpan(RelativeSizeSpan(0.85f), 0, subtitleSpanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        displayTitle = TextUtils.concat(titleString, "\n", subtitleSpanned)
    }

    fun setDownloaded(downloaded: Boolean)
    {
        this.downloaded = downloaded
    }

    fun setPlaying(playing: Boolean)
    {
        this.playing = playing
    }

    fun setDownloadProgress(progress: Int)
    {
        this.downloadProgress = progress
    }
}
