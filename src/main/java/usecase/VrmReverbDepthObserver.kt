/*
 * Copies each VRM reverb depth reported by the instrument into voice.vrmReverbDepth in the store.
 * The subscription starts in init and is kept in disposables. Updates run one after another
 * because concatMap waits for each Completable to finish.
 */
package usecase

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

/**
 * The constructor parameters are used only by init and are not kept as fields.
 */
class VrmReverbDepthObserver(
    instrument: MidiControlSurface = InjectorHolder.component().instrument(),
    store: AppStore = InjectorHolder.component().store(),
    bravaLor: BravaLor = InjectorHolder.component().bravaLor()
) : VrmReverbDepthUseCase {
    /** 各種イベントの購読 Disposable */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Each depth is widened to Long and applied through applyBravaLor on the shared serial
        // queue.
        val disposable = instrument.onVRMReverbDepthChanged()
            .concatMap { reverbDepth ->
                store.dispatchUpdate { state ->
                        state.voice.vrmReverbDepth.setValue(reverbDepth.toLong())
                    }.enhanceCompletable("OnVRMReverbDepthUC value " + reverbDepth)
                    .applyBravaLor(bravaLor).toObservable<Any>()
            }
            .subscribe()
        disposable.addTo(disposables)
    }
}
