/*
 * Shows the direct-select notice unless the user has already chosen never to see it again, and
 * records the checkbox choice. The returned Completable reads the app state only when subscribed.
 * After the dialog, the checkbox value is first written into the app store and then persisted
 * through setAutoPlay.
 */
package app.backup

import app.di.InjectorHolder
import app.dialog.SPNotificationWithCheckbox
import app.dialog.TextFormatter
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class ShowDirectSelectMessage(private val store: AppStore = InjectorHolder.injector.appStore(),
                                       private val globalBackupStore: SettingsWriter = InjectorHolder.injector.settingsWriter(),
                                       private val communicatorSS: Communicator = InjectorHolder.injector.communicator(),
                                       private val localize: () -> TextFormatter = { InjectorHolder.injector.localizer() })

    : ShowDirectSelectMessageSS {

    override fun show(): Completable {
        // defer puts off reading the never-show flag and building the dialog until subscription.
        val dialog = Completable.defer { showDialog() }
        return dialog.enhanceCompletable("ShowDirectSelectMessageSS.show")
    }

    private fun showDialog(): CompletableSource {

        val appState = store.getState()

        // When the flag is set, this completes at once without showing anything. Otherwise the
        // checkbox value is stored even when it is false, so leaving the box unticked keeps the
        // flag cleared.
        return if (appState.dialog.neverShowDirectSelectMessage)
            Completable.complete()
        else
            communicatorSS.notifyWithCheckbox(
                    SPNotificationWithCheckbox(
                            localize().formatCaption("LSKey_UI_Confirm", appState),
                            localize().formatHeader("LSKey_Msg_DirectSelect", appState, listOf<String>("LSKey_UI_Done", "LSKey_UI_Done")),
                            localize().formatCaption("LSKey_UI_OK", appState),
                            localize().formatCaption("LSKey_Msg_NeverShowTheMessage", appState)))
                    .flatMapCompletable { flag ->
                        store.dispatchUpdate { it.dialog.neverShowDirectSelectMessage = flag }
                                .andThen(globalBackupStore.setAutoPlay(flag))
                    }
    }
}
