/*
 * Writes a new pedal assignment into the store, then switches the app mode to the setting screen
 * of whichever pedal the current mode path names. The path is matched against the four pedal
 * modes; any other path fails with a logic error.
 */
package app.usecase2

import app.di.InjectorHolder
import app.model3.AppMode
import app.model3.AppModePath
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.splitSegments
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * ペダル割り当てを更新し、現在のパスに応じてAppModeを変更する
 *
 * 想定外パスの場合はLogicError
 */
class ChangePedalAssignAndChangeAppModeUC(
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    private val store: AppStore = InjectorHolder.injector.appStore()
) : BindStateControl {

    /**
     * The defer delays reading store.current until subscription.
     */
    override fun bindState(value: ControlChange2): Completable =
        Completable.defer { changePedalAndAppMode(value) }

    private fun changePedalAndAppMode(value: ControlChange2): Completable =
        updatePedalState(value)
            .andThen(applyAppMode(store.current.appMode.current))
            .enhanceCompletable("ChangePedalAssignAndChangeAppModeUC.change $value")

    private fun updatePedalState(value: ControlChange2) =
        dispatchUpdate(store) { it.utility.pedalState.pedalAssignValue = value }

    private fun applyAppMode(item: AppModePath): Completable =
        Completable.defer { changeAppModeTo(item) }

    private fun changeAppModeTo(item: AppModePath): CompletableSource {
        // Each branch compares the path, by equality, with that pedal mode's split segments, and
        // the first match wins. For example, a path equal to UtilityPedalLeft's segments selects
        // UtilityPedalLeftSetting.
        val target = when (item) {
            AppMode.UtilityPedalRight.splitSegments(item) -> AppMode.UtilityPedalRightSetting
            AppMode.UtilityPedalCenter.splitSegments(item) -> AppMode.UtilityPedalCenterSetting
            AppMode.UtilityPedalLeft.splitSegments(item) -> AppMode.UtilityPedalLeftSetting
            AppMode.UtilityPedalAux.splitSegments(item) -> AppMode.UtilityPedalAuxSetting
            else -> throw logic("指定範囲外のパスです") // LogicError
        }
        return changeAppModeUC.observeAdded(target)
    }
}
