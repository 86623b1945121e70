/*
 * From construction on, listens to rhythm types reported by the instrument and copies each
 * recognised one into the store. Each update runs through dispatchUpdate, is labelled by enhance,
 * and is passed through applyBravaLor. The subscription is held in a CompositeDisposable.
 */
package app.rhythm

import io.reactivex.disposables.CompositeDisposable
import app.di.appInjector
import app.dialog.MidiControlSurface
import io.reactivex.rxkotlin.addTo
import app.rx.enhanceCompletable as enhance
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor as applyQueue
import app.state.BeatValue
import app.store.AppStore
import app.store.dispatchUpdate

class RhythmTypeSubscriber(
    instrument: MidiControlSurface = appInjector().midiControlSurface,
    store: AppStore = appInjector().appStore,
    bravaLor: BravaLor = appInjector().bravaLor
) : RhythmTypeObserver {
    private val subscriptions = CompositeDisposable()

    init {
        // concatMap handles updates in arrival order and starts the next only after the previous
        // one completes.
        instrument.observeRhythmType()
            .concatMap { msb ->
                dispatchUpdate(store) { current ->
                    val rhythmIndex = current.rhythm.findRhythmIndex(msb.toLong())
                    // If the value matches no rhythm, the state is left unchanged.
                    if (rhythmIndex != null) {
                        current.rhythm.rhythmIndex = rhythmIndex
                        // Rhythm entries are indexed after the middle beat entries.
                        current.metronome.beatRhythmIndex = BeatValue.middleBeatList().size + rhythmIndex
                        // Example: with 4 middle beats and rhythmIndex 2, beatRhythmIndex becomes
                        // 6 and the key becomes "rhythmPickerForcedUpdate6".
                        current.metronome.beatRhythmPickerKeyValue = (
                            "rhythmPickerForcedUpdate${BeatValue.middleBeatList().size + rhythmIndex}"
                        )
                    }
                }.enhance("OnRhythmTypeUC $msb").applyQueue(bravaLor).toObservable<Any>()
            }.subscribe().addTo(subscriptions)
    }
}
