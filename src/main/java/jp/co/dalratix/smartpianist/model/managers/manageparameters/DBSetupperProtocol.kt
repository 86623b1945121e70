/*
 * Declares the one setup entry point, which DBSetupper meets by delegating to dbManagerProvider.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianistcore.InstrumentType

interface DBSetupperProtocol {
    /**
     * InstrumentTypeに合わせてparameterDBをセットアップする
     */
    fun setUp(type_: InstrumentType)
}
