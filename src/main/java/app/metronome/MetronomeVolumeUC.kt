/*
 * Handles requested metronome volume changes. Each request first checks the spec for volume
 * ability and then works out the target value. It then hands ActionChain the instrument command,
 * the target, a state getter and setter, and a local-backup writer. change derives the target by
 * applying a ratio to the current volume, while setDefaultMetronomeVolume uses the stored default.
 * Both run inside Completable.defer, so state is read and the check happens only on subscription.
 */
package app.metronome

import actions.ActionChain
import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.DefaultGainPreset
import app.state.AppState
import app.store.AppStore
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError

class MetronomeVolumeUC(
    val instrument: MidiControlSurface = injector.instrument(),
    val store: AppStore = injector.appStateStore(),
    val control: ActionChain = injector.actionChain(),
) :
    ChangeAutoPowerOffUC {
    override fun change(value: Ratio, skipWhileSending: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            val state = store.state
            // Thrown inside defer, so CoreError.NoSpecAbility reaches the subscriber as an onError
            // rather than escaping the call to change.
            checkVolumeAbility(state)
            return@defer applyVolume(
                state.metronome.metronomeVolume.withRatio(value).value,
                skipWhileSending
            )
        }
            .enhanceCompletable("ChangeMetronomeVolumeUC.change $value, skip $skipWhileSending")
    }

    override fun setDefaultMetronomeVolume(): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            val state = store.state
            checkVolumeAbility(state)
            return@defer applyVolume(state.metronome.metronomeVolume.defaultValue, false)
        }
            .enhanceCompletable("ChangeMetronomeVolumeUC.setDefaultMetronomeVolume")
    }

    private fun checkVolumeAbility(state: AppState) {
        if (state.spec.defaultGainPreset == DefaultGainPreset.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun applyVolume(newVolume: Long, skipWhileSending: Boolean): io.reactivex.Completable {
        // Deferred again so instrument.setMetronomeVolume is only called when the returned
        // Completable is subscribed.
        return io.reactivex.Completable.defer {
            return@defer control.chainAction(
                instrument.setMetronomeVolume(
                    newVolume,
                    skipWhileSending,
                    true
                ),
                newVolume,
                { state: AppState -> state.metronome.metronomeVolume.value },
                { state: AppState, value: Long -> state.metronome.metronomeVolume.setValue(value) },
                { localState -> localState.metronomeVolume = newVolume }
            )
        }
    }
}
