/*
 * Wraps an instrument database switch in a Completable, handing the work to
 * DatabaseChangeSubscriber, which Completable.create runs once per subscription.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import io.reactivex.Completable

import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.repository.DatabaseChanger

class DatabaseChangerImpl: DatabaseChanger {
    override fun changeDB(instType: InstrumentType): Completable {
        val subscriber = DatabaseChangeSubscriber(instType)
        return Completable.create(subscriber)
    }
}
