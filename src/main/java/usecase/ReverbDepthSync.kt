/*
 * Keeps each part's reverb depth in the store in step with reverb depth messages from the
 * instrument. Through concatMap, messages are handled one at a time for the life of the object.
 */
package usecase

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.keyboard.LayerMapper
import app.rx.enhanceCompletable as enhance
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.PartAndLong as ApplyMidiReverbDepth
import app.store.AppStateStore
import app.store.updateRx
import com.dalratix.kotlinutilitylib.clamped
import io.reactivex.rxkotlin.addTo

class ReverbDepthSync(
    instrument: MidiControlSurface = InjectorHolder.get().midiControlSurface(),
    store: AppStateStore = InjectorHolder.get().appStore(),
    partConsideringReversal: LayerMapper = InjectorHolder.get().layerMapper(),
    bravaLor: BravaLor = InjectorHolder.get().bravaLor(),
) : ReverbDepthUseCase {

    private val disposables = CompositeDisposable()

    init {
        instrument
            .onReverbDepth()
            .concatMap { value: ApplyMidiReverbDepth ->
                store
                    .updateRx {
                        // A message for a part that is unavailable in the current state leaves the
                        // store unchanged.
                        if (value.part.isUnavailable(it)) return@updateRx
                        // The incoming part is mapped through the LayerMapper first, so the range
                        // is read from the mapped part and the level is written to it.
                        val keyboardPart = partConsideringReversal.mapLayer(it, value.part)
                        val range = it.part.getReverbDepthOf(keyboardPart).range
                        // The level is clamped to that part's range; with a range of 0..10, an
                        // incoming 12 would be stored as 10.
                        it.part.setReverbDepth(
                            part = keyboardPart,
                            level = value.value.clamped(range),
                        )
                    }
                    .enhance("OnKeyboardTouchSelectLayerUC $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
