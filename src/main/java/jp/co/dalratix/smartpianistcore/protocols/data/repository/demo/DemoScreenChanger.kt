/*
 * Switches the UI to the demo screen as a Completable.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import io.reactivex.Completable

interface DemoScreenChanger {
    fun changeToDemoScreen(): Completable
}
