/*
 * Handles the SSID step of network setup. changeSsid wraps a store dispatch of the typed value in
 * a Completable task. complete resets the network input's SSID from the connection's ssid and then
 * hands AppMode.ConnectionInputNetwork to the mode use case.
 */
package app.usecase

import app.di.injector
import app.holder.CompletableTasks
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable

class ChangeSsidUseCaseImpl constructor(
    private val store: AppStore = injector.store(),
    private val changeAppModeUC: ItemObservables = injector.changeAppModeUC()
) : ChangeSsidUseCase {

    override fun changeSsid(value: String): Completable =
        CompletableTasks.fromTask {
            store.dispatch { it.connection.setSsid(value) }
        }.enhanceCompletable("ChangeSSIDUC.change value $value")

    override fun complete(): Completable =
         Completable.defer { completeFlow() }.enhanceCompletable("ChangeSSIDUC.complete")

    private fun completeFlow(): Completable {
        // completeFlow runs inside Completable.defer, so this reset happens again on every
        // subscription to complete().
        store.dispatch(ResetSsidInput)
        return changeAppModeUC.observeAdded(AppMode.ConnectionInputNetwork)
    }

    private object ResetSsidInput : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            state.connection.inputNetwork.resetSsid(state.connection.ssid)
        }
    }
}
