package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * Gives the base Realm file name for an instrument type.
 */
interface RealmFileManageable {
    fun getFileName(instType: InstrumentType): String

    /** Moves the model files left by earlier versions to their current names. */
    fun relocateRealmFiles()
}
