/*
 * Declares app startup as a Completable that completes when all startup steps have finished.
 */
package jp.co.dalratix.smartpianistcore.usecase

import io.reactivex.Completable

interface AppLaunchUC {
    fun launch(): Completable
}
