package app.firmware

import app.connection3.IdentityReply

/**
 * Builds the MIDI Identity Request and recognises the instrument's Identity Reply.
 */
interface FileNameMaker {
    fun requestPayload(): List<UByte>

    /**
     * The reply these bytes hold, or null when they are no Identity Reply.
     */
    fun match(data: List<UByte>): IdentityReply?
}
