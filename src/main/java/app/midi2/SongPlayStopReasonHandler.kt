/*
 * Listens to the instrument's play-stop reasons for as long as this object lives. When the song
 * data has ended and the playlist has a current entry, it enables the playlist step control. The
 * subscription is made in init and held in disposables.
 */
package app.midi2

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.PlaybackEvent
import app.store.AppStore
import app.usecase3.StepControl
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable

class SongPlayStopReasonHandler(
    instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
    store: AppStore = InjectorHolder.component().appStore(),
    bravaLor: BravaLor = InjectorHolder.component().bravaLor(),
    transportSongPlaylistUC: StepControl = InjectorHolder.component().stepControl(),
) : CompletionCallback {

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        instrument
            .onReasonOfMIDISongPlayStop()
            .concatMapCompletable(Function<PlaybackEvent, Completable> { value: PlaybackEvent ->
                val enhanceCompletable = enhanceCompletable(
                    deferStopAction(value, store, transportSongPlaylistUC),
                    "OnReasonOfMIDISongPlayStopReceivedUC value $value"
                )
                enhanceCompletable.applyBravaLor(bravaLor)
            })
            .subscribe()
            .addTo(disposables)
    }

    // Advances the playlist when the song data has ended
    private fun deferStopAction(
        value: PlaybackEvent,
        store: AppStore,
        transportSongPlaylistUC: StepControl,
    ): Completable =
        Completable.defer {
            // With no current playlist entry every reason is ignored. Otherwise only SongDataEnd
            // triggers the step control.
            when (store.state().song.playlist().current()) {
                null -> Completable.complete()
                else -> when (value) {
                    PlaybackEvent.SongDataEnd -> transportSongPlaylistUC.setEnabled(true)
                    else -> Completable.complete()
                }
            }
        }
}
