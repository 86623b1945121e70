package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.DefaultGainPreset
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/**
 * Sends the stored metronome volume for the Other category.
 */
class MetronomeVolumeSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface()
) : MetronomeVolumeSyncContract {

    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildMetronomeVolume(categories) }
            .enhanceCompletable("SyncSendMetronomeVolumeSS")

    private fun buildMetronomeVolume(categories: Set<PartKind>) : Completable
    {
        // Skipping here means no message is sent, and the Completable still completes normally.
        if (PartKind.Other !in categories) return Completable.complete()
        val state = store.state()
        return when {
            // Only the No preset skips the send. Every other preset value sends the stored volume.
            state.spec.defaultGainPreset == DefaultGainPreset.No -> Completable.complete()
            else -> instrument.setMetronomeVolume(state.metronome.volumeSetting().value(), false, false)
        }
    }
}
