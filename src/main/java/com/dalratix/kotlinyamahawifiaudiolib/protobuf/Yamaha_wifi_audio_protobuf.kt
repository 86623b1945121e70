package com.dalratix.kotlinyamahawifiaudiolib.protobuf

import app.model.e_2
import app.model.f_2
import app.model.g_2

/**
 * A null receiver yields defaultInstance, so callers never get null back.
 */
fun NetworkAudioDriverCreateMessage?.orDefault(): NetworkAudioDriverCreateMessage =
    this ?: NetworkAudioDriverCreateMessage.defaultInstance

private fun NetworkAudioDriverCreateMessage.protoMergeImpl(plus: f_2?): NetworkAudioDriverCreateMessage =
    (plus as? NetworkAudioDriverCreateMessage)?.let {
        // Scalar fields come from plus, the later message; only unknownFields are concatenated. A
        // null plus or another message type returns this unchanged.
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

private fun NetworkAudioDriverCreateMessage.Companion.decodeWithImpl(u: g_2): NetworkAudioDriverCreateMessage {
    // Fields absent from the input keep these defaults: empty string and 0.
    var ipAddress = ""
    var portNumberForInput = 0L
    var portNumberForOutput = 0L

    // Fields: 1 = ipAddress, 2 = portNumberForInput, 3 = portNumberForOutput
    val unknownFields = u.a(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A value of any other type here throws ClassCastException.
            1 -> ipAddress = _fieldValue as String
            2 -> portNumberForInput = _fieldValue as Long
            3 -> portNumberForOutput = _fieldValue as Long
        }
    }
    return NetworkAudioDriverCreateMessage(ipAddress, portNumberForInput, portNumberForOutput, unknownFields)
}

fun AudioBuffer?.orDefault(): AudioBuffer =
    this ?: AudioBuffer.defaultInstance

fun ReceiveCallbackMessage?.orDefault(): ReceiveCallbackMessage =
    this ?: ReceiveCallbackMessage.defaultInstance

private fun AudioBuffer.protoMergeImpl(plus: f_2?): AudioBuffer =
    (plus as? AudioBuffer)?.let {
        // Repeated audioData is concatenated, with the entries of this first and then those of
        // plus.
        it.copy(
            audioData = audioData + plus.audioData,
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

@Suppress("UNCHECKED_CAST")
private fun AudioBuffer.Companion.decodeWithImpl(u: g_2): AudioBuffer {
    var audioData: e_2.a_2<Float>? = null

    // Field 1 = repeated audioData
    val unknownFields = u.a(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // The accumulator is created on the first field 1 and reused, so later occurrences add
            // to it rather than replace it.
            1 -> audioData = (audioData ?: e_2.a_2()).apply { this += _fieldValue as Sequence<Float> }
        }
    }
    return AudioBuffer(e_2.a_2.v.a(audioData), unknownFields)
}

private fun ReceiveCallbackMessage.protoMergeImpl(plus: f_2?): ReceiveCallbackMessage =
    (plus as? ReceiveCallbackMessage)?.let {
        it.copy(
            audioBuffer = audioBuffer + plus.audioBuffer,
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

@Suppress("UNCHECKED_CAST")
private fun ReceiveCallbackMessage.Companion.decodeWithImpl(u: g_2): ReceiveCallbackMessage {
    var audioBuffer: e_2.a_2<AudioBuffer>? = null
    var numberOfChannels = 0L
    var numberOfSamples = 0L

    // Fields: 1 = repeated audioBuffer, 2 = numberOfChannels, 3 = numberOfSamples
    val unknownFields = u.a(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Follows the same add-not-replace rule as audioData above.
            1 -> audioBuffer = (audioBuffer ?: e_2.a_2()).apply { this += _fieldValue as Sequence<AudioBuffer> }
            2 -> numberOfChannels = _fieldValue as Long
            3 -> numberOfSamples = _fieldValue as Long
        }
    }
    return ReceiveCallbackMessage(e_2.a_2.v.a(audioBuffer), numberOfChannels, numberOfSamples, unknownFields)
}
