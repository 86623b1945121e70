/*
 * Keeps the melody-cancel AudioEffect and the song's useMelodySuppressor store flag in step. start
 * turns the effect off and clears the flag. pause turns the effect off but keeps the flag. stop
 * re-applies the stored flag to the effect. toggle flips the flag and applies it to both. Every
 * call is deferred, so the store is read when the Completable is subscribed, not when it is built.
 */
package app.usecase3

import app.di.injector
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.wifi.AudioEffect

class ChangeMelodySuppressorOnOffUseCase(
    private val store: AppStore = injector.appStore(),
    private val melodyCancel: AudioEffect = injector.melodyCancel(),
) : MultiControl {
    override fun start(): io.reactivex.Completable =
        io.reactivex.Completable
            .defer {
                offDeferred()
            }.enhanceCompletable("ChangeMelodySuppressorOnOffUC.off")

    override fun stop(): io.reactivex.Completable =
        io.reactivex.Completable
            .defer {
                restoreFromStateDeferred()
            }.enhanceCompletable("ChangeMelodySuppressorOnOffUC.restoreFromState")

    override fun pause(): io.reactivex.Completable =
        io.reactivex.Completable
            .defer {
                offButKeepStateDeferred()
            }.enhanceCompletable("ChangeMelodySuppressorOnOffUC.offButKeepState")

    override fun toggle(): io.reactivex.Completable =
        io.reactivex.Completable
            .defer {
                toggleDeferred()
            }.enhanceCompletable("ChangeMelodySuppressorOnOffUC.toggle")

    /**
     * The store update goes to CompletableTasks.runAfter together with the effect call, so the
     * flag and effect move together.
     */
    private fun offDeferred(): io.reactivex.Completable =
        CompletableTasks.runAfter(melodyCancel.setIsEnabled(false)) {
            store.dispatch(TurnOffMelodySuppressorStateAction)
        }

    /**
     * Leaves the stored flag untouched so a later stop can bring the effect back to its previous
     * setting.
     */
    private fun offButKeepStateDeferred(): io.reactivex.Completable = melodyCancel.setIsEnabled(false)

    private fun restoreFromStateDeferred(): io.reactivex.Completable {
        val isEnabled = store.current.song.useMelodySuppressor.value
        return melodyCancel.setIsEnabled(isEnabled)
    }

    private fun toggleDeferred(): io.reactivex.Completable {
        // Negates the value read at subscription; for example, a stored true sets the effect to
        // false and then writes false to the store.
        val isEnabled = !store.current.song.useMelodySuppressor.value
        return CompletableTasks.runAfter(melodyCancel.setIsEnabled(isEnabled)) {
            store.dispatch { it.song.useMelodySuppressor.value = isEnabled }
        }
    }

    /**
     * A single reusable mutation object, dispatched by offDeferred to set the flag to false.
     */
    private object TurnOffMelodySuppressorStateAction : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.song.useMelodySuppressor.value = false
        }
    }
}
