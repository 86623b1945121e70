/*
 * Updates for a given InstrumentType, reporting completion or failure via Completable.
 */
package app.demo2

import app.model3.InstrumentType
import io.reactivex.Completable

interface DemoListUpdater {
    fun update(instrumentType: InstrumentType): Completable
}
