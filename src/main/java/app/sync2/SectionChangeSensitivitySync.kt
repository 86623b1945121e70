/*
 * When Style is among the requested categories and saturationFlag is Yes, sends the style's auto
 * section change sensitivity to the instrument; otherwise completes at once.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.Sensitivity
import app.settings7.SaturationFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.defer

class SectionChangeSensitivitySync(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
) : SectionChangeSensitivitySyncPort {
    override fun buildAction(categories: Set<PartKind>): Completable = defer {
        if (!categories.contains(PartKind.Style)) return@defer complete()
        val state = store.state
        if (state.spec.saturationFlag != SaturationFlag.Yes) {
            complete()
        } else {
            // The stored value is cast to Sensitivity; a value of another type throws
            // ClassCastException inside defer, which turns it into an error of the returned
            // Completable.
            instrument.sendSectionChangeSensitivity(
                state.style.autoSectionChangeSensitivity.value as Sensitivity,
                false,
                false
            )
        }
    }.enhanceCompletable("SyncSendSectionChangeSensitivitySS")
}
