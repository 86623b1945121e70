package app.firmware

import app.connection3.Brand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SysExReplyParserTest {
    private val parser = SysExReplyParser(ManufacturerLookup())

    private fun bytes(vararg values: Int): List<UByte> = values.map { it.toUByte() }

    @Test
    fun identityReplyIsRecognisedAndOtherMessagesAreNot() {
        assertEquals(bytes(0xF0, 0x7E, 0x7F, 0x06, 0x01, 0xF7), parser.requestPayload())

        // The maker's ID is the one its SPC messages carry; family 00 43, model 3a 1c, version code 10.
        val reply = parser.match(bytes(0xF0, 0x7E, 0x7F, 0x06, 0x02, 0x43, 0x00, 0x43, 0x3A, 0x1C, 0x0A, 0x00, 0x00, 0x00, 0xF7))!!
        assertNotEquals(Brand.Unknown, reply.manufacturerId)
        assertEquals(bytes(0x00, 0x43), reply.familyCode.rawData)
        assertEquals(bytes(0x3A, 0x1C), reply.modelNumber.rawData)
        assertEquals(2L to 0L, reply.version.major to reply.version.minor)

        // Another maker's reply (a three-byte ID) is an Identity Reply of an unknown brand.
        val other = parser.match(bytes(0xF0, 0x7E, 0x10, 0x06, 0x02, 0x00, 0x20, 0x29, 0x01, 0x00, 0x02, 0x00, 0x01, 0x00, 0x00, 0x00, 0xF7))!!
        assertEquals(Brand.Unknown, other.manufacturerId)
        assertNull(parser.match(bytes(0xF0, 0x43, 0x73, 0x01, 0x52, 0x25, 0x26, 0xF7)))
    }
}
