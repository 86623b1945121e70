/*
 * Exposes a stream of errors raised by initial connection attempts.
 */
package jp.co.dalratix.smartpianistcore.usecase.connection

import io.reactivex.Observable

interface InitialConnectionTriggerUC {
    val error: Observable<Throwable>
}
