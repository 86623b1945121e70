/*
 * Sends each song-channel part's pan value to the instrument during a Song-category sync when the
 * spec's echo flag is Yes. buildPanSongParts applies those checks and merges one sendSongPart call
 * per part. When the break flag is Yes, parts still at their default pan are skipped, and an
 * execution error from a send is recovered by reading the value back into the store.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.BreakFlag
import app.settings7.EchoFlag
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class SyncSendPanSongPartSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface,
) : SyncSendPanSongPart {

    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer { buildPanSongParts(categories) }.enhanceCompletable("SyncSendPanSongPartSS")
    }

    private fun buildPanSongParts(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Song)) return Completable.complete()

        val appState = store.state
        if (appState.spec.echoFlag != EchoFlag.Yes) return Completable.complete()

        return Completable.merge(KeyboardPart.songChannelParts().map { sendSongPart(it, appState) })
    }

    private fun sendSongPart(part: KeyboardPart, appState: AppState): Completable {
        // When the break flag is not Yes, every part is sent as it is, including parts at default
        // values, and errors pass through unchanged.
        if (appState.spec.breakFlag != BreakFlag.Yes) return instrument.sendPartValue(appState.part.getPanOf(part).value, part, false, false)

        val songPart = appState.part.getPanOf(part)
        if (songPart.value == songPart.defaultValue) return Completable.complete()

        // Errors that are not CoreError, or are not marked as execution errors for sync, fall
        // through the elvis to Completable.error. That fails this part's send, which in turn fails
        // the whole merge.
        return instrument.sendPartValue(appState.part.getPanOf(part).value, part, false, false)
            .onErrorResumeNext {
                // on an execution error, read the part's value back from the instrument and store it
                (it as? CoreError)?.takeIf { error -> error.isExecutionErrorForSync }?.let {
                    instrument.readPartValue(part).flatMapCompletable { value ->
                        store.dispatchUpdate { state -> state.part.setPanLevel(part, value) }
                    }
                } ?: Completable.error(it)
            }
    }

}
