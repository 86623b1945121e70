/*
 * Handles picking a Wi-Fi access point and refreshing the list of access points during connection
 * setup. For an open network, select connects directly; for a secured one, it stores the chosen
 * network in state and moves to the password input mode. update runs the collect use case while
 * the store's connection progress shows processing. Both methods wrap their work in
 * Completable.defer, so nothing runs until the result is subscribed.
 */
package app.usecase

import app.di.injector
import app.model2.Progress
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.WifiSecurity
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi2.AccessPointInformation as AccessPointInfo
import app.wifi2.ConnectAccessPoint
import app.wifi2.SecurityType
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SelectNetworkUCImpl(
        private val store: AppStore = injector.store,
        private val changeAppModeUC: ItemObservables = injector.changeAppModeUC,
        private val selectAccessPointInformationUC: VoiceList = injector.selectAccessPointInformationUC,
        private val collectAccessPointInformationUC: CollectAccessPointInformationUC = injector.collectAccessPointInformationUC
) : ChangeSongGroupSelection {

    override fun update(): Completable {
        val deferred = Completable.defer { collectAccessPoints() }
        return enhanceCompletable(deferred, "SelectNetworkUCImpl.update")
    }

    override fun select(information: AccessPointInfo): Completable {
        val deferred = Completable.defer {
            selectInformation(information)
        }
        return enhanceCompletable(deferred, "SelectNetworkUCImpl.select information $information")
    }

    private fun changeAppModeToDefault(): Completable {
        return changeAppModeUC.observeAdded(AppMode.ConnectionWizardStep2a6)
    }

    // Open networks are selected right away; secured ones go to the password input first.
    private fun selectInformation(information: AccessPointInfo): CompletableSource {
        return if (information.security.value == WifiSecurity.NONE) {
            // An open network needs no password, so an empty one is passed.
            val accessPoint = ConnectAccessPoint.create(
                    ssid = information.ssid,
                    security = information.security,
                    password = ""
            )
            // The steps run in order: connect, then mark the connection NonSecure, then switch to
            // ConnectionWizardStep2a6. Because of andThen, a failed connect skips the state update
            // and the mode change.
            selectAccessPointInformationUC
                    .execute(accessPoint)
                    .andThen(dispatchUpdate(store) {
                        it.connection.setMode(SecurityType.NonSecure)
                    })
                    .andThen(changeAppModeToDefault())
        } else {
            // This dispatch runs when the deferred Completable is subscribed, before the mode
            // change subscribes. It also sets both password fields to empty.
            store.dispatch {
                it.connection.connectAccessPoint.ssid = information.ssid
                it.connection.connectAccessPoint.security = information.security
                it.connection.connectAccessPoint.password = ""
                it.connection.passwordDuringSetup = ""
            }
            changeAppModeUC.observeAdded(AppMode.ConnectionInputAccessPointPassword)
        }
    }

    private fun collectAccessPoints(): CompletableSource {
        val function: (Progress) -> Unit = {
            store.dispatch { state -> state.connection.setProgress(it) }
        }
        // doFinally resets the progress to idle on completion, on error and on disposal, so it
        // does not stay at PROCESSING.
        return collectAccessPointInformationUC.execute()
                .doOnSubscribe { function(Progress.PROCESSING) }
                .doFinally { setActivityIndicatorIdle(function) }
    }

    private fun setActivityIndicatorIdle(setActivityIndicator: (Progress) -> Unit) {
        setActivityIndicator(Progress.idle)
    }
}
