/*
 * Sets the lead vocal volume on the instrument, either from a ratio or back to the state's
 * default, and keeps the store value in step through BackedUpValueControls. Each public call is
 * deferred, so the state is read at subscription time. Both paths first check the spec and fail
 * with CoreError.NoSpecAbility when showToggle is No.
 */
package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ShowToggle
import app.state.AppState
import app.store.AppStore
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeMicLeadVocalVolumeUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : RatioEnableControl {

    /**
     * Because of defer, the NoSpecAbility exception thrown by requireSpecAbility arrives as the
     * Completable's error rather than being thrown at the call site.
     */
    override fun setRatioEnabled(value: Ratio, skip: Boolean): Completable =
        Completable.defer { changeVolumeNow(value, skip) }.enhanceCompletable("ChangeMicLeadVocalVolumeUC.change $value, skip $skip")

    private fun changeVolumeNow(value: Ratio, skip: Boolean): CompletableSource {
        val state = store.current
        // 機能ONの時だけ操作可能とする
        requireSpecAbility(state)
        // 最終値に変換した値で処理する
        val volume = state.utility.leadVocalVolume.withRatio(value).value
        return changeVolumeRaw(volume, skip)
    }

    override fun clearRatio() : Completable =
        Completable.defer { resetDefaultVolume() }.enhanceCompletable("ChangeMicLeadVocalVolumeUC.setDefaultLeadVocalVolume")

    private fun resetDefaultVolume(): CompletableSource {
        val state = store.current
        // 機能ONの時だけ操作可能とする
        requireSpecAbility(state)
        // 既定値で処理する
        val volume = state.utility.leadVocalVolume.defaultValue
        // The reset path always passes skip as false, whatever the caller used before.
        return changeVolumeRaw(volume, false);
    }

    private fun changeVolumeRaw(volume: Long, skip: Boolean): Completable =
        Completable.defer { sendVolume(volume, skip) }

    /**
     * setLeadVocalVolume is called when this runs, which is inside changeVolumeRaw's defer, so the
     * instrument command is built at subscription time. withBackup gets the new value plus
     * accessors that read and write leadVocalVolume in a state.
     */
    private fun sendVolume(volume: Long, skip: Boolean): CompletableSource =
        BackedUpValueControls.withBackup(
            control = control,
            process = instrument.setLeadVocalVolume(volume, skip, true),
            update = volume,
            getValue = { it.utility.leadVocalVolume.value },
            updateValue = { state, value -> state.utility.leadVocalVolume.setValue(value) },
        )

    /**
     * Throws synchronously, so every caller must run inside a defer.
     */
    private fun requireSpecAbility(state: AppState) {
        if (state.spec.showToggle == ShowToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
