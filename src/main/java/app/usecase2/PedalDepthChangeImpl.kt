/*
 * Sends a new soft pedal depth to the instrument once the spec's column flag shows pedal support.
 * The send goes through the action chain's withBackup. withBackup also receives the depth, along
 * with a reader and a writer for the soft setting's depth in app state.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ColumnFlag
import app.settings7.ControlChange2
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class PedalDepthChangeImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : PedalDepthChange {

    // region Public API

    override fun scrollTo(item: Long): Completable =
        changeDepth(item, false).enhanceCompletable("ChangePedalDepthUC.change")

    // endregion

    // region Private: core logic

    /**
     * 仕様上ペダル機能がない場合は NoSpecAbility を投げる
     */
    private fun checkPedalAbility(state: AppState) {
        if (state.spec.columnFlag == ColumnFlag.No) throw CoreError.NoSpecAbility
    }

    private fun changeDepth(depth: Long, force: Boolean) =
        Completable.defer {
            // Runs inside defer, so the state is read at subscription and NoSpecAbility reaches
            // subscribers as an error, not as an exception from scrollTo.
            checkPedalAbility(store.state)
            control.withBackup(instrument.setPedalDepth(depth,
            ControlChange2.Soft, force, true), depth, ReadPedalDepth, WritePedalDepth)
        }

    /**
     * ReadPedalDepth and WritePedalDepth both target the soft setting's depth, so they must keep
     * pointing at the same field.
     */
    private object ReadPedalDepth : (AppState) -> Long {
        override fun invoke(p1: AppState): Long =
            p1.utility.pedalState.getSoftSetting().depth.value
    }

    private object WritePedalDepth : (AppState, Long) -> Unit {
        override fun invoke(p1: AppState, p2: Long) {
            p1.utility.pedalState.getSoftSetting().depth.setValue(p2)
        }
    }

    // endregion
}
