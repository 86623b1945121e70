/*
 * Builds standard MIDI file bytes chunk by chunk and checks SMFData's parsing and writing back. It
 * also tests the smaller parsers for variable-length quantities and the delta time format, and a
 * key signature copy. Each chunk is its four type letters, a four-byte length and the body, so the
 * fixtures list only the body bytes; parse fixes the sequencer-specific type for every test.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinmidiparserlib.smf.metaevents.KeySignature
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.PlainSequencerSpecific
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SMFDataTest {
    /**
     * toUByte keeps only the low eight bits, so each literal must lie in 0..255 to keep its value.
     */
    private fun bytes(vararg values: Int) = values.map { it.toUByte() }

    /**
     * The length comes from the body itself, so the header's six-byte body gets a length of 6
     * without a hand-written length field.
     */
    private fun chunk(type: String, body: List<UByte>) =
        type.map { it.code.toUByte() } + body.size.toLong().toBytes(4) + body

    // Format 1, two tracks, 480 ticks per quarter note.
    private val header = chunk("MThd", bytes(0x00, 0x01, 0x00, 0x02, 0x01, 0xE0))

    // Tempo 500000 µs (120 bpm), 3/4, then C4 on channel 1 for one beat.
    private val conductor = chunk("MTrk", bytes(
        0x00, 0xFF, 0x51, 0x03, 0x07, 0xA1, 0x20,
        0x00, 0xFF, 0x58, 0x04, 0x03, 0x02, 0x18, 0x08,
        0x00, 0x90, 0x3C, 0x64,
        0x83, 0x60, 0x80, 0x3C, 0x40,
        0x00, 0xFF, 0x2F, 0x00,
    ))

    // E4 on channel 2 from the second beat, ended by a running-status note on with velocity 0.
    private val melody = chunk("MTrk", bytes(
        0x83, 0x60, 0x91, 0x40, 0x50,
        0x83, 0x60, 0x40, 0x00,
        0x00, 0xFF, 0x2F, 0x00,
    ))

    /**
     * Both type arguments are fixed here, so every test parses with PlainSequencerSpecific.
     */
    private fun parse(smf: List<UByte>) =
        SMFData.fromSmfBytes<PlainSequencerSpecific, PlainSequencerSpecific.Companion>(smf)

    @Test
    fun parsesTempoTimeSignatureAndNotesOfTwoTracks() {
        // The header must come first; inputWithoutAHeaderChunkFailsToParse covers other orders.
        val smf = header + conductor + melody
        val data = parse(smf)

        assertEquals(2L, data.headerChunk.trackCount.numberOfTracks)
        assertEquals(DeltaTimeFormat.TicksPerQuarterNote(480), data.headerChunk.deltaTimeFormat)
        assertEquals(3L to 4L, data.firstTimeSignature!!.let { it.numerator to it.denominator })

        val (first, second) = data.trackChunks
        // single fails unless the conductor track holds exactly one tempo event.
        val tempo = first.events.mapNotNull { (it.event as? TrackEvent.Meta)?.rawValue as? MetaEvent.SetTempo }.single()
        assertEquals(500000L, tempo.rawValue.microsecondsPerQuarterNote)

        // Both lookups are called with true. The melody's last event, a note on with velocity 0,
        // is expected back as an off at 960. The comments' channels 1 and 2 read as 0 and 1 here,
        // and C4 and E4 are notes 60 and 64.
        fun notes(track: TrackChunk<out PlainSequencerSpecific>) = track.events.mapNotNull { e ->
            e.noteOnOrNil(true)?.let { Triple("on", e.position, it.channel to it.note) }
                ?: e.noteOffOrNil(true)?.let { Triple("off", e.position, it.channel to it.note) }
        }
        assertEquals(listOf(Triple("on", 0L, 0L to 60L), Triple("off", 480L, 0L to 60L)), notes(first))
        assertEquals(listOf(Triple("on", 480L, 1L to 64L), Triple("off", 960L, 1L to 64L)), notes(second))
        // Events without a channel drop out of mapNotNull, leaving only channel 1, which the
        // comments call channel 2.
        assertEquals(listOf(1L), second.events.mapNotNull { it.belongingChannel }.distinct())

        // Written back, the file is the same, except that running status is spelled out.
        assertEquals(header + conductor, data.smfBytes.take(header.size + conductor.size))
        // The melody's one running-status event gains its status byte, so the output is exactly
        // one byte longer; the chunk's length field stays four bytes.
        assertEquals(smf.size + 1, data.smfBytes.size)
    }

    @Test
    fun inputWithoutAHeaderChunkFailsToParse() {
        // Each input must fail: a track chunk before the header, a three-byte fragment, and an
        // empty list.
        for (smf in listOf(conductor + header, bytes(0x4D, 0x54, 0x68), emptyList())) {
            try {
                parse(smf)
                // Reached only if parse returns; an AssertionError is not a FailedToParse, so it
                // escapes the catch and fails the test.
                throw AssertionError("parsed $smf")
            } catch (expected: SMFParseError.FailedToParse) {
            }
        }
    }

    @Test
    fun variableLengthQuantitiesRoundTripAndAnUnfinishedOneFails() {
        // Covers the one-byte edge 0x7F, the first two-byte value 0x80, the two-byte edge 0x3FFF
        // and 0x0FFFFFFF, the largest value a four-byte quantity holds.
        for (value in listOf(0L, 0x7FL, 0x80L, 0x3FFFL, 0x0FFFFFFFL)) {
            val encoded = VLong(value).smfBytes
            // A trailing byte is appended so the parser must stop at the quantity's own end; the
            // length checked below excludes that extra byte.
            val parsed = VLong.parse(encoded + bytes(0x7F)) as ParseResult.Success
            assertEquals(value, parsed.rawValue.component.value)
            assertEquals(encoded.size.toLong(), parsed.rawValue.length)
        }
        assertEquals(bytes(0x81, 0x00), VLong(128).smfBytes)
        // Both bytes have the continuation bit set and nothing ends the quantity, so parsing must
        // fail instead of returning a partial value.
        assertTrue(VLong.parse(bytes(0x81, 0x80)) is ParseResult.Failure)
    }

    @Test
    fun ticksPerQuarterNoteKeepsAllFifteenBits() {
        // The top bit is clear, so this is ticks per quarter note, and all fifteen remaining bits
        // must survive both the parse and the writing back.
        val parsed = DeltaTimeFormat.parse(bytes(0x60, 0x00)) as ParseResult.Success
        assertEquals(DeltaTimeFormat.TicksPerQuarterNote(0x6000), parsed.rawValue.component)
        assertEquals(bytes(0x60, 0x00), parsed.rawValue.component.smfBytes)
    }

    @Test
    fun aChangedKeySignatureSurvivesACopy() {
        // The count is changed after construction, so the copy must take the current value, not
        // the constructor's 0.
        val key = KeySignature(0, KeySignature.Mode.Major)
        key.numberOfSharpsOrFlats = -3
        val copy = key.deepCopy()
        assertEquals(-3L, copy.numberOfSharpsOrFlats)
        assertEquals(key.smfBytes, copy.smfBytes)
    }
}
