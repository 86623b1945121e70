/*
 * Declares restoring backed-up global settings as a Completable operation.
 */
package jp.co.dalratix.smartpianistcore.usecase

import io.reactivex.Completable

interface RestoreBackupStateUC {
    fun restore(): Completable
}
