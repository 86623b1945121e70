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

/**
 * **OnOctaveChangeUC**
 */
class OctaveChangeHandler(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    partConsideringReversal: LayerMapper = InjectorHolder.injector.partConsideringReversal(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : EntryRecordingSetStatusSS {
    private val disposables = af.a_2()

    init {
        qf.a_2.a(
            instrument
                .onPartOctaveChange()
                .z(
                    OctaveChangeMapper(
                        bravaLor,
                        partConsideringReversal,
                        store
                    )
                )
                .N0(),
            disposables
        )
    }

    /**
     * Maps each part-octave event from the instrument to one store update, labelled with the event
     * and queued on the shared bravaLor.
     */
    private class OctaveChangeMapper(
        private val bravaLor: BravaLor,
        private val partConsideringReversal: LayerMapper,
        private val store: AppStore
    ) : cf.i_2<PartAndLong, ze.n_2<Any>> {
        override fun apply(t: PartAndLong): ze.n_2<Any> {
            return changeOctave(t)
        }

        private fun changeOctave(it: PartAndLong): ze.n_2<Any> =
            CompletableTasks.fromTask {
                // The reported part goes through the reversal mapping against current state first,
                // so the octave level is stored on the mapped part, not the part the event names.
                val part = partConsideringReversal.mapLayer(store.state(), it.part)
                store.update { state ->
                    state.part.setOctaveLevel(part, it.value)
                }
            }
                .enhanceCompletable("OnOctaveChangeUC $it")
                .applyBravaLor(bravaLor)
                .M()
    }
}
