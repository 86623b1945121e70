/*
 * Toggles the opt-out flag by negating the stored value once. It then sends that value, in order,
 * to the store, the backup writer and the analytics sender.
 */
package app.usecase2

import app.backup.AnalyticsSender
import app.store.AppStore
import app.store.dispatchUpdate
import app.source.SettingsWriter
import app.di.injector
import app.rx.enhanceCompletable
import io.reactivex.Completable

class ChangeOptOutUC constructor(
    private val store: AppStore = injector.store(),
    private val globalBackupStore: SettingsWriter = injector.globalBackupStore(),
    private val sendAnalyticsSS: AnalyticsSender = injector.sendAnalyticsSS()
) : OptOutToggleControl {

    /**
     * The value is read when toggle() runs, not on subscription, so a stored false makes all three
     * steps write true. Concat starts each step only after the one before it completes.
     */
    override fun toggle(): Completable = with(!store.state().utility.optOut.value) {
        val updateStore = dispatchUpdate(store) {it.utility.optOut.value = this }
        val saveBackupUC = globalBackupStore.setSoundOnOff(this)
        val callAnalytics = sendAnalyticsSS.setOptOut(this)
        return Completable.concat(listOf(updateStore, saveBackupUC, callAnalytics))
            .enhanceCompletable("ChangeOptOutUC.toggle()")
    }
}
