/*
 * Sends the volume stored for the Mic keyboard part to the instrument during an Other-category
 * sync, when the spec's volume mic setting is Yes.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingVolumeMic
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class VolumeMicSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : VolumeMicSender {

    /**
     * Keeps only the PartKind elements of the incoming set; for example, a set holding
     * PartKind.Other and a string becomes {Other}, which triggers the send, while a set with no
     * PartKind elements sends nothing.
     */
    override fun apply(syncs: Set<*>): Completable = syncMessages(syncs.filterIsInstance<PartKind>().toSet())

    fun syncMessages(categories: Set<PartKind>): Completable =
            Completable.defer { if (!categories.contains(PartKind.Other)) Completable.complete() else buildMessages() }
                .enhanceCompletable("SyncSendVolumeMicSS")

    private fun buildMessages(): Completable {
        val state = store.state()
        val volumeMicSwitch = state.spec.volumeMic == ToggleSettingVolumeMic.Yes

        return if (!volumeMicSwitch) {
            Completable.complete()
        } else {
            val volumeMic = state.part.getVolumeOf(KeyboardPart.Mic).value
            instrument.sendVolume(volumeMic, KeyboardPart.Mic, false, false)
        }
    }
}
