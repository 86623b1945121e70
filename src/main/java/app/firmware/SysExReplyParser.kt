package app.firmware

import app.connection3.IdentityReply
import app.connection3.IdentityReplyFamilyCode
import app.connection3.IdentityReplyModelNumber
import app.state.IdentityReplyVersion

/**
 * The MIDI Identity Request (F0 7E 7F 06 01 F7) and its reply:
 * F0 7E <device> 06 02 <manufacturer ID> <family code, 2 bytes> <model number, 2 bytes>
 * <version, 4 bytes> F7, the manufacturer ID being one byte, or three when the first is 00.
 */
class SysExReplyParser(private val manufacturers: ManufacturerLookup) : FileNameMaker {

    override fun requestPayload(): List<UByte> = listOf(0xF0u, 0x7Eu, 0x7Fu, 0x06u, 0x01u, 0xF7u)

    override fun match(data: List<UByte>): IdentityReply? {
        if (data.size < 6 || data[0] != 0xF0u.toUByte() || data[1] != 0x7Eu.toUByte() ||
            data[3] != 0x06u.toUByte() || data[4] != 0x02u.toUByte()) return null
        val idSize = if (data[5] == 0x00u.toUByte()) 3 else 1
        val familyAt = 5 + idSize
        // family code, model number and version, then F7
        if (data.size != familyAt + 9 || data.last() != 0xF7u.toUByte()) return null
        return IdentityReply.create(
            manufacturer = manufacturers.brandOf(data.subList(5, familyAt)),
            familyCode = IdentityReplyFamilyCode(data.subList(familyAt, familyAt + 2)),
            modelNumber = IdentityReplyModelNumber(data.subList(familyAt + 2, familyAt + 4)),
            // the first version byte holds the version code (10 is 2.0, 11 is 2.1, ...)
            version = IdentityReplyVersion.fromCode(data[familyAt + 4].toLong()),
        )
    }
}
