/*
 * Sends the stored voice reverb type id to the instrument when toggle setting F8 is Yes. At least
 * one of the Voice, Style or Song categories must also be requested.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingF8
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendReverbType(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SyncReverbTypeSender {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            // The early return fires only when all three categories are absent. For example, a set
            // holding only Style still goes on to send the reverb type.
            if (
                PartKind.Voice !in categories &&
                PartKind.Style !in categories &&
                PartKind.Song !in categories
            ) return@defer Completable.complete()
            val state = store.currentState()
            if (state.spec.toggleSettingF8 != ToggleSettingF8.Yes) Completable.complete()
            else instrument.setReverbType(state.voice.reverb.value.id, false, false)
        }.enhanceCompletable("SyncSendReverbTypeSS")
    }
}
