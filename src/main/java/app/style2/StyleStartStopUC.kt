package app.style2

import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.model3.AppMode
import app.navigation.ItemObservables
import rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.song.RecordState
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate

/**
 * Each style start/stop event from the instrument is mapped through StyleStartStopMapper, and the
 * subscription is kept in disposables.
 */
class StyleStartStopUC(
    instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.component().itemObservables(),
    bravaLor: BravaLor = InjectorHolder.component().bravaLor()
) : DisconnectUC {
    private val disposables = af.a_2()

    init {
        val disposable = instrument.onStyleStartStop()
                .z(StyleStartStopMapper(bravaLor))
                .N0()
        qf.a_2.a(disposable, disposables)
    }

    private fun stopStyleIfStopped(value: Boolean): ze.f_2 {
        // Starting the style from the instrument on the stopped record screen leaves it and reports an error.
        val recordMain = AppMode.RecordMain
        if (store.appState.appMode.current.hasStepInSegment(recordMain) &&
                store.appState.song.recordState == RecordState.Stopped) {
            // On the stopped record screen a stop event changes nothing. Only a start event leaves
            // RecordMain and adds RecordingStoppedByInstrumentsOperation.
            if (value.not()) {
                return ze.b_2.j()
            }
            return changeAppModeUC
                    .observeRemoved(recordMain)
                    .e(dispatchUpdate(store) {
                        it.errors.add(CoreError.RecordingStoppedByInstrumentsOperation)
                    })
        }
        return ze.b_2.j()
    }

    private fun startMainStyleIfAllowed(value: Boolean): ze.f_2 {
        // Starting the style during the demo switches to the style main screen.
        if (store.appState.appMode.current.hasStepInSegment(AppMode.DemoMain).not()) {
            return ze.b_2.j()
        }
        if (value.not()) {
            return ze.b_2.j()
        }
        return changeAppModeUC.observeAdded(AppMode.StyleMain)
    }

    private fun Boolean.toStyleRecording(bravaLor: BravaLor): ze.f_2 {
        // Events that arrive while the connection is not ready change no state.
        if (!store.appState.connection.status.isReady) {
            return ze.b_2.j()
        }
        // Every start or stop resets the play position to 0 and clears the unique chord before any
        // mode check runs.
        val completable = dispatchUpdate(store) {
            it.style.setStarted(this@toStyleRecording)
            it.style.playPosition.set(0L)
            it.style.setUniqueChord(null)
        }
                .e(deferStartMainStyle(this@toStyleRecording))
                .e(deferStopStyle(this@toStyleRecording))
        // The whole chain, including any mode change, goes through the serial queue given to the
        // constructor.
        return enhanceCompletable(completable, "OnStyleStartStopUC value $this")
                .applyBravaLor(bravaLor)
    }

    private fun deferStartMainStyle(value: Boolean): ze.b_2 = ze.b_2.m { startMainStyleIfAllowed(value) }

    private fun deferStopStyle(value: Boolean): ze.b_2 = ze.b_2.m { stopStyleIfStopped(value) }

    private inner class StyleStartStopMapper(private val bravaLor: BravaLor) : cf.i_2<Boolean, ze.n_2<Any>> {
        override fun apply(value: Boolean): ze.n_2<Any> = ze.b_2.m { value.toStyleRecording(bravaLor) }.M()
    }
}
