package app.common.shared.actions.model.realm.transactions

import io.realm.Realm
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel
import kotlin.jvm.internal.Ref

/** Gives a stored master EQ setting a new name. */
class MeqNameTransaction(private val model: CNPMEQModel, private val name: String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        model.name = name
    }
}

/** Puts a stored master EQ setting at the position the counter holds now. */
class MeqOrderTransaction(private val model: CNPMEQModel, private val order: Ref.IntRef) : Realm.Transaction {
    override fun execute(realm: Realm) {
        model.order = order.element
    }
}
