package app.metronome

import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.Alignment
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

class BeatCountMapper(
    private val store: AppStore,
    private val bravaLor: BravaLor
) : Function<Long, ObservableSource<Any>> {
    /**
     * The beat count is part of the identifier, and the store update is routed through
     * bravaLor.
     */
    override fun apply(t: Long): ObservableSource<Any> {
        return store
            .dispatchUpdate {
                val metronome = it.metronome
                // Swings the hook to the other side on each beat; from the centre the beat parity picks the side.
                metronome.metronomeHookDirection =
                    when (metronome.metronomeHookDirection) {
                        // t=3 goes Left and t=4 goes Right; a negative odd t such as -1 gives -1 %
                        // 2 = -1, so it goes Right.
                        Alignment.Center -> if (t % 2 == 1L) Alignment.Left else Alignment.Right
                        Alignment.Left -> Alignment.Right
                        else -> Alignment.Left
                    }
            }
            .enhanceCompletable("OnMetronomeBeatCountTimmingUC $t")
            .applyBravaLor(bravaLor)
            .toObservable<Any>()
    }
}
