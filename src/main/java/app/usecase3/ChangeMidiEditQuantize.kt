/*
 * Edits the MIDI-edit quantize settings in the song state. Each method wraps one store mutation in
 * a task-based Completable with an enhanceCompletable label, and sets the grid, the rate, or both
 * back to fixed defaults.
 */
package app.usecase3

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.kotlinsmfutilitylib.QuantizeGrid

class ChangeMidiEditQuantize constructor(
    private val store: AppStore = InjectorHolder.get().store()
) : ChangeMIDIEditQuantizeUC {
    companion object {
        private fun getStore(owner: ChangeMidiEditQuantize) = owner.store
    }

    override fun setGrid(value: QuantizeGrid) =
        CompletableTasks
            .fromTask({ getStore(this).mutate { it.song.midiEditQuantizeValue = value } })
            .enhanceCompletable("ChangeMIDIEditQuantizeUC.changeValue")

    /**
     * Stores the offset plus one as the rate: an offset of 0 gives 1, and an offset of 99 gives
     * 100.
     */
    override fun setOffset(value: Long) =
        CompletableTasks
            .fromTask({ getStore(this).mutate { it.song.midiEditQuantizeRate = value + 1L } })
            .enhanceCompletable("ChangeMIDIEditQuantizeUC.changeRate")

    /**
     * Writes grid and rate in one mutation, as Plain16 and 100; setOffset(99) also gives a rate of
     * 100.
     */
    override fun reset() =
        CompletableTasks
            .fromTask(
                {
                    getStore(this).mutate {
                        it.song.midiEditQuantizeValue = QuantizeGrid.Plain16
                        it.song.midiEditQuantizeRate = 100L
                    }
                }
            )
            .enhanceCompletable("ChangeMIDIEditSelectTrackUC.reset")
}
