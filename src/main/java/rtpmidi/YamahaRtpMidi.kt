package rtpmidi

/**
 * One RTP-MIDI session with the instrument: MIDI bytes go out with send, and what arrives is
 * handed to receivedMessage.
 */
interface YamahaRtpMidi {
    var receivedMessage: ((List<UByte>) -> Unit)?

    fun startSession(address: String, port: ULong)

    fun endSession()

    fun send(message: List<UByte>)
}
