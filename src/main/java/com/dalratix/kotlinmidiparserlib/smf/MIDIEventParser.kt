/*
 * Feeds bytes one at a time into the MIDI Parser and stops at the first byte after which the
 * parser's callback delivers a completed event. The result reports how many bytes that took.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinmidiparserlib.midi.Parser
import java.lang.ref.WeakReference

class MIDIEventParser(val parser: Parser) {
    private var parsedMIDIEvent: SMFMIDIEvent? = null

    init {
        // The callback stored in the parser holds only a weak reference, so it does not keep this
        // wrapper alive.
        val weakReference = WeakReference(this)
        parser.notifier.eventParsed = { weakReference.get()?.parsedMIDIEvent = SMFMIDIEvent.fromMIDIEvent(it) }
    }

    infix fun input(bytes: List<UByte>): ParseResult<SMFMIDIEvent> {
        // Flush existing parsedMIDIEvent
        parsedMIDIEvent = null

        var bytesUsed = 1L

        for (byte in bytes) {
            parser.input(listOf(byte))
            parsedMIDIEvent?.apply { return ParseResult.Success.from(ParseSucceeded.from(bytesUsed, this)) }
            bytesUsed += 1L
        }

        // If no event completes, the failure length equals bytes.size, which is 0 for an empty
        // list.
        return ParseResult.Failure.from(ParseFailed.length(bytesUsed - 1L))
    }
}
