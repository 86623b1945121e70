/*
 * Switches the song display mode in the app store and, in the same update, recalculates the
 * playback measure for whichever song mode is active. After the store update, a screen analytics
 * event carrying the SongMain step's detailed label may be sent. getPlaybackMeasure routes each
 * song-mode category to one helper. The helpers read start and end positions, the end or play
 * time, the MIDI tatum sequence, or the audio analysis structure and tempo map. Each returns a
 * zero-based or one-based measure, falling back to 0 when an input is missing.
 */
package app.usecase3

import app.backup.AnalyticsSender
import app.di.InjectorHolder
import app.model3.AppMode
import app.model3.SongDisplayMode
import app.rx.enhanceCompletable
import app.state.detailedLabel
import app.state.AppState
import app.state.flattenSteps
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.indexOfOrNull
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import kotlin.math.min
import io.reactivex.Completable

internal class SongDisplayModeChanger @JvmOverloads constructor(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.analyticsSender(),
) : Applier2 {
    override fun apply(value: SongDisplayMode): Completable {
        // updateSongName(value) is called while this chain is built, so its equality check reads
        // the display mode as it stands when apply is called.
        return dispatchUpdate(store) {
            it.song.songDisplayMode = value
            // The measure is recomputed on every apply, even when the display mode does not
            // change.
            it.song.playbackMeasure = getPlaybackMeasure(it)
        }
            .andThen(updateSongName(value))
            .enhanceCompletable("ChangeSongDisplayModeUC.change value $value")
    }

    private fun updateSongName(value: SongDisplayMode): Completable {
        // Selecting the same mode is not a screen change, so no analytics event is sent.
        if (store.state.song.songDisplayMode == value) {
            return Completable.complete()
        }
        return Completable.defer {
            // The event is sent only when SongMain is among the flattened navigation steps and its
            // detailed label is non-null; in every other case the stream just completes.
            val appMode = store.state.navigation.steps.flattenSteps()
            val appModePosition = appMode.indexOfOrNull(AppMode.SongMain)
            if (appModePosition != null) {
                val detailedLabel = appMode[appModePosition].detailedLabel(store.state) ?: return@defer Completable.complete()
                sendAnalyticsSS.sendScreen(detailedLabel)
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Branches are tested in order and the first matching category wins; a mode that matches none
     * yields 0. Some categories return zero-based measures and others one-based ones.
     */
    private fun getPlaybackMeasure(state: AppState): Long {
        val mode = state.song.songMode
        return if (mode.isPresetOrUserPlayOrPdf()) {
            getZeroBasedStartMeasure(state)
        } else if (mode.isMidiOverdubOnly()) {
            getEarlierMeasure(state)
        } else if (mode.isPresetOrUserMidiAudioOverdub()) {
            getMeasureAtTatum(state)
        } else if (mode.isStyleBackingPlay()) {
            getOneBasedStartMeasure(state)
        } else if (mode.isStyleBackingRecord()) {
            getMeasureAtStructureEnd(state)
        } else if (mode.isDemoOrUserAudioPlay()) {
            getMeasureAtPlayTime(state)
        } else if (mode.isAudioOverdubRec()) {
            getMeasureAtEndPosition(state)
        } else {
            0
        }
    }

    private fun getZeroBasedStartMeasure(state: AppState): Long {
        return state.song.startPosition?.zeroBasedMeasure ?: 0
    }

    /**
     * Takes the last tatum entry that has a beat. If it lies at or before endTime, the end
     * position's zero-based measure is returned, otherwise the start's: a beat tatum at 10.0 gives
     * the end measure with endTime 12.0 and the start measure with endTime 8.0. A missing endTime
     * or beat tatum gives 0.
     */
    private fun getMeasureAtTatum(state: AppState): Long {
        val endTime = state.song.endTime
        val beatTatum = state.song.smfAnalysisResult?.musicStructure?.tatumRelatedInfoSequence?.lastOrNull { it.beat != null }
        if (endTime != null && beatTatum != null) {
            return if (beatTatum.tatum.position <= endTime) state.song.endPosition?.zeroBasedMeasure ?: 0 else getZeroBasedStartMeasure(state)
        } else {
            return 0
        }
    }

    /**
     * Returns the zero-based measure of whichever of the start and end positions comes first, with
     * end winning a tie; 0 if either is null.
     */
    private fun getEarlierMeasure(state: AppState): Long {
        val startPosition = state.song.startPosition
        val endPosition = state.song.endPosition
        return when {
            startPosition != null && endPosition != null -> {
                val isEndEarlierOrSame = endPosition.compareTo(startPosition) <= 0
                if (isEndEarlierOrSame) endPosition.zeroBasedMeasure else startPosition.zeroBasedMeasure
            }
            else -> 0L
        }
    }

    /**
     * A tempoMap must exist whenever analyzedStructure does, or the !! throws. When endTime is
     * past the structure length, this returns the one-based measure at the structure end (length
     * 180.0 with endTime 200.0 gives the measure at 180.0); otherwise it returns the one-based
     * start measure.
     */
    private fun getMeasureAtStructureEnd(state: AppState): Long {
        val analyzedStructure = state.song.audioAnalysis?.analyzedStructure
        val endTime = state.song.endTime
        return when {
            analyzedStructure != null && endTime != null -> {
                val tempoMap = state.song.audioAnalysis!!.tempoMap!!
                val isEndTimeAfterStructureEnd = analyzedStructure.length < endTime
                if (isEndTimeAfterStructureEnd) analyzedStructure.length.toMusicalPosition(analyzedStructure, tempoMap).oneBasedMeasure else getOneBasedStartMeasure(state)
            }
            else -> 0L
        }
    }

    /**
     * Measure at the play time; once the play time reaches the structure end, the measure at the end
     * (0 when that is the beginning).
     */
    private fun getMeasureAtEndPosition(state: AppState): Long {
        val analyzedStructure = state.song.audioAnalysis?.analyzedStructure
        val playTime = state.song.playTime
        return if (analyzedStructure != null && playTime != null) {
            val tempoMap = state.song.audioAnalysis!!.tempoMap!!
            // True while the play time is still before the structure end.
            val isPlayTimeOfEndPositionOfStructure = analyzedStructure.length > playTime
            if (isPlayTimeOfEndPositionOfStructure) {
                playTime.toMusicalPosition(analyzedStructure, tempoMap).oneBasedMeasure
            } else {
                val position = analyzedStructure.length.toMusicalPosition(analyzedStructure, tempoMap)
                if (position != MusicalPosition.beginning) position.oneBasedMeasure else 0L
            }
        } else {
            0L
        }
    }

    // Clamps the time to the structure length before converting it.
    private fun Double.toMusicalPosition(structure: MusicStructure, tempoMap: TempoMap): MusicalPosition {
        // A time past the end maps to the structure's end position; callers that pass the length
        // itself get it unchanged.
        return tempoMap.musicalPosition(min(structure.length, this))
    }

    /**
     * A null start position yields 0.
     */
    private fun getOneBasedStartMeasure(state: AppState): Long {
        return state.song.startPosition?.oneBasedMeasure ?: 0
    }

    /**
     * A play time past the structure end is clamped to the end's one-based measure; a missing
     * structure or play time gives 0.
     */
    private fun getMeasureAtPlayTime(state: AppState): Long {
        val analyzedStructure = state.song.audioAnalysis?.analyzedStructure
        val playTime = state.song.playTime
        return when {
            analyzedStructure != null && playTime != null -> {
                val tempoMap = state.song.audioAnalysis!!.tempoMap!!
                playTime.toMusicalPosition(analyzedStructure, tempoMap).oneBasedMeasure
            }
            else -> 0L
        }
    }
}
