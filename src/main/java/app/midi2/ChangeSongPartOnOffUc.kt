/*
 * Flips the on/off flag of one song part. At subscription it checks that the part may be played,
 * reads its current flag from the store and hands the inverted value to the instrument through
 * BackedUpValueControls, together with accessors that read and write the same map entry. Because
 * of the defer, errors thrown by the guard or the !! check surface as errors of the returned
 * Completable.
 */
package app.midi2

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.song.SongPart
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeSongPartOnOffUc(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.control(),
) : ChangeChordReAnalysisMeterUseCase, ModeSelector {
    private fun toggleSongPart(songPart: SongPart): CompletableSource {
        val state = store.state()
        PlaybackGuard.ensurePlayable(songPart, state)
        // The !! requires an entry for songPart in the map.
        val value = state.song.songPartOnOff()[songPart]!!
        val on = !value
        return BackedUpValueControls.withBackup(
            control,
            process = instrument.setSongPartOnOff(on, songPart),
            update = on,
            getValue = { it.song.songPartOnOff()[songPart] },
            updateValue = { state, value -> state.song.songPartOnOff().replace(songPart, value!!) },
        )
    }

    override fun selectMode(songPart: SongPart): Completable =
        Completable.defer { toggleSongPart(songPart) }
            .enhanceCompletable("ChangeSongPartOnOffUC.toggle($songPart)")
}
