/*
 * Checks the protobuf messages BridgeRecommenderResult and StyleSim through pbandk: the exact
 * bytes of one StyleSim, a full round trip, the keeping of unknown fields, and the refusal of
 * cut-short input.
 */
package com.dalratix.kotlinstylerecommenderlib.protobuf

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import pbandk.InvalidProtocolBufferException
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class BridgeRecommenderResultTest {
    private val result = BridgeRecommenderResult(
        styleSims = listOf(StyleSim(id = 1, gid = 300, score = 0.5f), StyleSim(id = 7, gid = -2, score = 0.25f)),
        returnCode = ReturnCode.FAILED_TO_INPUT_DATA_TOO_SHORT
    )

    @Test
    fun resultRoundTripsThroughTheWireFormat() {
        // id 1 (varint), gid 300 (varint 0xAC 0x02), score 0.5f (fixed32, little-endian)
        val sim = byteArrayOf(0x08, 0x01, 0x10, 0xAC.toByte(), 0x02, 0x1D, 0x00, 0x00, 0x00, 0x3F)
        assertArrayEquals(sim, result.styleSims[0].encodeToByteArray())

        val bytes = result.encodeToByteArray()
        // protoSize is compared with the real byte count, so the size computation and the encoder
        // must agree.
        assertEquals(result.protoSize, bytes.size)
        assertEquals(result, BridgeRecommenderResult.decodeFromByteArray(bytes))
    }

    @Test
    fun unknownFieldsAreKeptAndWrittenBack() {
        // The appended 0x2A tag is field 5 with wire type 2 (length-delimited), followed by length
        // 2 and two payload bytes. The test expects this field to be kept on decode and written
        // back unchanged.
        val withUnknown = StyleSim(id = 1).encodeToByteArray() + byteArrayOf(0x2A, 0x02, 0x68, 0x69)
        val sim = StyleSim.decodeFromByteArray(withUnknown)
        assertEquals(1L, sim.id)
        assertArrayEquals(withUnknown, sim.encodeToByteArray())
    }

    @Test(expected = InvalidProtocolBufferException::class)
    fun truncatedInputIsRefused() {
        val bytes = result.encodeToByteArray()
        // Three bytes are dropped from the end, and the test expects an
        // InvalidProtocolBufferException rather than a partial message.
        BridgeRecommenderResult.decodeFromByteArray(bytes.copyOf(bytes.size - 3))
    }
}
