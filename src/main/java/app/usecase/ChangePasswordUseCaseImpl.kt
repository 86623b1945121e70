/*
 * Handles the password step of network setup. changePassword stores the typed value in the
 * connection state. complete copies that value into the network input and hands
 * AppMode.ConnectionInputNetwork to the mode use case. completeAndConnect builds an access point
 * from the stored SSID, security and password and passes it to the selection use case. It then
 * sets secure mode and moves to wizard step 2a6. Both finishing paths are deferred, so the store
 * is read and changed on each subscription, not when the method is called.
 */
package app.usecase

import app.di.injector
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi2.ConnectAccessPoint
import app.wifi2.SecurityType
import io.reactivex.Completable

class ChangePasswordUseCaseImpl (
    private val store: AppStore = injector.store(),
    private val changeAppModeUC: ItemObservables = injector.changeAppModeUC(),
    private val selectAccessPointInformationUC: VoiceList = injector.selectAccessPointInformationUC(),
) : ChangePasswordUseCase {
    override fun changePassword(value: String): Completable =
        store.dispatchUpdate {
            it.connection.passwordDuringSetup = value
        }.enhanceCompletable("ChangePasswordUC.change value")

    override fun complete(): Completable =
        Completable.defer { completeFlow() }.enhanceCompletable("ChangePasswordUC.complete")

    override fun completeAndConnect(): Completable =
        Completable.defer { completeAndConnectFlow() }.enhanceCompletable("ChangePasswordUC.completeAndConnect")

    private fun completeFlow(): Completable {
        // This dispatch is issued before the mode-change Completable is built and returned, so the
        // password copy comes ahead of the mode step.
        store.dispatch(ResetNetworkInput)
        return changeAppModeUC.observeAdded(AppMode.ConnectionInputNetwork)
    }

    private fun completeAndConnectFlow(): Completable {
        val security = store.state.connection.connectAccessPoint.security
        val password = store.state.connection.passwordDuringSetup
        val ssid = store.state.connection.connectAccessPoint.ssid
        val accessPoint = ConnectAccessPoint.create(ssid, security, password)
        // With andThen, the secure-mode update and the step change are subscribed only after
        // execute completes. An error from execute therefore ends the chain before either of them
        // runs.
        return selectAccessPointInformationUC.execute(accessPoint)
            .andThen(store.dispatchUpdate(SetSecureMode))
            .andThen(changeNextStep())
    }

    fun changeNextStep(): Completable {
        return changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep2a6)
    }

    private object ResetNetworkInput : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            state.connection.inputNetwork.password = state.connection.passwordDuringSetup
        }
    }

    private object SetSecureMode : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            state.connection.setMode(SecurityType.Secure)
        }
    }
}
