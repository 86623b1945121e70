/*
 * Switches the device screen: on each subscription it reads the store, runs
 * changeAppModeUC.observeChanged for the current mode's last step and the new screen orientation,
 * and writes the screen into the store only once that completes.
 */
package app.tempo

import app.navigation.ItemObservables as ChangeAppModeUC
import app.state.lastStep
import app.store.AppStore
import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.holder.CompletableTasks
import app.model3.ScreenInfo
import io.reactivex.Completable

class ChangeScreenUC(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val changeAppModeUC: ChangeAppModeUC = InjectorHolder.injector().changeAppModeUC(),
) : ChangeScreenUseCase {
    override fun changeScreen(screen: ScreenInfo): Completable =
        Completable.defer {
            val initialAppState = store.state()
            val storeUpdate =
                CompletableTasks.fromAction {
                    store.update { state ->
                        state.device.screen = screen
                    }
                }
            // andThen keeps the store write from running if observeChanged ends in an error.
            changeAppModeUC.observeChanged(initialAppState.appMode.current.lastStep(), screen.orientation).andThen(storeUpdate)
        }.enhance("ChangeScreenUC")
}
