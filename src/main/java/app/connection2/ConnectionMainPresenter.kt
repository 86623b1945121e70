/*
 * Derives the connection main screen's state from each AppStore state. Each part is built by
 * LampGroup: the app bar, status label, connected name, network list label, the material list or
 * an empty placeholder, and the wizard start button.
 */
package app.connection2

import app.action2.ConnectionMainState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

/**
 * 接続メイン画面のStateを提供する横導線クラス。
 * @property state 画面表示に必要なStateを格納
 */
class ConnectionMainPresenter(store: AppStore, localize: TextFormatter): StateHolder {

    companion object {
        var presenterName = "ConnectionMainPresenter"
    }

    override val state: Observable<ConnectionMainState> = store.stream
            .map { appState ->
                ConnectionMainState(
                        LampGroup.mainAppbar(appState, localize),
                        LampGroup.labelFor(appState, localize,"LSKey_UI_ConnectionStatus"),
                        LampGroup.connectedInstName(appState, localize),
                        LampGroup.labelFor(appState, localize, "LSKey_Msg_NetworkList"),
                        if (appState.connection.materials.count() == 0)
                            LampGroup.emptyMaterials(appState, localize)
                        else
                            LampGroup.materials(appState),
                        LampGroup.startWizardButton(appState, localize)
                )
            }
            .distinctUntilChanged {
                // Successive states whose hashCode matches the previous one are not emitted again.
                it.hashCode()
            }
}
