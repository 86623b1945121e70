/*
 * Listens for A/B repeat setups coming from the MIDI control surface and mirrors each one into the
 * song's repeat range and mode in the store. The subscription is made once in init and kept in
 * subscriptions.
 */
package app.usecase3

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import io.reactivex.rxkotlin.addTo
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.PedalAssignMode
import app.store.AppStore
import app.store.dispatchUpdate

class OnMIDIABRepeatSetupReceivedUC(instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(), store: AppStore = InjectorHolder.injector.appStore(), bravaLor: BravaLor = InjectorHolder.injector.bravaLor()) : OnMIDIABRepeatSetupReceivedUseCase {
    /**
     * Holds the subscription created in init.
     */
    private val subscriptions = CompositeDisposable()
    init {
        // concatMap applies the received setups one at a time in arrival order; each store update,
        // with applyBravaLor, finishes before the next begins.
        instrument.onMIDIABRepeatSetupReceived().concatMap { abRepeat -> enhanceCompletable(store.dispatchUpdate { old ->
                val abRepeatRange = abRepeat.orElse(null);
                old.song.abRepeatRange = abRepeatRange;
                old.song.abRepeatMode = abRepeatRange?.toLoopMode() ?: PedalAssignMode.Off;
            }, "OnMIDIABRepeatSetupReceivedUC: abRepeatRange)").applyBravaLor(bravaLor).toObservable<Any>() }.subscribe().addTo(subscriptions);
    }

}
