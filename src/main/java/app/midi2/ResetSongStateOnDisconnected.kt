/*
 * On disconnection, sets playback to Stopped and moves the play position to the beginning, but
 * only when the loaded song is on the instrument. Songs that are not on the instrument keep their
 * state.
 */
package app.midi2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.song.PlaybackState2
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

class ResetSongStateOnDisconnected(store: AppStore = InjectorHolder.injector().store()) : ResetHandler {
    private val resetResult = dispatchUpdate(store) {
        if (it.war.loadedSong().isOnInstrument()) {
            it.war.setPlaybackState(PlaybackState2.Stopped)
            it.war.setPlayPosition(MusicalPosition.beginning)
        }
    }

    override fun reset() = enhanceCompletable(resetResult, "ResetSongStateOnDisconnected.reset()")
}
