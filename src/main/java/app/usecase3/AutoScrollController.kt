/*
 * Pairs a restart timer with the store's auto-scroll flag: play starts the timer, and each Stop
 * event the timer emits turns auto scroll back on. stop turns auto scroll off and clears the
 * chord-edit state. The timer subscription made at construction lives until close disposes it.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import java.io.Closeable
import io.reactivex.rxkotlin.addTo

class AutoScrollController(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val timer: StreamPlayer = InjectorHolder.injector.autoScrollTimer()
) : PlayStopControl, Closeable {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Auto scroll is enabled again once the restart timer stops.
        val subscription = timer.timerEvent.subscribe { action ->
            when (action) {
                StartStopAction.Stop -> store.update { appState -> appState.song.setAutoScrollEnabled(true) }
                else -> Unit
            }
        }
        subscription.addTo(disposables)
    }

    override fun play() =
        timer
            .start()
            .enhanceCompletable("ScrollChordOrLyricByUserUC.setRestartAutoScrollTimer")

    /**
     * All three changes go through one dispatchUpdate, so chord editing is cleared in the same
     * update that disables auto scroll.
     */
    override fun stop() =
        dispatchUpdate(store) {
            it.song.setAutoScrollEnabled(false)
            it.song.setEditChord(null)
            it.song.setChordEditing(enabled = false)
        }.enhanceCompletable("ScrollChordOrLyricByUserUC.stopAutoScrollAndClearEditChord")

    override fun close() {
        disposables.dispose()
    }
}
