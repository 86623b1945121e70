/*
 * Mirrors reverb type changes reported by the instrument into the store from construction on. Each
 * reported ID becomes one store update run through applyBravaLor. concatMap waits for one update
 * to complete before starting the next, so updates keep their arrival order.
 */
package usecase

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.Reverb
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.ListUtils
import io.reactivex.rxkotlin.addTo

internal class ReverbTypeObserver(
    instrument: MidiControlSurface = InjectorHolder.component().instrument(),
    store: AppStore = InjectorHolder.component().store(),
    bravaLor: BravaLor = InjectorHolder.component().bravaLor()
) : ChangeSongModeForEditPreviewSS {
    /** 各種イベントの購読 Disposable */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // The picker key gets the ID appended, so it differs for each ID. Example: ID 3 selects
        // the selectableValues entry with id 3 if one exists; an ID missing from the list gets
        // Reverb.createDefault of that ID instead.
        val disposable = instrument.observeReverbType()
            .concatMap { reverbTypeID ->
                applyBravaLor(
                    store.dispatchUpdate { state ->
                        state.voice.reverbPickerKeyValue = "reverbPickerForcedUpdate" + reverbTypeID
                        // 一覧にあるリバーブはそれを選択し、無ければ ID から生成して選択する
                        ListUtils.indexOfFirstOrNull(state.voice.reverb.selectableValues) { it.id == reverbTypeID.toLong() }
                            ?.also { index -> state.voice.reverb.value = state.voice.reverb.selectableValues[index] }
                            ?: let { state.voice.reverb.value = Reverb.createDefault(reverbTypeID.toLong()) }
                    }.enhanceCompletable("OnReverbTypeUC value " + reverbTypeID),
                    bravaLor
                ).toObservable<Any>()
            }
            .subscribe()
        disposable.addTo(disposables)
    }
}
