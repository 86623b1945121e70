/*
 * Starts and stops song recording, choosing MIDI or audio recording from the current song mode.
 * start and stop each wait until subscription, read the store's current state and build the
 * Completable for that mode. They then pass it through enhanceSongRecordModeChanging.filterAction
 * and a tagged enhanceCompletable. songRecordModeAvailability controls both directions: recording
 * needs Recording among the selected states, and stopping needs Stopped. Before either recorder
 * starts, prepareRecordSong may clear the instrument song and dispatch the PDF score driver.
 */
package app.usecase3

import actions.ActionFilter
import app.audio3.StartStopAction
import app.dialog.ActionDispatcher
import app.di.InjectorHolder
import app.midi2.PlayerControl
import app.rx.enhanceCompletable
import app.song.RecordState
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

class SongRecordUC(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val songRecordModeAvailability: SelectedProvider = InjectorHolder.injector.songRecordModeAvailability(),
    val recordMIDISS: PlayerControl = InjectorHolder.injector.recordMIDISS(),
    val recordAudioSS: StartStopAction = InjectorHolder.injector.recordAudioSS(),
    val enhanceSongRecordModeChanging: ActionFilter = InjectorHolder.injector.enhanceSongRecordModeChanging(),
    val clearSongOnInstrumentSS: Cancelable = InjectorHolder.injector.clearSongOnInstrumentSS(),
    val pdfScoreDriver: ActionDispatcher = InjectorHolder.injector.pdfScoreDriver(),
) : StartStop {

    /**
     * defer reads the state and builds the flow on each subscription, so a Completable created
     * earlier still acts on the state current when it runs.
     */
    override fun start(): Completable = Completable.defer {
        recordFlow()
    }

    private fun recordFlow() =
        enhanceCompletable(
            enhanceSongRecordModeChanging.filterAction(recordForMode(store.currentState())),
            "RecordUC.record"
        )

    override fun stop(): Completable = Completable.defer {
        stopFlow()
    }

    private fun stopFlow(): Completable =
        enhanceCompletable(
            enhanceSongRecordModeChanging.filterAction(stopForMode(store.currentState())),
            "RecordUC.stop"
        )

    /**
     * If a mode reports both isNewMidiRecord and isRecordingEnabled, the MIDI branch wins because
     * it is checked first. A missing Recording entry takes Completable.j, not an error.
     */
    private fun recordForMode(appState: AppState): Completable =
        if (!songRecordModeAvailability.getSelected(appState).contains(RecordState.Recording)) {
            Completable.complete()
        } else if (appState.instrumentState().songMode().isNewMidiRecord()) {
            // concat subscribes in list order, so the MIDI player starts only after preparation
            // completes, and a preparation error skips playPlayer.
            Completable.concat(
                listOf(
                    prepareRecordSong(appState),
                    recordMIDISS.playPlayer()
                )
            )
        } else if (appState.instrumentState().songMode().isRecordingEnabled()) {
            // Same ordering as the MIDI branch: audio recording begins only after preparation
            // completes.
            Completable.concat(
                listOf(
                    prepareRecordSong(appState),
                    recordAudioSS.start()
                )
            )
        } else {
            // Reached when Recording is selectable but the mode is neither new-MIDI nor
            // recording-enabled.
            Completable.error(LogicError.LogicError("録音可能なモードなら適切な録音UCを返す。それ以外ならエラーを返す。"))
        }

    /**
     * Only a PDF new-record mode with a selected song carrying an imageUri gets the
     * clear-and-dispatch steps. A null song or a null imageUri takes the same Completable.j branch as
     * non-PDF modes.
     */
    private fun prepareRecordSong(appState: AppState): Completable =
        if (appState.instrumentState().songMode().isPdfNewRecord().not()) {
            Completable.complete()
        } else {
            val selectedSong = appState.instrumentState().selectedSong()
            if (selectedSong?.imageUri == null) {
                Completable.complete()
            } else {
                // The clear step finishes before the score driver is dispatched with null; an
                // error in the clear step skips the dispatch.
                Completable.concat(
                    listOf(
                        clearSongOnInstrumentSS.cancel(),
                        pdfScoreDriver.dispatchSecond(null)
                    )
                )
            }
        }

    /**
     * Unlike recordForMode, a missing Stopped entry yields CoreError.UnavailableRecordMode rather
     * than Completable.j.
     */
    private fun stopForMode(appState: AppState): Completable =
        if (songRecordModeAvailability.getSelected(appState).contains(RecordState.Stopped).not()) {
            Completable.error(CoreError.UnavailableRecordMode)
        } else if (appState.instrumentState().songMode().isNewMidiRecord()) {
            // The checks run in the same order as in recordForMode, so a mode that is both
            // new-MIDI and recording-enabled stops the MIDI recorder, the same one it started.
            recordMIDISS.stop()
        } else if (appState.instrumentState().songMode().isRecordingEnabled()) {
            recordAudioSS.stop()
        } else {
            Completable.error(LogicError.LogicError("録音可能なモードなら適切な録音UCを返す。それ以外ならエラーを返す。"))
        }

}
