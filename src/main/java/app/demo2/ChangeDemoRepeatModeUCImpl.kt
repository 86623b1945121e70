/*
 * Sets the demo repeat mode in the store and then persists the same value through
 * globalBackupStore.setRepeatMode.
 */
package app.demo2

import app.di.InjectorHolder
import app.holder.fromTask as completableFromAction
import app.rx.enhanceCompletable as enhance
import app.settings7.RepeatMode as VoiceMode
import app.source.SettingsWriter
import app.store.AppStore
import io.reactivex.Completable

class ChangeDemoRepeatModeUCImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.injector.globalBackupStore(),
) : ChangeDemoRepeatModeUC {

    override fun change(value: VoiceMode): Completable {
        return changeRepeatModeDeferred(value).enhance("ChangeDemoRepeatModeUC.change value $value")
    }

    private fun changeRepeatModeDeferred(value: VoiceMode): Completable {
        // Deferred so both steps run at subscription. The store is updated before persistence, so
        // a failed write leaves the new value in the store.
        return Completable.defer {
            completableFromAction {
                store.update {
                    it.demo.repeatMode.value = value
                }
            }.andThen(
                globalBackupStore.setRepeatMode(value)
            )
        }
    }
}
