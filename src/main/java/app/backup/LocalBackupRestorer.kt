/*
 * Implements LocalBackupStateService over the LocalBackupState held by a SettingsUpdater, using
 * BackupStateFactory for both directions of copying.
 */
package app.backup

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsUpdater
import app.store.AppStore
import io.reactivex.Completable

class LocalBackupRestorer(
    store: AppStore = InjectorHolder.injector.appStore(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater(),
) : LocalBackupStateService {

    // Restores the saved backup if there is one, otherwise saves the current state as the backup
    private val restoreState = Completable.defer {
        // Because of defer, this is read on each subscription. After a first run saves a snapshot,
        // a later subscription finds it and restores it instead.
        val backup = localBackupStore.state
        if (backup != null) {
            BackupStateFactory.restoreFromBackup(backup, store)
        } else {
            BackupStateFactory.restoreFromStore(store, localBackupStore)
        }
    }

    override fun restore(): Completable {
        // Every call returns the same restoreState instance, passed through enhanceCompletable
        // with this label.
        return restoreState.enhanceCompletable("LocalBackupStateSS.restore()")
    }
}
