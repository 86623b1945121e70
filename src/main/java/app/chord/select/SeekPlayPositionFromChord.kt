/*
 * Seeks song playback from a bar or beat index, each request returned as a deferred Completable
 * labelled through enhanceCompletable. The audio path turns a beat index into a Ratio of the song
 * duration with ratioForTatum and passes it to applyRatio. The MIDI path acts only when connected
 * in SendAndReceive mode: it resets the play position in the store, then calls moveTo.
 */
package app.chord.select

import app.audio3.RatioFlag
import app.di.InjectorHolder
import app.midi2.PositionControl
import app.rx.enhanceCompletable
import app.settings7.ReceiveSendMode
import app.song.SongState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SeekPlayPositionFromChord(
    val store: AppStore = InjectorHolder.injector.appStore,
    val changeAudioSongPlayPositionUC: RatioFlag = InjectorHolder.injector.ratioFlag,
    val changeMIDISongPlayPositionUC: PositionControl =
        InjectorHolder.injector.positionControl,
) : LoopControl {

    override fun setLoopStart(barIndex: Long): Completable {
        // defer moves the connection and mode checks to subscription time, so a Completable built
        // while disconnected still acts if the connection exists when it is subscribed.
        val completable = Completable.defer { resolveMidiPosition(barIndex) }
        return enhanceCompletable(
            completable,
            "SeekPlayPositionFromChordSS.seekForMIDI barIndex $barIndex"
        )
    }

    override fun setLoopEnd(beatIndex: Long): Completable {
        val completable = Completable.defer { resolveAudioPosition(beatIndex) }
        return enhanceCompletable(
            completable,
            "SeekPlayPositionFromChordSS.seekForAudio beatIndex $beatIndex"
        )
    }

    private fun resolveAudioPosition(beatIndex: Long): CompletableSource {
        val songState = store.state.song
        return changeAudioSongPlayPositionUC.applyRatio(ratioForTatum(songState, beatIndex), true)
    }

    private fun resolveMidiPosition(barIndex: Long): CompletableSource {
        // With no connection, or a mode other than SendAndReceive, no MIDI move is built and
        // Completable.complete() is returned.
        if (!store.state.connection.isConnected) {
            return Completable.complete()
        }
        val mode = store.state.spec.receiveSendMode
        return when (mode) {
            ReceiveSendMode.SendAndReceive -> {
                // andThen subscribes the MIDI move only after this store update completes, so the
                // reset flags are already in the store when the move starts.
                val resetPosition = dispatchUpdate(store) {
                    it.song.playBeatIndex = 0L
                    it.song.isPlayPositionReset = true
                }
                val moveToPosition = changeMIDISongPlayPositionUC.moveTo(MusicalPosition.fromZeroBased(barIndex, 0.0))
                resetPosition.andThen(moveToPosition)
            }
            else -> Completable.complete()
        }
    }

    /**
     * Returns the matching tatum's position as a fraction of the song duration, or 0 when the
     * duration is missing, the index is 0, nothing matches or the match has no tatum; e.g. a tatum
     * at 30.0 in a 120.0 song gives Ratio(0.25).
     */
    fun ratioForTatum(
        songState: SongState,
        tatumBarIndex: Long
    ): Ratio {
        val songDuration = songState.songDuration ?: return Ratio(0.0)
        if (tatumBarIndex == 0L) {
            return Ratio(0.0)
        }
        // Past the two early returns, ralreRixData and its analyzedStructure must be non-null, or
        // !! throws.
        val analysisData = songState.ralreRixData!!
        val musicStructure = analysisData.analyzedStructure!!
        // find stops at the first match, so when several entries share a beat index, the earliest
        // one is used; entries with a null beat never match.
        val begin = musicStructure.tatumRelatedInfoSequence.find {
            it.beat?.index ==
                    tatumBarIndex
        }
        if (begin != null) {
            val tatum = begin.tatum
            if (tatum != null) {
                val ratioForTatum = tatum.position / songDuration
                return Ratio(ratioForTatum)
            }
        }
        return Ratio(0.0)
    }
}
