/*
 * Sends the stored volume of the wireless LAN audio part to the instrument when the Song category
 * is requested. The volume is read from the part state when the deferred Completable is
 * subscribed.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.LevelPreset
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendVolumeWirelessLanAudio(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SyncVolumeWirelessLanAudioSender {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (PartKind.Song !in categories) Completable.complete()
            else {
                val state = store.currentState()
                // Only LevelPreset.No skips the send, so any other preset value, not just Yes,
                // lets the volume through.
                if (state.spec.levelPreset == LevelPreset.No) Completable.complete()
                else instrument.sendVolume(
                    state.part.getVolumeOf(KeyboardPart.WirelessLANAudio).value,
                    KeyboardPart.WirelessLANAudio,
                    false,
                    false
                )
            }
        }.enhanceCompletable("SyncSendVolumeWirelessLanAudioSS")
    }
}
