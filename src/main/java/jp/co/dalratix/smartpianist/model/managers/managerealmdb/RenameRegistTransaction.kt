/*
 * Renames a stored registration as a Realm transaction: when it is executed, the model's name is
 * set to the given one.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import io.realm.Realm
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel

/** Gives a stored registration its new name. */
class RenameRegistTransaction(private val model: CNPMasterParamModel, private val name: String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        model.name = name
    }
}
