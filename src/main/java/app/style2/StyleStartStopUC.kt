/*
 * Mirrors style start and stop events from the instrument into app state. The constructor
 * subscribes once and keeps the subscription in a composite disposable. Events go through
 * concatMap, so each event's Completable finishes before the next one starts. For each event,
 * state is updated first, then the demo and record screen rules run in that order, each deferred
 * so it reads the store only when its turn comes.
 */
package app.style2

import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.song.RecordState
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class StyleStartStopUC(
    instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.component().itemObservables(),
    bravaLor: BravaLor = InjectorHolder.component().bravaLor()
) : DisconnectUC {
    /**
     * Holds the event subscription made in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        val disposable = instrument.observeStyleStartStop()
                .concatMap(StyleStartStopMapper(bravaLor))
                .subscribe()
        disposable.addTo(disposables)
    }

    private fun stopStyleIfStopped(value: Boolean): io.reactivex.CompletableSource {
        // Starting the style from the instrument on the stopped record screen leaves it and reports an error.
        val recordMain = AppMode.RecordMain
        // Applies only while the current mode contains RecordMain and recording is Stopped;
        // otherwise every event completes at once.
        if (store.appState.appMode.current.hasStepInSegment(recordMain) &&
                store.appState.song.recordState == RecordState.Stopped) {
            if (value.not()) {
                return io.reactivex.Completable.complete()
            }
            // Example: a start event here removes RecordMain, then adds
            // RecordingStoppedByInstrumentsOperation to the errors.
            return changeAppModeUC
                    .observeRemoved(recordMain)
                    .andThen(dispatchUpdate(store) {
                        it.errors.add(CoreError.RecordingStoppedByInstrumentsOperation)
                    })
        }
        return io.reactivex.Completable.complete()
    }

    private fun startMainStyleIfAllowed(value: Boolean): io.reactivex.CompletableSource {
        // Starting the style during the demo switches to the style main screen.
        if (store.appState.appMode.current.hasStepInSegment(AppMode.DemoMain).not()) {
            return io.reactivex.Completable.complete()
        }
        if (value.not()) {
            return io.reactivex.Completable.complete()
        }
        return changeAppModeUC.observeAdded(AppMode.StyleMain)
    }

    private fun Boolean.toStyleRecording(bravaLor: BravaLor): io.reactivex.CompletableSource {
        // Events that arrive while the connection is not ready complete at once without touching
        // state.
        if (!store.appState.connection.isReady) {
            return io.reactivex.Completable.complete()
        }
        // True starts and false stops the style; both reset the play position to 0 and clear the
        // unique chord.
        val completable = dispatchUpdate(store) {
            it.style.setStarted(this@toStyleRecording)
            it.style.playPosition.set(0L)
            it.style.setUniqueChord(null)
        }
                .andThen(deferStartMainStyle(this@toStyleRecording))
                .andThen(deferStopStyle(this@toStyleRecording))
        return enhanceCompletable(completable, "OnStyleStartStopUC value $this")
                .applyBravaLor(bravaLor)
    }

    private fun deferStartMainStyle(value: Boolean): io.reactivex.Completable = io.reactivex.Completable.defer { startMainStyleIfAllowed(value) }

    private fun deferStopStyle(value: Boolean): io.reactivex.Completable = io.reactivex.Completable.defer { stopStyleIfStopped(value) }

    private inner class StyleStartStopMapper(private val bravaLor: BravaLor) : io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<Any>> {
        /**
         * The Completable is turned into an Observable that emits no items, only completion or
         * error, which concatMap waits on.
         */
        override fun apply(value: Boolean): io.reactivex.ObservableSource<Any> = io.reactivex.Completable.defer { value.toStyleRecording(bravaLor) }.toObservable()
    }
}
