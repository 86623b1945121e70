/*
 * Runs the setup for one connection change event and reports completion or failure as a
 * Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.connection

import io.reactivex.Completable

import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeEvent

interface InitialConnectionUC {
    fun execute(connectionChangeEvent: ConnectionChangeEvent): Completable
}
