package app.backup

import io.reactivex.Completable

/** Restores the local backup (the settings kept on this device) into the state. */
interface LocalBackupStateService {
    fun restore(): Completable
}
