/*
 * Changes style settings on the instrument and keeps the app store and local backup in step. Each
 * public setter wraps a private builder in Completable.defer. The builder first runs an ensure
 * check that rejects the change when the device spec lacks the ability. It then hands the
 * instrument call, the new value and getter/setter lambdas on the style state to
 * BackedUpValueControls.withBackup or control.changeWithBackup. The intro and ending toggles work
 * differently. They update the store flag directly inside a task and only then write the local
 * backup.
 */
package app.style2

import actions.ActionChain
import actions.BackedUpValueControls
import actions.changeWithBackup
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.settings7.BarCount
import app.settings7.ChipFlag
import app.settings7.EndingOnOffAbility
import app.settings7.IntroOnOffAbility
import app.settings7.JustifyFlag
import app.settings7.LockMode
import app.settings7.SaturationFlag
import app.settings7.Sensitivity
import app.settings7.SnapToggle
import app.settings7.StyleTempoResetAbility
import app.settings7.TuningMode
import app.settings7.WidthMode
import app.source.SettingsUpdater
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable

/**
 * All four collaborators default to the InjectorHolder instances; control is the ActionChain
 * passed to every backup helper.
 */
class ChangeStyleUC(
        private val instrument: MidiControlSurface = InjectorHolder.get().instrument(),
        private val store: AppStore = InjectorHolder.get().appStore(),
        private val control: ActionChain = InjectorHolder.get().control(),
        private val localBackupStore: SettingsUpdater = InjectorHolder.get().localBackupStore()
) : GetMIDIChannelAssignedPartUC {

    /**
     * Because of Completable.defer, the spec check and the instrument call are not made when this
     * method is called but at subscription. A NoSpecAbility thrown by the supplier therefore
     * reaches the subscriber as an error.
     */
    override fun setAutoSectionChangeSensitivity(value: Sensitivity): Completable {
        return Completable.defer { deferSetAutoSectionChangeSensitivity(value) }
                .enhanceCompletable("ChangeStyleUC.setAutoSectionChangeSensitivity value $value")
    }

    override fun setAutoSectionChangeTiming(value: BarCount): Completable {
        return Completable.defer { deferSetAutoSectionChangeTiming(value) }
                .enhanceCompletable("ChangeStyleUC.setAutoSectionChangeTiming value $value")
    }

    override fun setDynamicsControl(value: WidthMode): Completable {
        return Completable.defer { deferSetDynamicsControl(value) }
                .enhanceCompletable("ChangeStyleUC.setDynamicsControl value $value")
    }

    /**
     * The flag is read and negated inside the deferred builder, so each subscription toggles
     * relative to the store state at that moment.
     */
    override fun autoSectionChangeOnOffToggle(): Completable {
        return Completable.defer { autoSectionChangeOnOff() }
                .enhanceCompletable("ChangeStyleUC.autoSectionChangeOnOffToggle")
    }

    override fun setStyleTempoReset(value: LockMode): Completable {
        return Completable.defer { deferSetStyleTempoReset(value) }
                .enhanceCompletable("ChangeStyleUC.setStyleTempoReset value $value")
    }

    /**
     * newValue comes from the state snapshot taken when this method is called, not at
     * subscription. For example, a current flag of true gives false. Inside the task the spec
     * check runs before the dispatch, so a spec with IntroOnOffAbility.No throws before the store
     * changes. andThen makes the local backup write follow only a completed task.
     */
    override fun introOnOffToggle(): Completable {
        val state = store.state()
        val newValue = !state.style.introOnOffFlag().get()
        return CompletableTasks.fromTask {
            ensureIntroOnOffEnabled(state)
            store.dispatch { it.style.introOnOffFlag().set(newValue) }
        }
                .andThen(Completable.defer { deferIntroOnOff(newValue) })
                .enhanceCompletable("ChangeStyleUC.introOnOffToggle")
    }

    /**
     * Unlike the intro toggle, the spec check reads the store when the task runs, while newValue
     * is still fixed from the state at call time.
     */
    override fun endingOnOffToggle(): Completable {
        val newValue = !store.state().style.endingOnOffFlag().get()
        return CompletableTasks.fromTask {
            ensureEndingOnOffEnabled(store.state())
            store.dispatch { it.style.endingOnOffFlag().set(newValue) }
        }
                .andThen(Completable.defer { deferEndingOnOff(newValue) })
                .enhanceCompletable("ChangeStyleUC.endingOnOffToggle")
    }

    /**
     * Each ensure helper throws CoreError.NoSpecAbility only when its spec field equals No; any
     * other value lets the change proceed.
     */
    private fun ensureSensitivityEnabled(state: AppState) {
        if (state.spec.saturationFlag == SaturationFlag.No) { throw CoreError.NoSpecAbility }
    }

    private fun ensureTimingEnabled(state: AppState) {
        if (state.spec.snapToggle == SnapToggle.No) { throw CoreError.NoSpecAbility }
    }

    private fun ensureDynamicsEnabled(state: AppState) {
        if (state.spec.justifyFlag == JustifyFlag.No) { throw CoreError.NoSpecAbility }
    }

    private fun ensureAutoSectionChangeOnOffEnabled(state: AppState) {
        if (state.spec.chipFlag == ChipFlag.No) { throw CoreError.NoSpecAbility }
    }

    private fun ensureStyleTempoResetEnabled(state: AppState) {
        if (state.spec.styleTempoResetAbility == StyleTempoResetAbility.No) { throw CoreError.NoSpecAbility }
    }

    private fun ensureEndingOnOffEnabled(state: AppState) {
        if (state.spec.endingOnOffAbility == EndingOnOffAbility.No) { throw CoreError.NoSpecAbility }
    }

    private fun ensureIntroOnOffEnabled(state: AppState) {
        if (state.spec.introOnOffAbility == IntroOnOffAbility.No) { throw CoreError.NoSpecAbility }
    }

    /**
     * The instrument process is created while building the arguments, which happens at
     * subscription because the caller defers this builder. getValue and updateValue let the helper
     * read and write the store's sensitivity.
     */
    private fun deferSetAutoSectionChangeSensitivity(value: Sensitivity): Completable {
        ensureSensitivityEnabled(store.state())
        return BackedUpValueControls.withBackup(
                control = control,
                process = instrument.setSensitivity(value, false, false),
                update = value,
                getValue = { it.style.sensitivity().get() },
                updateValue = { state, v -> state.style.sensitivity().set(v) })
    }

    private fun deferSetAutoSectionChangeTiming(value: BarCount): Completable {
        ensureTimingEnabled(store.state())
        return BackedUpValueControls.withBackup(
                control = control,
                process = instrument.setTiming(value, false, false),
                update = value,
                getValue = { it.style.timing().get() },
                updateValue = { state, v -> state.style.timing().set(v) })
    }

    private fun deferSetDynamicsControl(value: WidthMode): Completable {
        ensureDynamicsEnabled(store.state())
        // WidthMode's value is converted to Int and mapped through DynamicsControlValue.fromValue.
        // For example, a WidthMode whose value is 2 sends fromValue(2) to the instrument, while
        // the store keeps the WidthMode itself.
        return BackedUpValueControls.withBackup(
                control = control,
                process = instrument.setDynamics(app.model3.DynamicsControlValue.fromValue(value.value.toInt()), false, false),
                update = value,
                getValue = { it.style.dynamics().get() },
                updateValue = { state, v -> state.style.dynamics().set(v) })
    }

    /**
     * The toggled flag picks the mode sent to the instrument: true sends TuningMode.Auto and false
     * sends TuningMode.Manual. For example, a stored false becomes true, Auto is sent, and true is
     * the stored update.
     */
    private fun autoSectionChangeOnOff(): Completable {
        val state = store.state()
        ensureAutoSectionChangeOnOffEnabled(state)
        val newValue = !state.style.autoSectionChangeFlag().get()
        return BackedUpValueControls.withBackup(
                control = control,
                process = instrument.setAutoSectionChange(if (newValue) TuningMode.Auto else TuningMode.Manual, false, false),
                update = newValue,
                getValue = { it.style.autoSectionChangeFlag().get() },
                updateValue = { state, v -> state.style.autoSectionChangeFlag().set(v) })
    }

    /**
     * The spec check comes before changeWithBackup, so an unsupported spec never reaches the
     * instrument call.
     */
    private fun deferSetStyleTempoReset(value: LockMode): Completable {
        ensureStyleTempoResetEnabled(store.state())
        // Unlike the other settings, the new value is also written to the local backup.
        return control.changeWithBackup(
                completable = instrument.setStyleChangeTempoReset(value, false, false),
                value = value,
                extractBackup = { it.style.tempoReset().get() },
                setBackup = { state, v -> state.style.tempoReset().set(v) },
                updateLocalBackup = { it.styleTempoReset = value })
    }

    /**
     * Writes only the local backup; the toggle's task has already set the store flag before this
     * runs.
     */
    private fun deferIntroOnOff(value: Boolean): Completable {
        return localBackupStore.update { it.styleIntroOnOff = value }
    }

    private fun deferEndingOnOff(value: Boolean): Completable {
        return localBackupStore.update { it.styleEndingOnOff = value }
    }
}
