package app.data.realm.db.manager.newdb.transactions

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.realm.Realm
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.NewDatabaseManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import kotlin.jvm.internal.Ref

// The write transactions and waits of NewDatabaseManager.

/** Writes one parameter value into the stored master model. */
class SetParamTransaction(private val master: CNPMasterParamModel, private val value: Any?, private val pid: Pid) : Realm.Transaction {
    override fun execute(realm: Realm) {
        master.setValue(value, pid)
    }
}

/** Stores the manager's current parameters as its master model. */
class SaveToRealmTransaction(private val manager: NewDatabaseManager) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val params = manager.paramModel ?: return
        params.id = manager.dbId
        realm.copyToRealmOrUpdate(params)
    }
}

/** Lets the waiting caller go once the update is done, and ends its subscription. */
class SemaphoreRelease(private val semaphore: Semaphore, private val ref: Ref.ObjectRef<Any?>) : Action {
    override fun run() {
        semaphore.release()
        (ref.element as? Disposable)?.dispose()
    }
}
