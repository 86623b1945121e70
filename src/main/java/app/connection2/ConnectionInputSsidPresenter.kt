/*
 * Maps every AppStore state to the SSID input screen's TextInputState. That state holds a
 * localized title plus the input field, cancel button and OK button built by
 * MultibyteFieldScreens.
 */
package app.connection2

import app.action2.TextInputState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

/**
 * SSIDを入力する画面のStateを提供する横導線クラス。
 * @property state 画面表示に必要なStateを格納
 */
class ConnectionInputSsidPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    companion object {
        var presenterName = "ConnectionInputSSIDPresenter"
    }

    override val state: Observable<TextInputState> = store.stream
            .map { appState ->
                TextInputState(
                        localize.formatCaption("LSKey_UI_SSIDTitle", appState),
                        MultibyteFieldScreens.createInputField(appState, localize),
                        MultibyteFieldScreens.createCancelButton(appState, localize),
                        MultibyteFieldScreens.createOkButton(appState, localize)
                )
            }
            .distinctUntilChanged {
                // Emissions are compared by hashCode, so a new state is dropped when its hash
                // equals the previous one's, even if its contents differ.
                it.hashCode()
            }

}
