/*
 * The constructor subscribes to three instrument streams (song position, top position and end
 * position) and turns each value into a store update queued through bravaLor. A song position is
 * handled only while the connection is synced and connected. It updates the store, then the beat
 * position, then the tempo at that position, then the PDF score driver, in that order. Top and end
 * positions skip the write while recording, and all three subscriptions go into one
 * CompositeDisposable.
 */
package app.midi2

import app.chord.select.TempoControl
import app.dialog.ActionDispatcher
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.score.UpdatePlayBeatPositionSS
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.song.RecordState
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.PositionConverter
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ScoreSyncController(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
    private val updateBeatPositionSS: UpdatePlayBeatPositionSS = InjectorHolder.injector.updatePlayBeatPositionSS(),
    updatePlaybackDetailedPositionSS: TempoControl = InjectorHolder.injector.updatePlaybackDetailedPositionSS(),
    private val pdfScoreDriver: ActionDispatcher = InjectorHolder.injector.pdfScoreDriver(),
    private val pdfMusicalPositionMaker: PositionConverter = InjectorHolder.injector.pdfMusicalPositionMaker()
) {

    private val disposables = CompositeDisposable()

    init {

        val disposable1 = instrument.observeMIDISongPosition().flatMapCompletable({ position ->
            Completable.defer {

                // Both connection checks run at subscribe time. If either one fails, the position
                // is dropped whole and even the elapsed time is not reset.
                if (!store.state.connection.isSynced) {
                    return@defer Completable.complete()
                }

                if (!store.state.connection.isConnected()) {
                    return@defer Completable.complete()
                }

                val completable = store.dispatchUpdate {

                    // With ignoreSongPositionFromInstrument set, the stored position stays as it
                    // is. Elapsed time is still reset to 0, and the beat, tempo and driver steps
                    // still run with the received position.
                    if (!it.song.ignoreSongPositionFromInstrument) {
                        it.song.setPosition(position)
                    }
                    it.song.setElapsedTime(0L)
                }.andThen(updateBeatPosition(position))
                    .andThen(updatePlaybackDetailedPositionSS.setTempoAt(position))
                    .andThen(deferScoreDriverUpdate(position))
                val serialCompletable =
                    completable.enhanceCompletable("OnMIDISongPositionReceivedUC position $position")
                // Queued on bravaLor, the same queue the top and end handlers use.
                serialCompletable.applyBravaLor(bravaLor)
            }

        }).subscribe()
        disposable1.addTo(this.disposables)


        // Unlike song positions, top positions pass no sync or connection check. Only the
        // recording state blocks them.
        val disposable2 = instrument.observeTopPosition().flatMapCompletable({ position ->
            store.dispatchUpdate {
                // 録音中はセットしない。
                if (it.song.recordState() != RecordState.Recording) {
                    it.song.setPosition(position)
                }
            }.enhanceCompletable("OnMIDISongPositionReceivedUC TopPosition $position")
                .applyBravaLor(bravaLor)
        }).subscribe()
        disposable2.addTo(this.disposables)


        val disposable3 = instrument.observeMIDISongInformationEndPosition().flatMapCompletable({ position ->
            store.dispatchUpdate {
                // 録音中はセットしない。
                if (it.song.recordState() != RecordState.Recording) {
                    it.song.midiSongDuration = position
                }
            }.enhanceCompletable("OnMIDISongPositionReceivedUC Duration $position")
                .applyBravaLor(bravaLor)
        }).subscribe()
        disposable3.addTo(this.disposables)

    }

    /**
     * Runs after the earlier steps, so it reads the mode and the connection again. Outside
     * playable PDF mode it does nothing. When disconnected, it sends null to the driver. Otherwise
     * it sends the toTime result, and sends nothing if that result is null.
     */
    private fun resolveScoreDriverUpdate(position: MusicalPosition): Completable {
        if (!store.state.song.songMode.isPlayablePdf()) {
            return Completable.complete()
        }
        if (!store.state.connection.isConnected()) {
            return pdfScoreDriver.dispatchSecond(null)
        }
        val pdfMusicalPosition =
            pdfMusicalPositionMaker.toTime(position) ?: return Completable.complete()
        return this.pdfScoreDriver.dispatchSecond(pdfMusicalPosition)
    }

    /**
     * Defer keeps the mode and connection reads until the store, beat and tempo steps have
     * completed, instead of doing them when the chain is built.
     */
    private fun deferScoreDriverUpdate(position: MusicalPosition): Completable {
        return Completable.defer { resolveScoreDriverUpdate(position) }
    }

    /**
     * Unlike the driver step, this one reads the mode eagerly, when the chain is built and before
     * the store update runs.
     */
    private fun updateBeatPosition(position: MusicalPosition): Completable {
        if (store.state.song.songMode.isPlayablePdf()) {
            return Completable.complete()
        }
        return updateBeatPositionSS.moveToPosition(position)
    }


}
