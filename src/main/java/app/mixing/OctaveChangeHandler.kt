/*
 * Keeps app state in step with octave changes reported by the instrument. Construction subscribes
 * to onPartOctaveChange, and each event becomes one store update that records the event's value as
 * the octave of the mapped part. concatMap runs these updates one at a time in arrival order. Each
 * update is also routed through applyBravaLor with the shared bravaLor.
 */
package app.mixing

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.holder.CompletableTasks
import app.keyboard.LayerMapper
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.PartAndLong
import app.store.AppStore
import io.reactivex.rxkotlin.addTo

/**
 * **OnOctaveChangeUC**
 */
class OctaveChangeHandler(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    partConsideringReversal: LayerMapper = InjectorHolder.injector.partConsideringReversal(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : EntryRecordingSetStatusSS {
    /**
     * Owns the subscription made in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        instrument
                .onPartOctaveChange()
                .concatMap(
                    OctaveChangeMapper(
                        bravaLor,
                        partConsideringReversal,
                        store
                    )
                )
                .subscribe().addTo(disposables)
    }

    /**
     * Maps each part-octave event from the instrument to one store update, labelled with the event
     * and queued on the shared bravaLor.
     */
    private class OctaveChangeMapper(
        private val bravaLor: BravaLor,
        private val partConsideringReversal: LayerMapper,
        private val store: AppStore
    ) : io.reactivex.functions.Function<PartAndLong, io.reactivex.ObservableSource<Any>> {
        override fun apply(t: PartAndLong): io.reactivex.ObservableSource<Any> {
            return changeOctave(t)
        }

        private fun changeOctave(it: PartAndLong): io.reactivex.ObservableSource<Any> =
            CompletableTasks.fromTask {
                // The reported part is mapped with mapLayer against the state at the time the task
                // runs. The octave is stored under that mapped part, whereas
                // ChangeVoiceOctaveUseCaseImpl keys state by the unmapped part and maps only what
                // it sends.
                val part = partConsideringReversal.mapLayer(store.state(), it.part)
                store.update { state ->
                    state.part.setOctaveLevel(part, it.value)
                }
            }
                .enhanceCompletable("OnOctaveChangeUC $it")
                .applyBravaLor(bravaLor)
                .toObservable<Any>()
    }
}
