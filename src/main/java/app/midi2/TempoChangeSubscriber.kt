/*
 * At construction, it subscribes once to the instrument's song tempo stream. For each tempo, it
 * queues a store update through bravaLor that writes the tempo to midiAbsoluteTempo only while
 * holdFlag is Yes.
 */
package app.midi2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.dialog.MidiControlSurface
import app.settings7.HoldFlag
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.Preconditions.assertTrue
import io.reactivex.CompletableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo

class TempoChangeSubscriber(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.appStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : MidiSongTempoObserver {

    private val disposables = CompositeDisposable()

    init {
        // Each tempo goes through bravaLor. With flatMapCompletable, an error from any update
        // ends this subscription and later tempos are ignored.
        instrument.onMIDISongTempo()
                .flatMapCompletable(TempoChangeMapper(store, bravaLor))
                .subscribe()
                .addTo(disposables)
    }

    /**
     * A Function, so flatMapCompletable can take it directly. It keeps no state beyond the store
     * and bravaLor it is given.
     */
    class TempoChangeMapper(private val store: AppStore, private val bravaLor: BravaLor) : Function<Long, CompletableSource> {

        override fun apply(tempo: Long): CompletableSource {

            val completable =
                store.dispatchUpdate {

                    // When holdFlag is not Yes, the update still runs but changes nothing.
                    // assertTrue requires the range 5 to 500 inclusive, so 120 passes, while 4 or
                    // 501 fails the check before setValue.
                    if (it.spec.holdFlag == HoldFlag.Yes) {
                        assertTrue(tempo in 5L..500L)
                        it.song.midiAbsoluteTempo.setValue(tempo)
                    }
                }
                    .enhanceCompletable("OnMIDISongTempoChangedUC $tempo")

            return completable.applyBravaLor(bravaLor)

        }

    }


}
