/*
 * Requests the song part number of every song channel part from the instrument when the spec
 * reports SongPartNumberSupport.Yes. It takes no categories, so the spec flag is its only
 * condition.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.SongPartNumberSupport
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

private fun deferSongPartNumbers(action: SongPartNumberSyncAction): CompletableSource {
    if (action.store.state().spec.songPartNumber != SongPartNumberSupport.Yes) return Completable.complete()

    // For each part, the stored voice icon is first cleared to null and only then is the request
    // sent. Concat handles the parts one at a time, so a failure stops the remaining parts.
    return Completable.concat(KeyboardPart.songChannelParts().map { part ->
        action.store.dispatchUpdate { it.part.putVoiceIcon(part, null) }
            .andThen(action.instrument.requestSongPartNumber(part))
    })
}


class SongPartNumberSyncAction(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : SongPartNumberSync {

    override fun createAction(): Completable {
        return Completable.defer { deferSongPartNumbers(this) }.enhanceCompletable("SyncFetchSongPartNumberSS")
    }
}
