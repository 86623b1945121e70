/*
 * Implements DBSetupperProtocol by passing the instrument type straight to dbManagerProvider's
 * setUp.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianistcore.InstrumentType

class DBSetupper : DBSetupperProtocol {
    override fun setUp(type_: InstrumentType) = dbManagerProvider.setUp(type_)
}
