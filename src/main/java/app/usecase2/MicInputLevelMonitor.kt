package app.usecase2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

/** Keeps the store's mic input level in step with the instrument. */
public class MicInputLevelMonitor(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : ControlMarker {

    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    /**
     * The subscription is made at construction, so creating the monitor is enough to start
     * tracking. It is kept in subscriptions for the monitor's lifetime.
     */
    init {
        // Each reported level is written to the store through the serial queue.
        instrument.onMicInputLevel.concatMap { input: Long ->
                store.dispatchUpdate { it.utility.micInputLevel.setValue(input) }
                        .enhanceCompletable("OnMicInputLevelUC $input")
                        .applyBravaLor(bravaLor)
                        .toObservable<Any>()
            }
            .subscribe().addTo(subscriptions)
    }
}
