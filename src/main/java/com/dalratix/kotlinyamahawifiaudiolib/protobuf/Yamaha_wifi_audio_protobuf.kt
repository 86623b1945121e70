/*
 * Decodes, merges and null-defaults three protobuf messages built on pbandk: a driver-create
 * message with an address and two ports, an audio buffer of floats, and a callback message holding
 * audio buffers plus channel and sample counts. Each decoder starts from local defaults and lets
 * MessageDecoder.readMessage feed it field values by number. It then builds the message from those
 * locals and the unknown fields that readMessage returns. Each merge starts from the incoming
 * message, so that message's scalar values win, while repeated lists and unknown fields are
 * concatenated with the receiver's first.
 */
package com.dalratix.kotlinyamahawifiaudiolib.protobuf

import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

fun NetworkAudioDriverCreateMessage?.orDefault(): NetworkAudioDriverCreateMessage =
    this ?: NetworkAudioDriverCreateMessage.defaultInstance

/**
 * Returns this unchanged when plus is null or of another type; otherwise the result takes plus's
 * address and ports, even when those are defaults.
 */
internal fun NetworkAudioDriverCreateMessage.protoMergeImpl(plus: Message?): NetworkAudioDriverCreateMessage =
    (plus as? NetworkAudioDriverCreateMessage)?.let {
        it.copy(
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

internal fun NetworkAudioDriverCreateMessage.Companion.decodeWithImpl(u: MessageDecoder): NetworkAudioDriverCreateMessage {
    var ipAddress = ""
    var portNumberForInput = 0L
    var portNumberForOutput = 0L

    // Fields: 1 = ipAddress, 2 = portNumberForInput, 3 = portNumberForOutput
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A scalar seen more than once keeps its last value, and field numbers without a
            // branch end up in unknownFields.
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

internal fun AudioBuffer.protoMergeImpl(plus: Message?): AudioBuffer =
    (plus as? AudioBuffer)?.let {
        it.copy(
            audioData = audioData + plus.audioData,
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

@Suppress("UNCHECKED_CAST")
internal fun AudioBuffer.Companion.decodeWithImpl(u: MessageDecoder): AudioBuffer {
    var audioData: ListWithSize.Builder<Float>? = null

    // Field 1 = repeated audioData
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Every occurrence of field 1 appends to the same builder, so values split across
            // several chunks accumulate in order instead of replacing each other.
            1 -> audioData = (audioData ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Float> }
        }
    }
    return AudioBuffer(ListWithSize.Builder.fixed(audioData), unknownFields)
}

internal fun ReceiveCallbackMessage.protoMergeImpl(plus: Message?): ReceiveCallbackMessage =
    (plus as? ReceiveCallbackMessage)?.let {
        // Buffer lists concatenate, so merging [a, b] with [c] gives [a, b, c], while the channel
        // and sample counts come from plus.
        it.copy(
            audioBuffer = audioBuffer + plus.audioBuffer,
            unknownFields = unknownFields + plus.unknownFields
        )
    } ?: this

@Suppress("UNCHECKED_CAST")
internal fun ReceiveCallbackMessage.Companion.decodeWithImpl(u: MessageDecoder): ReceiveCallbackMessage {
    var audioBuffer: ListWithSize.Builder<AudioBuffer>? = null
    var numberOfChannels = 0L
    var numberOfSamples = 0L

    // Fields: 1 = repeated audioBuffer, 2 = numberOfChannels, 3 = numberOfSamples
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> audioBuffer = (audioBuffer ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<AudioBuffer> }
            2 -> numberOfChannels = _fieldValue as Long
            3 -> numberOfSamples = _fieldValue as Long
        }
    }
    return ReceiveCallbackMessage(ListWithSize.Builder.fixed(audioBuffer), numberOfChannels, numberOfSamples, unknownFields)
}
