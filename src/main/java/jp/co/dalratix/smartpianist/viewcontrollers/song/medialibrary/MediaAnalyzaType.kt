package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

/**
 * Whether a song of the media library can be analysed for chords (a protected asset, a MIDI file or
 * a video can't).
 */
enum class MediaAnalyzaType {
    analyzable,
    unanalyzable;

    /** The note a row of the library shows for it: none for a song that can be analysed. */
    fun description(): String = when (this) {
        analyzable -> ""
        unanalyzable -> Localize.getString(R.string.E605_failedToAnalyze)
    }
}
