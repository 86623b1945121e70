/*
 * Implements YamahaRtpMidi over native RTP-MIDI code and allows one session at a time, tracked by
 * a flag. startSession initializes the native side, turns a dotted address into bytes, creates the
 * session and throws the coded error on failure. send requires an established session, and
 * endSession does nothing without one. Native code delivers incoming data to onReceived, which
 * forwards it to the callback that the receivedMessage setter registered in
 * ReceivedMessageRegistry.
 */
package com.dalratix.sp_front.yamahartp

import rtpmidi.ReceivedMessageRegistry
import rtpmidi.YamahaRtpMidi

class YamahaRTPMIDIImpl : YamahaRtpMidi {
    private var sessionEstablished = false

    private external fun initializeJNI(): Long
    private external fun sendJNI(sessionID: Long, message: ByteArray)
    private external fun endSessionJNI(sessionID: Long)
    private external fun createSessionJNI(sessionID: Long, addressValues: ByteArray, port: Long): Long

    /**
     * Never reassigned, so 0 is passed to every native call; createSessionJNI's return value is
     * read only as a result code.
     */
    private var sessionID = 0L
    private fun initialize() {
        if (initializeJNI() != 0L) {
            throw AssertionError()
        }
    }

    override var receivedMessage: ((List<UByte>) -> Unit)? = null
        get() { return field }
        set(value) {
            field = value
            ReceivedMessageRegistry.register(value)
        }

    override fun startSession(address: String, port: ULong) {
        if (sessionEstablished) {
            throw AssertionError("複数セッションには対応していません！")
        }

        initialize()

        val addressValues = address.split(".").map { it.toUByte().toByte() }

        val codeInt =
            createSessionJNI(
                sessionID = sessionID,
                addressValues = addressValues.toByteArray(),
                port = port.toLong(),
            )

        val error = YamahaRTPMIDIConnectionError.fromCode(codeInt)
        if (error != null) {
            throw error
        }
        // The flag is set only after a success code, so a failed start can be retried.
        sessionEstablished = true
    }

    override fun endSession() {
        if (!sessionEstablished) {
            return
        }

        endSessionJNI(sessionID = sessionID)
        sessionEstablished = false
    }

    @Throws(YamahaRTPMIDISendError.Failed::class)
    override fun send(message: List<UByte>) {
        if (!sessionEstablished) {
            throw YamahaRTPMIDISendError.Failed
        }

        sendJNI(
            sessionID = sessionID,
            message = message.map { it.toByte() }.toByteArray(),
        )
    }

    // Called from native code with incoming MIDI data
    private fun onReceived(midiData: ByteArray?) {
        // Null data from native code is ignored.
        midiData ?: return

        val data = midiData.toUByteArray()
        // Uses the registry's current callback rather than the property's field.
        ReceivedMessageRegistry.current()?.invoke(data.toMutableList())
    }
}
