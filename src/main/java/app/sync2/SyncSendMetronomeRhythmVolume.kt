package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.MetronomeRhythmVolumeSupport
import app.state.PartKind
import app.store.AppStore
import ze.b_2

class SyncSendMetronomeRhythmVolume(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : MetronomeRhythmVolumeSync {
    private fun resolveMetronomeVolume(categories: Set<PartKind>) =
        when {
            // Sync is driven by PartKind.Other alone. Without it in the set, including when the
            // set is empty, nothing goes to the instrument.
            !categories.contains(PartKind.Other) ->
                b_2.j()
            else -> {
                val appState = store.currentState()
                // The value sent is the rhythm metronome level. Answers other than Yes send
                // nothing.
                when (appState.spec.metronomeRhythmVolume) {
                    MetronomeRhythmVolumeSupport.Yes ->
                        instrument.sendMetronomeRhythmVolume(
                            appState.rhythm.metronomeVolume().level(),
                            initiator = false,
                            fromStatusCard = false,
                        )
                    else -> b_2.j()
                }
            }
        }

    override fun sync(categories: Set<PartKind>): b_2 = b_2
        .m { resolveMetronomeVolume(categories) }
        .enhanceCompletable("SyncSendMetronomeRhythmVolumeSS")
}
