/*
 * Decides what a single start/stop control does: while the metronome beat index is in range it
 * starts or stops the metronome, otherwise it drives the rhythm player. toggle goes straight to
 * that start/stop choice, while toggleIcon first checks whether the active player is idle and, if
 * so, switches the app to the metronome main screen instead. Each decision reads the store state
 * when the method is called, and each result is wrapped by enhanceCompletable with a label naming
 * its entry point.
 */
package app.metronome

import actions.ActionChain
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rhythm.ModeSwitcher
import app.rx.enhanceCompletable
import app.state.PlaybackState
import app.store.AppStore
import io.reactivex.Completable

class ChangeMetronomeRhythmPlayingImpl(
    private val instrument: MidiControlSurface = InjectorHolder.component().instrument(),
    private val store: AppStore = InjectorHolder.component().store(),
    private val control: ActionChain = InjectorHolder.component().control(),
    private val metronomeStartStopUC: MetronomeStartStopUC = InjectorHolder.component().metronomeStartStopUC(),
    private val rhythmStartStopUC: ModeSwitcher = InjectorHolder.component().rhythmStartStopUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.component().changeAppModeUC()
) : ChangeMetronomeRhythmPlaying {
    override fun toggle(): Completable {
        return resolveStartStop()
            .enhanceCompletable("ChangeMetronomeRhythmPlayingUC.toggle")
    }
    override fun toggleIcon(): Completable {
        return resolveToggleAction()
            .enhanceCompletable("ChangeMetronomeRhythmPlayingUC.toggleIcon")
    }
    private fun resolveToggleAction(): Completable {
        val isReservationListMode = store.state.metronome.isBeatRhythmIndexOutOfRange()
        val isPlaying = store.state.metronome.isPlaying()
        val isStoppedIn = store.state.rhythm.playbackState == PlaybackState.Stop
        // Opens the metronome screen instead of toggling when the active player is idle.
        val shouldSetMetronomeMode = ((!isReservationListMode && !isPlaying) || (isReservationListMode && isStoppedIn))
        // For example, with the beat index in range and the metronome stopped this is true, so the
        // mode changes even without a connection. With the index out of range and the rhythm
        // Waiting it is false, so resolveStartStop calls on().
        if (shouldSetMetronomeMode) {
            return changeAppModeUC.change(AppMode.MetronomeMain)
        }
        return resolveStartStop()
    }
    private fun resolveStartStop(): Completable {
        // With no connection, both toggles return Completable.complete() and touch neither player.
        if (!store.state.connection.isConnected()) {
            return Completable.complete()
        }
        if (!store.state.metronome.isBeatRhythmIndexOutOfRange()) {
            return when (store.state.metronome.isPlaying()) {
                true -> metronomeStartStopUC.stop()
                false -> metronomeStartStopUC.start()
            }
        } else {
            return when (store.state.rhythm.playbackState) {
                PlaybackState.Stop,
                PlaybackState.Waiting -> rhythmStartStopUC.on()
                // While the rhythm is playing, playEndingSection picks the path: true calls off(),
                // and false calls setState(true), as the Ending state does.
                PlaybackState.Playing -> {
                    val playbackPanel = store.state.rhythm.playEndingSection
                    when (playbackPanel.value) {
                        true -> rhythmStartStopUC.off()
                        false -> rhythmStartStopUC.setState(true)
                    }
                }
                PlaybackState.Ending -> rhythmStartStopUC.setState(true)
            }
        }
    }
}
