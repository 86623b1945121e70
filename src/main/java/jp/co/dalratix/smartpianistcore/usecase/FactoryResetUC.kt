/*
 * Declares the factory reset as a Completable that runs when subscribed.
 */
package jp.co.dalratix.smartpianistcore.usecase

import io.reactivex.Completable

interface FactoryResetUC {
    fun reset(): Completable
}
