/*
 * Extends the InstrumentType query with a setter that switches the active database;
 * DBManagerProvider implements both.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * DBを切り替える
 */
interface DBChanging : CurrentInstTypeProviding {

    fun setInstType(instType: InstrumentType)

}
