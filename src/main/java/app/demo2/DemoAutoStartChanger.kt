/*
 * Sets the demo auto-start time in two steps: the store update runs first, and only after it
 * completes is the same value written through the settings writer, so a failed store update skips
 * the write.
 */
package app.demo2

import app.demo4.SleepTimer as DemoAutoStartTime
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class DemoAutoStartChanger(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val globalBackupStore: SettingsWriter = InjectorHolder.injector.globalBackupStore()
) : DemoAutoStartUseCase {
    override fun change(value: DemoAutoStartTime): Completable {
        return store.dispatchUpdate { it.demo.autoStart.value = value }
            .andThen(globalBackupStore.setDemoAutoStart(value))
            .enhanceCompletable("ChangeDemoAutoStartUC.change value $value")
    }
}
