/*
 * The two-byte family code of an identity reply, checked when constructed.
 */
package app.connection3

import app.util.require

data class IdentityReplyFamilyCode(val rawData: List<UByte>) {
    init {
        require(rawData.size == 2)
    }
}
