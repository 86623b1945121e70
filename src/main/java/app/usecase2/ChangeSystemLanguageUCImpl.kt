/*
 * Switches the app language: change first writes the language into the store's utility state, then
 * passes the same value to the settings writer's setTuning.
 */
package app.usecase2

import app.di.InjectorHolder
import app.holder.fromTask as completableFromAction
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.state.Language
import app.store.AppStore
import io.reactivex.Completable

class ChangeSystemLanguageUCImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.injector.settingsWriter()
) : ChangeSystemLanguageUC, OpenControl {

    // The change under the name the system settings' language step runs it by (SystemSettingsPresenter)
    override fun open(language: Language): Completable = change(language)

    override fun change(value: Language): Completable {
        // andThen subscribes setTuning only after the store dispatch completes, and defer holds
        // off the dispatch until the returned Completable is subscribed.
        val completable = Completable.defer {
            completableFromAction {
                store.dispatch {
                    it.utility.language.setValue(value)
                }
            }.andThen(globalBackupStore.setTuning(value))
        }
        return completable.enhanceCompletable(
            name = "ChangeSystemLanguageUCImpl.change value $value"
        )
    }
}
