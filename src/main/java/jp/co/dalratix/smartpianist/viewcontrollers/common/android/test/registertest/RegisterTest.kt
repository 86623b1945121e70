/*
 * Holds state shared across parameter checks: callbacks add to mismatchCount and build their
 * report lines through formatPair.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.registertest

import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianistcore.InstrumentType

class RegisterTest {
    var mismatchCount = 0
    data class Result(
        val result: Boolean,
        val report: String?
    )
    fun formatPair(key: String, value: String): String {
        return "%s: %s".format(key, value)
    }
    /**
     * Read again on every access, so it always follows the instrument that is current at that
     * moment.
     */
    val instrumentType: InstrumentType
        get() = dbManagerProvider.getCurrentInstType()
}
