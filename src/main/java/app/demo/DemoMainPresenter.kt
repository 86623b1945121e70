/*
 * Turns every app store emission into the demo main screen's view state: a localized title, an app
 * bar, the demo list and a landscape flag. The result is the StateHolder stream. That stream drops
 * a new state when its hash code equals the previous state's.
 */
package app.demo

import app.action2.DemoMainState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.MainAppBarState
import app.action2.SPAction
import app.autofire.StateHolder
import app.autofire.navigateTo
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.store.AppStore
import io.reactivex.Observable

internal class DemoMainPresenter(
        store: AppStore,
        localize: TextFormatter
) : StateHolder {

    companion object {
        var TAG = "DemoMainPresenter"
    }

    override val state: Observable<DemoMainState> =
            store.stream
                    .map { state ->
                        val title = localize.formatCaption("LSKey_UI_Demo", state)

                        // The app bar's right icon is enabled. Tapping it dispatches navigation to
                        // the demo setting mode.
                        val helpOnIconButton = IconButtonState(
                                ImageKey.IconDemoSetting,
                                true,
                                SPAction.navigateTo(AppMode.DemoSetting)
                        )

                        val mainAppbar = MainAppBarState(
                                title = title,
                                showHamburgerMenu = true,
                                disableHamburgerMenu = false,
                                helpOnIconButton = helpOnIconButton
                        )

                        // One list entry per demo, in store order, each selecting its own index.
                        val demoLists = demoItems(state)

                        // True only for OrientationLandscape; every other orientation value yields
                        // false.
                        val isLandscape = state.device.display.orientation.equals(SPOrientation.OrientationLandscape)

                        DemoMainState(
                                mainAppbar = mainAppbar,
                                isLandscape = isLandscape,
                                demoLists = demoLists
                        )
                    }
                    .distinctUntilChanged { it.hashCode() }
}
