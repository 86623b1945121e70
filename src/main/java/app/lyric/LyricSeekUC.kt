/*
 * Seeks MIDI playback to the last lyric-bearing tatum at or before a tick, but only in lyric
 * display mode, send-and-receive mode and while connected; otherwise the seek completes without
 * doing anything. The work is deferred, so the store state is read when the Completable is
 * subscribed, not when seek is called. The matching tatum's position is converted through the
 * tempo map, one measure is subtracted when the analysis has a setup measure, and the store is
 * then set to reset the scroll offset and follow playback before the position control moves there.
 */
package app.lyric

import app.di.InjectorHolder
import app.midi2.PositionControl
import app.settings7.ReceiveSendMode
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

/**
 * Moves the MIDI song play position to the last lyric tatum at or before the given tick
 */
class LyricSeekUC(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val changeMIDISongPlayPosition: PositionControl = InjectorHolder.injector().changeMIDISongPlayPosition()
) : TerminalSettings {
    override fun seek(tick: Long): Completable {
        return Completable.defer {
            val storeState = store.state
            if (storeState.song.songDisplayMode != app.model3.SongDisplayMode.LyricMode) {
                return@defer Completable.complete()
            }
            if (storeState.spec.receiveSendMode != ReceiveSendMode.SendAndReceive) {
                return@defer Completable.complete()
            }
            if (!storeState.connection.isConnected) {
                return@defer Completable.complete()
            }
            // In lyric mode a missing music structure is emitted as an error, not as a silent
            // completion.
            val smfAnalysisResult: MusicStructure =
                storeState.song.smfAnalysisResult?.musicStructure
                    ?: return@defer Completable.error(
                        LogicErrors.create("lyric \u8868\u793a\u4e2d\u306a\u306e\u3067 smfAnalysisResult.musicStructure \u306f\u5b58\u5728\u3057\u3066\u3044\u308b\u306f\u305a")
                    )
            val tempoMap = storeState.song.tempoMap!!
            val goalPosition = musicalPositionAt(tick, smfAnalysisResult, tempoMap)
            // Example: a goal at zero-based measure 5, beat 2, becomes measure 4, beat 2 when a
            // setup measure exists and stays measure 5 without one; a null analysis result counts
            // as no setup measure.
            val primePosition =
                MusicalPosition.fromZeroBased(
                    goalPosition.zeroBasedMeasure - (
                        storeState.song.smfAnalysisResult
                            ?.let { if (it.hasSetupMeasure) 1 else 0 } ?: 0
                        ),
                    goalPosition.zeroBasedBeat
                )
            // Because of andThen, moveTo is subscribed only after the store update completes; an
            // error from the update skips the move.
            dispatchUpdate(store) {
                it.song.scrollOffset = 0
                it.song.followsPlayback = true
            }.andThen(changeMIDISongPlayPosition.moveTo(primePosition))
        }
    }

    private fun musicalPositionAt(
        tick: Long,
        musicStructure: MusicStructure,
        tempoMap: TempoMap
    ): MusicalPosition {
        // Only tatums with karaoke events count, and of those with index at or below the tick the
        // last in sequence order is taken. Example: tick 100 with lyric tatums at indexes 40, 90
        // and 130 picks 90.
        val nearestTatum = musicStructure.tatumRelatedInfoSequence
            .filter { it.karaokeEvents != null }
            .filter { it.tatum.index <= tick }
            .lastOrNull()
        // With no qualifying tatum, position 0.0 is converted instead.
        val nearestPosition = nearestTatum?.tatum?.position ?: 0.0
        return tempoMap.musicalPosition(nearestPosition)
    }
}
