/*
 * Sets the metronome/rhythm volume on the instrument and in app state, either from a ratio or back
 * to the default. Both public methods defer their work, so store.state is read and the spec
 * ability is checked only at subscription. A CoreError.NoSpecAbility thrown there reaches
 * subscribers as an error. Each path reduces to a Long target that changeVolumeCompletable hands
 * to the action chain.
 */
package app.rhythm

import actions.ActionChain
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.MetronomeRhythmVolumeAbility
import app.state.AppState
import app.state.LocalBackupState as StateUpdateByRhythmVolumeChange
import app.store.AppStore
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * このUseCaseクラスはメトロノーム／リズム音量をアプリケーションに設定します。
 */
class MetronomeRhythmVolumeChanger(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
) : RatioControl {

    /**
     * skip is passed through as skipAnimation for the instrument command.
     */
    override fun applyRatio(value: Ratio, skip: Boolean): Completable {
        return Completable.defer { changeVolume(value, skip) }
            .enhanceCompletable("ChangeMetronomeRhythmVolumeUC.change $value, skip $skip")
    }

    override fun reset(): Completable {
        return Completable.defer { setDefaultVolume() }
            .enhanceCompletable("ChangeMetronomeRhythmVolumeUC.setDefaultMetronomeRhythmVolume")
    }

    /**
     * The ratio becomes an absolute Long through the current rhythm volume's withRatio, so the
     * result depends on the state read just above.
     */
    private fun changeVolume(newVolume: Ratio, skip: Boolean): Completable {
        val state = store.state
        state.requireAbility()
        return changeVolumeCompletable(
            newValue = state.rhythm.volume.withRatio(newVolume).value,
            skipAnimation = skip,
        )
    }

    /**
     * Always asks for animation, unlike applyRatio, which lets the caller skip it.
     */
    private fun setDefaultVolume(): Completable {
        val state = store.state
        state.requireAbility()
        return changeVolumeCompletable(
            newValue = state.rhythm.volume.defaultValue,
            skipAnimation = false,
        )
    }

    private fun changeVolumeCompletable(newValue: Long, skipAnimation: Boolean): Completable {
        return Completable.defer {
            // The chain receives the instrument command, the target, a getter and a setter for
            // rhythm.volume.value, and a lambda that writes the same target into
            // metronomeRhythmVolume of the backup state.
            control.chainAction(
                instrument.setMetronomeRhythmVolume(newValue, skipAnimation, true),
                newValue,
                { it.rhythm.volume.value },
                { state, value -> state.rhythm.volume.value = value },
                { update: StateUpdateByRhythmVolumeChange -> update.metronomeRhythmVolume = newValue },
            )
        }
    }

    private fun AppState.requireAbility() {
        if (spec.metronomeRhythmVolumeAbility == MetronomeRhythmVolumeAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
