/*
 * Builds a deferred Completable that, when Style is among the requested categories and the spec's
 * chipFlag is Yes, sends the style's auto section change on/off to the instrument. The on/off
 * value becomes TuningMode.Auto or TuningMode.Manual; in every other case the action completes
 * without sending.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ChipFlag
import app.settings7.TuningMode
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.defer

class AutoSectionChangeSync(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
) : PlayModeFactory {
    /**
     * Because of defer, store.state is read when the action is subscribed, not when buildAction is
     * called.
     */
    override fun buildAction(categories: Set<PartKind>): Completable = defer {
        if (!categories.contains(PartKind.Style)) return@defer complete()
        val state = store.state
        if (state.spec.chipFlag == ChipFlag.Yes) {
            instrument.sendTuningMode(if (state.style.autoSectionChangeOnOff.value) TuningMode.Auto else TuningMode.Manual, false, false)
        } else {
            complete()
        }
    }.enhanceCompletable("SyncSendAutoSectionChangeSS")
}
