/*
 * Sets the instrument's relative tempo and mirrors the level into the store's war.relativeTempo
 * through withBackup. setLevel and getDefault share one deferred builder; getDefault applies level
 * 1 with no message.
 */
package app.midi2

import actions.ActionChain
import actions.BackedUpValueControls.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class ChangeRelativeTempo(
    private val store: AppStore = InjectorHolder.injector().store(),
    private val control: ActionChain = InjectorHolder.injector().control(),
    private val instrument: MidiControlSurface = InjectorHolder.injector().instrument()
) : LevelControl {
    override fun setLevel(level: Float, withMessage: Boolean) = enhanceCompletable(
        buildRelativeTempoChange(level, withMessage),
        "ChangeRelativeMIDISongTempoUC.change $level"
    )

    override fun getDefault() = enhanceCompletable(
        buildRelativeTempoChange(1f, false),
        "ChangeRelativeMIDISongTempoUC.setDefaultRelativeTempo"
    )

    /**
     * Defer postpones the range assert, the spec check and the instrument call until subscription,
     * so each subscription checks the state current at that moment.
     */
    private fun buildRelativeTempoChange(level: Float, withMessage: Boolean)
            = Completable.defer { applyRelativeTempo(level, this, withMessage) }

    companion object {
        private fun applyRelativeTempo(level: Float, tempo: ChangeRelativeTempo, withMessage: Boolean): Completable {
            // The accepted range is 0.25 to 2.0 inclusive, and the default of 1 lies inside it;
            // the assert only checks when JVM assertions are enabled.
            assert(level in 0.25..2.0)
            // Runs before the instrument call, so if this check throws, the tempo is not sent.
            SpecAbilityGuard.ensureSpecAbility(tempo.store.currentState())
            return withBackup(
                tempo.control,
                tempo.instrument.setRelativeTempo(level, withMessage, true),
                level,
                { it.war.relativeTempo() }
            ) { state, value -> state.war.setRelativeTempo(value) }
        }
    }
}
