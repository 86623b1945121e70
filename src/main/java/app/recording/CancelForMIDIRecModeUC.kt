/*
 * Cancels MIDI recording mode by fast-forwarding the track and then running changeSongMode on the
 * store, strictly in that order.
 */
package app.recording

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.usecase3.TrackControl
import io.reactivex.Completable

class CancelForMIDIRecModeUC(
    store: AppStore = InjectorHolder.injector.appStore(),
    prepareForSongSelectSS: TrackControl = InjectorHolder.injector.prepareForSongSelectSS()
) : CancelMIDIRecModeSS {

    /**
     * Each call builds a new concat, so repeated transitions get fresh inner Completables.
     */
    val transitionProvider: () -> Completable =
        { Completable.concat(listOf(prepareForSongSelectSS.fastForwardTrack(), changeSongMode(store))) }

    override fun transition(): Completable {
        return transitionProvider()
            .enhanceCompletable("CancelForMIDIRecModeSS.transition")
    }

}
