/*
 * Sends the mic input level request only when decayToggle is Yes and hasStepInSegment reports the
 * UtilityMic step for the current app mode; otherwise it completes. Unlike the category-driven
 * syncs, buildAction takes no categories, so callers decide when it runs.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.model3.AppMode
import app.rx.enhanceCompletable
import app.settings7.DecayToggle
import app.state.hasStepInSegment
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.defer

class MicInputLevelNVSync(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
) : MicInputLevelNVSyncPort {
    override fun buildAction(): Completable = defer {
        // Both conditions read store.state at subscription time through defer.
        if (store.state.spec.decayToggle == DecayToggle.Yes &&
            store.state.appMode.current.hasStepInSegment(AppMode.UtilityMic)
        ) {
            instrument.sendMicInputLevelNV(true)
        } else {
            complete()
        }
    }.enhanceCompletable("SyncSendMicInputLevelNVIfNeededSS")
}
