/*
 * Holds the parts of a device's identity reply: manufacturer, family code, model number and
 * version. Instances come only from Factory.create, since the constructor is private, and the
 * reply keeps its own instances of the three nested values rather than the caller's.
 */
package app.connection3

import app.state.IdentityReplyVersion

data class IdentityReply private constructor(
    var manufacturerID: Brand,
    var _familyCode: IdentityReplyFamilyCode,
    var _modelNumber: IdentityReplyModelNumber,
    var _version: IdentityReplyVersion
) {
    init {
        // Keep own copies of the nested values
        _familyCode = _familyCode.copy()
        _modelNumber = _modelNumber.copy()
        _version = _version.copy()
    }

    // The parts of the reply under the names its readers use.
    val manufacturerId: Brand get() = manufacturerID
    val familyCode: IdentityReplyFamilyCode get() = _familyCode
    val modelNumber: IdentityReplyModelNumber get() = _modelNumber
    val version: IdentityReplyVersion get() = _version

    companion object Factory {
        fun create(
            manufacturer: Brand,
            familyCode: IdentityReplyFamilyCode,
            modelNumber: IdentityReplyModelNumber,
            version: IdentityReplyVersion,
        ): IdentityReply {
            // The constructor parameters are vars, so init re-copies what arrives here, and each
            // nested value ends up copied twice, while the manufacturer is stored as given.
            return IdentityReply(
                manufacturer,
                familyCode.copy(),
                modelNumber.copy(),
                version.copy()
            )
        }
    }
}
