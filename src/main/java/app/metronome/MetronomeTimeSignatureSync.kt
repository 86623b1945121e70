/*
 * Subscribes once, in init, to the instrument's time-signature events and writes each one into
 * metronome state. concatMap runs the store updates one after another in arrival order, so two
 * quick events cannot interleave. Each update is wrapped by enhanceCompletable and applyBravaLor,
 * and the subscription is held in subscriptions.
 */
package app.metronome

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.BeatValue
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class MetronomeTimeSignatureSync(
    instrument: MidiControlSurface = injector.instrument(),
    store: AppStore = injector.appStateStore(),
    bravaLor: BravaLor = injector.bravaLor(),
) :
    Volume {
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    init {
        instrument.onMetronomeTimeSignature
            .concatMap { value ->
                store
                    .dispatchUpdate {
                        it.metronome.timeSignature.setValue(BeatValue.fromValueOrOther(value.value))

                        // The index of the first beat in middleBeatList with the same raw value,
                        // or -1 when none matches. On -1 only the time signature changes and the
                        // beat fields keep their values.
                        val beatIndex =
                            BeatValue.middleBeatList().indexOfFirst { beat -> beat.value == value.value }
                        if (beatIndex >= 0) {
                            it.metronome.beatIndex = beatIndex.toLong()
                            // Checked after beatIndex was set above. Example: a match at index 3
                            // sets beatIndex to 3 and, if in range, beatRhythmIndex to 3 and the
                            // key to "metronomePickerForcedUpdate3".
                            if (!it.metronome.isBeatRhythmIndexOutOfRange()) {
                                it.metronome.beatRhythmIndex = beatIndex.toLong()
                                // a new key makes the picker refresh its selection
                                it.metronome.beatRhythmPickerKeyValue = "metronomePickerForcedUpdate" + beatIndex
                            }
                        }
                    }
                    .enhanceCompletable("OnMetronomeTimeSignatureUC " + value)
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(subscriptions)
    }
}
