/*
 * Handles the password step of network input. connectAfterPassword sends the stored wifi() entry
 * through selectAccessPointInformationUC, sets the connection mode to InputNetwork, then adds
 * ConnectionWizardStep2a6 to the mode path. changeSecurity writes a new security value into the
 * stored wifi() settings.
 */
package app.usecase

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.WifiSecurity
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi2.SecurityType
import io.reactivex.Completable

class ChangePasswordUC(
    private val store: AppStore = InjectorHolder.injector.store,
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC,
    private val selectAccessPointInformationUC: VoiceList = InjectorHolder.injector.selectAccessPointInformationUC):

    ChangeInputNetworkUseCase {

    /**
     * 次の画面に遷移して完了
     */
    private fun completeAndConnect() =
        selectAccessPointInformationUC
                .execute(store.state.connection.wifi())
                .andThen(store.dispatchUpdate{ it.connection.setMode(SecurityType.InputNetwork) })
                .andThen(changeNextStep())

    private fun changeNextStep(): Completable = changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep2a6)

    /**
     * defer makes the wifi() read and the chain build happen at subscription. The three steps run
     * in sequence, and a failure skips the later ones.
     */
    override fun connectAfterPassword(): Completable = Completable.defer { completeAndConnect() }.enhanceCompletable("ChangePasswordUC.completeAndConnect")

    override fun changeSecurity(value: WifiSecurity): Completable  {
        val action = { state: AppState -> state.connection.wifi().security.set(value)  }
        return store.dispatchUpdate(action).enhanceCompletable("ChangeInputNetworkUC.changeSecurity value $value")
    }
}
