/*
 * The two-byte model number of an identity reply, checked when constructed.
 */
package app.connection3

import app.util.require

data class IdentityReplyModelNumber(val rawData: List<UByte>) {
    init {
        require(rawData.size == 2)
    }
}
