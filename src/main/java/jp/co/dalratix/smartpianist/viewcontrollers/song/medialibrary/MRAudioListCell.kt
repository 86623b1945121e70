/*
 * Binds one row of the media lists. The constructor finds every child view, and setListType
 * chooses which sub-labels, favorite button and disclosure arrow show. The other setters fill in
 * text, colors and artwork. Artwork moves from ArtworkLoader on a CustomThread to ArtworkApplier
 * on the UI thread. setHighlighted reads listType, so setListType should be called first. The
 * companion decides whether a MusicInfo can be analyzed, and it reads duration, bit rate and
 * sample rate from the song's media store entry.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.content.ContentUris
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import java.util.Locale

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

import kotlin.Unit

class MRAudioListCell :
    UITableViewCell {

    var listType: MRAudioListType
        private set
    val artworkView: ImageView
    val titleLabel: TextView
    val dateLabel: TextView
    val artistNameLabel: TextView
    val albumTitleLabel: TextView
    val errorLabel: TextView
    val favoriteButton: ImageToggleButton
    val subLabelLayout: FrameLayout
    val disclosureIndicator: ImageView
    val durationLabel: TextView
    val formatLabel: TextView

    /**
     * お気に入りボタンが押されたときのイベント
     */
    var clickHandler: (() -> Unit)? = null

    /** The view that shows the row's background and takes its touches. */
    val backgroundView: View
        get() = contentView

    /** The shadow of the artwork. */
    var imageShadowColor: Int = 0
        set(value) {
            field = value
            artworkView.outlineSpotShadowColor = value
        }

    /** The shadow of the labels. */
    var labelShadowColor: Int = 0
        set(value) {
            field = value
            // Only the four text labels get the shadow; errorLabel, durationLabel and formatLabel
            // do not. It is a 1-pixel blur offset 1 pixel down.
            listOf(titleLabel, dateLabel, artistNameLabel, albumTitleLabel).forEach { it.setShadowLayer(1f, 0f, 1f, value) }
        }

    /**
     * listType starts as musicLibrary, but no visibilities change until setListType is called.
     */
    constructor(view: View) : super(view) {
        listType = MRAudioListType.musicLibrary

        artworkView = view.findViewById(R.id.artworkView)

        titleLabel = view.findViewById(R.id.titleLabel)

        dateLabel = view.findViewById(R.id.dateLabel)

        artistNameLabel = view.findViewById(R.id.artistNameLabel)

        albumTitleLabel = view.findViewById(R.id.albumTitleLabel)

        errorLabel = view.findViewById(R.id.errorLabel)

        favoriteButton = view.findViewById(R.id.favoriteButton)
        subLabelLayout = view.findViewById(R.id.subLabelLayout)
        disclosureIndicator = view.findViewById(R.id.disclosureIndicator)
        durationLabel = view.findViewById(R.id.durationLabel)
        formatLabel = view.findViewById(R.id.formatLabel)
    }

    /** The album art is read off the UI thread; ArtworkApplier sets it, or the placeholder. */
    fun setArtworkWithMediaItem(musicInfo: MusicInfo?) {
        // Each call starts a new thread, which reads the art and then posts the result to the UI
        // thread.
        CustomThread("Music artwork", ArtworkLoader(musicInfo, this)::invoke).start()
    }

    /** The song's length in milliseconds; an unknown length leaves the label empty. */
    fun setDuration(millis: Int?) {
        // A null length gives an empty string, so a label from a recycled row is not left showing.
        durationLabel.text = millis?.let { SongUtility.formatTime(it) } ?: ""
    }

    /**
     * The click listener reads clickHandler when the click happens, so the handler can be set or
     * replaced after this runs.
     */
    override fun applyAppearance() {
        super.applyAppearance()

        titleLabel.setTextColor(AppColor.textPrimary)
        artistNameLabel.setTextColor(AppColor.textSecondary)
        albumTitleLabel.setTextColor(AppColor.textSecondary)
        dateLabel.setTextColor(AppColor.textSecondary)
        errorLabel.setTextColor(UIColor.red)

        val imageShadowColor = AppColor.imageShadow
        // Assigning through `this` runs the property setters, which push the colors onto the
        // views.
        this.imageShadowColor = imageShadowColor
        val labelShadowColor = AppColor.labelShadow
        this.labelShadowColor = labelShadowColor

        favoriteButton.setOnClickListener {
            clickHandler?.invoke()
        }
    }

    /**
     * This works only in musicLibrarySongs lists. If value is true, the title is 18 dp with the
     * primary and secondary colors and the error label is hidden. If it is false, the title is 15
     * dp, all the text is gray and the error label shows.
     */
    fun setHighlighted(value: Boolean) {
        if (listType != MRAudioListType.musicLibrarySongs)
            return
        val size = if (value) 18f else 15f
        val titleFontColor = if (value) AppColor.textPrimary else UIColor.gray
        val detailFontColor = if (value) AppColor.textSecondary else UIColor.gray
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        titleLabel.setTextColor(titleFontColor)
        artistNameLabel.setTextColor(detailFontColor)
        albumTitleLabel.setTextColor(detailFontColor)
        errorLabel.visibility = if (value) View.GONE else View.VISIBLE
    }

    fun setArtistAndAlbum(artistName: String?, albumTitle: String?) {
        // A null becomes a single space, not an empty string.
        val artistNameSafe = artistName ?: " "
        val albumTitleSafe = albumTitle ?: " "
        artistNameLabel.text = artistNameSafe
        albumTitleLabel.text = albumTitleSafe
        // This shows artist and album and hides the date whatever the list type is, which
        // overrides what setListType chose.
        dateLabel.visibility = View.GONE
        artistNameLabel.visibility = View.VISIBLE
        albumTitleLabel.visibility = View.VISIBLE
    }

    fun setListType(value: MRAudioListType) {
        listType = value

        // musicLibrary shows only the disclosure arrow. musicLibrarySongs shows artist, album and
        // the favorite button. recordedFiles shows only the date, and favorites shows none of
        // these.
        when (value) {
            MRAudioListType.musicLibrary -> {
                dateLabel.visibility = View.GONE
                artistNameLabel.visibility = View.GONE
                albumTitleLabel.visibility = View.GONE
                favoriteButton.visibility = View.GONE
                disclosureIndicator.visibility = View.VISIBLE
            }
            MRAudioListType.musicLibrarySongs -> {
                dateLabel.visibility = View.GONE
                artistNameLabel.visibility = View.VISIBLE
                albumTitleLabel.visibility = View.VISIBLE
                favoriteButton.visibility = View.VISIBLE
                disclosureIndicator.visibility = View.GONE
            }
            MRAudioListType.favorites -> {
                dateLabel.visibility = View.GONE
                artistNameLabel.visibility = View.GONE
                albumTitleLabel.visibility = View.GONE
                favoriteButton.visibility = View.GONE
                disclosureIndicator.visibility = View.GONE
            }
            MRAudioListType.recordedFiles -> {
                dateLabel.visibility = View.VISIBLE
                artistNameLabel.visibility = View.GONE
                albumTitleLabel.visibility = View.GONE
                favoriteButton.visibility = View.GONE
                disclosureIndicator.visibility = View.GONE
            }
        }

        // The sub-label row is hidden only when all three sub-labels are gone. For example,
        // musicLibrary and favorites hide it, while musicLibrarySongs and recordedFiles show it.
        if (artistNameLabel.visibility == View.GONE && albumTitleLabel.visibility == View.GONE && dateLabel.visibility == View.GONE) {
            subLabelLayout.visibility = View.GONE
        } else {
            subLabelLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Returns unanalyzable for a null info, a protected asset, or a mid or mp4 extension. The
         * extension is lowercased with Locale.US, so "a.MID" is rejected too, while "a.mp3" or a
         * name with no extension is analyzable.
         */
        fun determineAnalyzaType(musicInfo: MusicInfo?): MediaAnalyzaType {
            if (musicInfo == null)
                return MediaAnalyzaType.unanalyzable

            if (musicInfo.hasProtectedAsset)
                return MediaAnalyzaType.unanalyzable

            if (FileManager.getExtension(musicInfo.displayName)?.lowercase(Locale.US) == "mid")
                return MediaAnalyzaType.unanalyzable

            if (FileManager.getExtension(musicInfo.displayName)?.lowercase(Locale.US) == "mp4")
                return MediaAnalyzaType.unanalyzable

            return MediaAnalyzaType.analyzable
        }

        fun isAnalyzable(musicInfo: MusicInfo?): Boolean {
            return determineAnalyzaType(musicInfo) == MediaAnalyzaType.analyzable
        }

        /** The length of a library song in milliseconds, null when its file can't be read. */
        fun duration(musicInfo: MusicInfo): Int? =
            metadata(musicInfo, MediaMetadataRetriever.METADATA_KEY_DURATION)

        /**
         * Each value gets its own retriever pass, and either one may be null. description then
         * divides the bit rate as an integer, so 320999 shows as "320kbps", and gives the sample
         * rate one decimal, so 48000 shows as "48.0kHz".
         */
        fun audioFormat(musicInfo: MusicInfo): AudioFormat = AudioFormat(
            metadata(musicInfo, MediaMetadataRetriever.METADATA_KEY_BITRATE),
            metadata(musicInfo, MediaMetadataRetriever.METADATA_KEY_SAMPLERATE)
        )

        /** One number of the song's metadata, read through its media store ID. */
        private fun metadata(musicInfo: MusicInfo, key: Int): Int? {
            // A missing or non-numeric songID gives null before any retriever is made.
            val id = musicInfo.songID?.toLongOrNull() ?: return null
            val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(SmartPianistApplication.getInstance().applicationContext, uri)
                // A missing key or non-numeric text gives null.
                retriever.extractMetadata(key)?.toIntOrNull()
            } catch (e: RuntimeException) {
                null
            } finally {
                // The retriever is released on every path once it has been made.
                retriever.release()
            }
        }
    }

    /** The bit rate (bits per second) and sample rate (Hz) of a library song; null where unknown. */
    class AudioFormat(val bitRate: Int?, val sampleRate: Int?) {
        /** e.g. "256kbps / 44.1kHz"; the known parts only. */
        fun description(): String = listOfNotNull(
            bitRate?.let { "${it / 1000}kbps" },
            sampleRate?.let { String.format(Locale.US, "%.1fkHz", it / 1000.0) }
        ).joinToString(" / ")
    }
}
