package app.recording

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.usecase3.TrackControl
import ze.b_2

class CancelForMIDIRecModeUC(
    store: AppStore = InjectorHolder.injector.appStore(),
    prepareForSongSelectSS: TrackControl = InjectorHolder.injector.prepareForSongSelectSS()
) : ArrangePattern {

    /**
     * The lambda builds a new sequence on each call, with fastForwardTrack listed before
     * changeSongMode.
     */
    val transitionProvider: () -> b_2 =
        { b_2.k(listOf(prepareForSongSelectSS.fastForwardTrack(), changeSongMode(store))) }

    override fun transition(): b_2 {
        return transitionProvider()
            .enhanceCompletable("CancelForMIDIRecModeSS.transition")
    }

}
