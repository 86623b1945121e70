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
    override fun start(): ze.b_2 =
        ze.b_2
            .m {
                offDeferred()
            }.enhanceCompletable("ChangeMelodySuppressorOnOffUC.off")

    override fun stop(): ze.b_2 =
        ze.b_2
            .m {
                restoreFromStateDeferred()
            }.enhanceCompletable("ChangeMelodySuppressorOnOffUC.restoreFromState")

    override fun pause(): ze.b_2 =
        ze.b_2
            .m {
                offButKeepStateDeferred()
            }.enhanceCompletable("ChangeMelodySuppressorOnOffUC.offButKeepState")

    override fun toggle(): ze.b_2 =
        ze.b_2
            .m {
                toggleDeferred()
            }.enhanceCompletable("ChangeMelodySuppressorOnOffUC.toggle")

    /**
     * The stored flag is also set to false, so a later stop() reapplies off.
     */
    private fun offDeferred(): ze.b_2 =
        CompletableTasks.runAfter(melodyCancel.setIsEnabled(false)) {
            store.dispatch(TurnOffMelodySuppressorStateAction)
        }

    /**
     * Unlike start(), this leaves the stored flag untouched, so stop() can bring back the earlier
     * setting.
     */
    private fun offButKeepStateDeferred(): ze.b_2 = melodyCancel.setIsEnabled(false)

    private fun restoreFromStateDeferred(): ze.b_2 {
        // The stored flag is reapplied to the effect, and the store is not changed.
        val isEnabled = store.current.song.melodySuppressor.isEnabled
        return melodyCancel.setIsEnabled(isEnabled)
    }

    private fun toggleDeferred(): ze.b_2 {
        // The new value is computed once and used for both the effect and the store. For example,
        // a stored true gives false in both.
        val isEnabled = !store.current.song.melodySuppressor.isEnabled
        return CompletableTasks.runAfter(melodyCancel.setIsEnabled(isEnabled)) {
            store.dispatch { it.song.melodySuppressor.setEnabled(isEnabled) }
        }
    }

    private object TurnOffMelodySuppressorStateAction : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.song.melodySuppressor.setEnabled(false)
        }
    }
}
