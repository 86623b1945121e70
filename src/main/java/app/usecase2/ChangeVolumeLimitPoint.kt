/*
 * Sets the instrument's volume limit point, or restores its default. Both entry points run on
 * subscription, fail with NoSpecAbility when spec.volumeLimitAbility is No, and then go through
 * changeValue. changeValue sends the value with sendVolumeLimit and hands the send, a store getter
 * and setter, and a PersonalSettings update to ActionChain.chainAction.
 */
package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.VolumeLimitSetting
import app.state.AppState
import app.state.LocalBackupState as PersonalSettings
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError

class ChangeVolumeLimitPoint(
    private val instrument: MidiControlSurface = injector.midiControlSurface,
    private val store: AppStore = injector.appStore,
    private val control: ActionChain = injector.actionChain
) : PlaybackStateControl {

    /**
     * The value is passed on unchanged, with no range check here. The log label presents it as a
     * percentage.
     */
    override fun setPlayback(value: Long, skipWhileSending: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            val state = store.getCurrentState()
            checkAbility(state)
            changeValue(value, skipWhileSending)
        }.enhanceCompletable("ChangeVolumeLimitPointUC.change ratio $value%")
    }

    override fun stopAll(): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            val state = store.getCurrentState()
            checkAbility(state)
            // The default comes from a second getCurrentState() call in the same subscription, not
            // from the state that was just checked.
            changeValue(store.getCurrentState().utility.volumeLimitPoint.defaultValue(), false)
        }.enhanceCompletable("ChangeVolumeLimitPointUC.setDefaultVolumeLimitPoint")
    }

    private fun changeValue(value: Long, skipWhileSending: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            val backup = VolumeLimitGetter
            val changeTo = VolumeLimitSetter
            // The third argument is false here, while master tune passes true.
            val send = instrument.sendVolumeLimit(value, skipWhileSending, false)
            // The action records the new point in PersonalSettings, alongside the store update
            // made through VolumeLimitSetter.
            val action = { settings: PersonalSettings ->
                settings.volumeLimitPoint = value }
            control.chainAction(send, value, backup, changeTo, action)
        }
    }

    private fun checkAbility(state: AppState) {
        if (state.spec.volumeLimitAbility == VolumeLimitSetting.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private object VolumeLimitGetter : (AppState) -> Long {
        override fun invoke(state: AppState): Long {
            return state.utility.volumeLimitPoint.value
        }
    }

    private object VolumeLimitSetter : (AppState, Long) -> Unit {
        override fun invoke(state: AppState, value: Long) {
            state.utility.volumeLimitPoint.setValue(value)
        }
    }
}
