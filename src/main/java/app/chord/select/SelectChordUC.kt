/*
 * Turns a tapped musical position into a chord selection or a loop change, with the path chosen by
 * the song's session mode. setPosition reads the song from the store and either moves a loop point
 * directly, or resolves the position to a beat tatum and classifies it against the selected chord
 * range and the edit popup. Each path returns a Completable that chains the range, popup and loop
 * collaborators. selectTatum ends a selection by calling play and reset on the range collaborator,
 * then setTatumAt on the popup collaborator, and fails while the song is playing.
 */
package app.chord.select

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.song.PlaybackState2
import app.song.SongState
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinmusiccomponentlib.tatum
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * Each collaborator defaults to the instance from the injector component, so tests can pass their
 * own.
 */
class SelectChordUC(
    val store: AppStore = InjectorHolder.component().appStore(),
    val showChordEditPopupUC: TatumControl = InjectorHolder.component().showChordEditPopupUC(),
    val selectChordRangeUC: TransportControl = InjectorHolder.component().selectChordRangeUC(),
    val seekPlayPositionFromChordSS: LoopControl = InjectorHolder.component().seekPlayPositionFromChordSS()
) : PositionSetter {
    /**
     * The session mode picks the path. Demo and user audio select from the playback tatums, style
     * backing selects against the current bar, and preset, user play or PDF only move the loop
     * start to the measure. Any other mode yields Completable.complete().
     */
    override fun setPosition(positon: MusicalPosition): Completable= Completable.defer {
        // Inside defer, the store is read when the Completable is subscribed, not when setPosition
        // is called.
        val song = store.state.song
        val sessionMode = song.sessionMode
        // Branches are tested in order and the first match wins.
        when {
            sessionMode.isDemoOrUserAudioPlay() -> selectFromPlayback(song, positon)
            sessionMode.isStyleBackingPlay() -> selectDeferred(song, positon)
            sessionMode.isPresetOrUserPlayOrPdf() -> seekPlayPositionFromChordSS.setLoopStart(positon.zeroBasedMeasure)
            else -> Completable.complete()
        }
    }.enhanceCompletable("SelectChordUC.select positon $positon")

    /**
     * With a selected range 4..8, beat 4 or 8 gives HideChordRangeBubble and any other beat, such
     * as 6 or 12, gives ResetChordRange. Only without a range does the popup flag decide between
     * HideChordEditPopup and ChangePosition.
     */
    fun classifyRange(song: SongState, beatIndex: Long): ChordRangeAction = song.chordSelectedRange?.let { range ->
        if (range.start.toLong() == beatIndex || range.endInclusive.toLong() == beatIndex)
            ChordRangeAction.HideChordRangeBubble else ChordRangeAction.ResetChordRange
    } ?: if (song.isChordEditPopupOpen) {
        ChordRangeAction.HideChordEditPopup
    } else {
        ChordRangeAction.ChangePosition
    }

    enum class ChordRangeAction { HideChordRangeBubble, ResetChordRange, HideChordEditPopup, ChangePosition }

    /**
     * Returns null when no entry in the sequence carries a beat.
     */
    fun firstBeatInfo(structure: MusicStructure): TatumRelatedInfo? =
        structure.tatumRelatedInfoSequence.firstOrNull { it.beat != null }

    fun selectFromPlayback(song: SongState, position: MusicalPosition): Completable {
        // Any missing input ends the selection as an already completed Completable.
        val audioTranspose = song.audioSongPosition ?: return Completable.complete()
        val analysis = song.ralreRixData ?: return Completable.complete()
        val structure = analysis.analyzedStructure ?: return Completable.complete()
        // The position is converted to time through a tempo map built from the analysed structure,
        // then matched to a tatum that has a beat; the !! throws if none matches.
        val tatum = structure.tatum(TempoMap.from(structure.tatumRelatedInfoSequence, structure.length).time(position), HasBeatFilter)!!
        val beatIndex = tatum.index
        return when (classifyRange(song, beatIndex)) {
            ChordRangeAction.HideChordRangeBubble -> selectChordRangeUC.play()
            ChordRangeAction.ResetChordRange -> selectChordRangeUC.play().andThen(selectChordRangeUC.reset())
            ChordRangeAction.HideChordEditPopup -> showChordEditPopupUC.start()
            ChordRangeAction.ChangePosition -> {
                val firstBeatTatum = firstBeatInfo(structure)?.tatum
                // At beat 0, a first beat lying at or after audioTranspose is selected directly.
                if (beatIndex == 0L && firstBeatTatum != null && firstBeatTatum.position >= audioTranspose) {
                    selectTatum(beatIndex, firstBeatTatum)
                } else {
                    val positionAt = audioTranspose
                    // Finds the tatum at or before audioTranspose and its beat index, so that beat
                    // can be compared with the tapped one.
                    val atOrBefore = structure.tatum(positionAt, PositionAtOrBeforeFilter(positionAt))
                    val songAbsoluteBeatIndex = if (atOrBefore != null) {
                        structure.tatumRelatedInfoSequence.firstOrNull { it.tatum == atOrBefore }?.beat?.index
                    } else null
                    if (atOrBefore != null && songAbsoluteBeatIndex == beatIndex) {
                        selectTatum(beatIndex, atOrBefore)
                    } else {
                        // Playback is enabled in the store before the loop end moves to the tapped
                        // beat.
                        dispatchUpdate(store, EnablePlaybackAction).andThen(seekPlayPositionFromChordSS.setLoopEnd(beatIndex))
                    }
                }
            }
        }
    }

    /**
     * Because of defer, an exception from the !! or from first below reaches the subscriber as an
     * error instead of being thrown to the caller.
     */
    fun selectDeferred(song: SongState, position: MusicalPosition): Completable = Completable.defer {
        val playbackMusicalPosition = song.playbackDetailedPosition ?: return@defer Completable.complete()
        val analysis = song.ralreRixData ?: return@defer Completable.complete()
        val structure = analysis.analyzedStructure ?: return@defer Completable.complete()
        val tatum = structure.tatum(TempoMap.from(structure.tatumRelatedInfoSequence, structure.length).time(position), HasBeatPredicate)!!
        val beatIndex = tatum.index
        when (classifyRange(song, beatIndex)) {
            ChordRangeAction.HideChordRangeBubble -> selectChordRangeUC.play()
            ChordRangeAction.ResetChordRange -> selectChordRangeUC.play().andThen(selectChordRangeUC.reset())
            ChordRangeAction.HideChordEditPopup -> showChordEditPopupUC.start()
            ChordRangeAction.ChangePosition -> {
                // first throws NoSuchElementException when no entry has this beat index.
                val targetTatum = structure.tatumRelatedInfoSequence.first { it.beat?.index == beatIndex }.tatum
                val barAtTarget = structure.tatumRelatedInfoSequence.bar(targetTatum) ?: return@defer Completable.complete()
                // If the tapped beat lies in bar 3 and playback is in measure 3, the beat is
                // selected; otherwise the loop start moves to bar 3.
                if (barAtTarget.index == playbackMusicalPosition.zeroBasedMeasure) {
                    selectTatum(beatIndex, targetTatum)
                } else {
                    selectChordRangeUC.play().andThen(seekPlayPositionFromChordSS.setLoopStart(barAtTarget.index))
                }
            }
        }
    }

    /**
     * Deferring turns the SongPlaying exception from checkNotPlaying into an error of the returned
     * Completable, and the three steps then run strictly one after another.
     */
    fun selectTatum(beatIndex: Long, tatum: Tatum): Completable = Completable.defer {
        checkNotPlaying()
        selectChordRangeUC.play().andThen(selectChordRangeUC.reset()).andThen(showChordEditPopupUC.setTatumAt(beatIndex, tatum))
    }

    fun checkNotPlaying() {
        // The check reads the store's state at the moment it runs.
        if (store.state.song.playbackState == PlaybackState2.Playing) throw CoreError.SongPlaying
    }

    /**
     * Keeps only the entries that carry a beat.
     */
    private object HasBeatPredicate : (TatumRelatedInfo) -> Boolean {
        override fun invoke(info: TatumRelatedInfo) = info.beat != null
    }

    private object HasBeatFilter : (TatumRelatedInfo) -> Boolean {
        override fun invoke(info: TatumRelatedInfo) = info.beat != null
    }

    // Small tolerance so rounding in the tatum positions does not exclude the tatum at the threshold
    private class PositionAtOrBeforeFilter(private val threshold: Double) : (TatumRelatedInfo) -> Boolean {
        /**
         * With a threshold of 2.5, a tatum at 2.50000005 passes and one at 2.5000002 does not.
         */
        override fun invoke(info: TatumRelatedInfo) = info.tatum.position <= threshold + 1.0E-7
    }

    /**
     * Passed to dispatchUpdate to set the playback-enabled flag on the song state.
     */
    private object EnablePlaybackAction : (AppState) -> Unit {
        override fun invoke(state: AppState) = state.song.setPlaybackEnabled(true)
    }
}
