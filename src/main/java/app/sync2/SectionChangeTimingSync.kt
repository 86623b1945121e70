/*
 * Sends the style's automatic section change timing to the instrument for syncs that include the
 * Style category, provided the spec's snap toggle is Yes. Otherwise the deferred Completable
 * completes without sending anything.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.SnapToggle
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.BarCount

class SectionChangeTimingSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : SyncSectionChangeTiming {
    override fun syncForCategories(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (!categories.contains(PartKind.Style)) {
                return@defer Completable.complete()
            }

            val state = store.state()
            val spec = state.spec

            if (spec.snapToggle != SnapToggle.Yes) {
                return@defer Completable.complete()
            }

            // The stored timing is cast to BarCount, so a value of another type makes the returned
            // Completable fail with a ClassCastException.
            instrument.sendSectionChangeTiming(state.style.autoSectionChangeTiming.value as BarCount, false, false)
        }.enhanceCompletable("SyncSendSectionChangeTimingSS")
    }
}
