/*
 * Sends the metronome rhythm volume held in the rhythm state to the instrument when a sync
 * includes the Other part kind and the spec marks the feature Yes. Any other support value, or a
 * set lacking Other, yields a Completable that completes at once without contacting the
 * instrument.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.MetronomeRhythmVolumeSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendMetronomeRhythmVolume(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : MetronomeRhythmVolumeSync {
    private fun resolveMetronomeVolume(categories: Set<PartKind>) =
        when {
            !categories.contains(PartKind.Other) ->
                Completable.complete()
            else -> {
                val appState = store.currentState()
                when (appState.spec.metronomeRhythmVolume) {
                    MetronomeRhythmVolumeSupport.Yes ->
                        instrument.sendMetronomeRhythmVolume(
                            appState.rhythm.metronomeRhythmVolume.value,
                            initiator = false,
                            fromStatusCard = false,
                        )
                    else -> Completable.complete()
                }
            }
        }

    /**
     * Deferral reads the volume at subscription time rather than when sync is called.
     */
    override fun sync(categories: Set<PartKind>): Completable = Completable
        .defer { resolveMetronomeVolume(categories) }
        .enhanceCompletable("SyncSendMetronomeRhythmVolumeSS")
}
