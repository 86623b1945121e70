/*
 * Switches the database for the given instrument type, as a Completable.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.InstrumentType

interface DatabaseChanger {
    fun changeDB(instType: InstrumentType): Completable
}
