/*
 * Builds the pbandk message descriptor for SMFAnalyzerDestinationMessage from eighteen field
 * descriptors, numbered 1 through 18. Each descriptor ties a protobuf field name, number and wire
 * type to the Kotlin property that holds its value, and the list is then wrapped with the message
 * name, class and companion. Each field points back to its message through a reference to the
 * companion's descriptor property rather than through its value, so that property is not read
 * while the list is assembled. The field numbers are the tags on the wire, so data already encoded
 * depends on them staying as they are.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Because the object implements the function type () -> MessageDescriptor, it can be passed
 * wherever a descriptor factory of that type is expected, with no wrapping lambda.
 */
internal object SMFAnalyzerDestinationMessageDescriptorProvider : () -> MessageDescriptor<SMFAnalyzerDestinationMessage> {
    /**
     * Nothing is cached here, so every call allocates eighteen new field descriptors and a new
     * MessageDescriptor, and any sharing of the result happens in the caller.
     */
    override fun invoke(): MessageDescriptor<SMFAnalyzerDestinationMessage> {
        // The initial capacity of 18 equals the number of add calls below, so the list never grows
        // while it is filled. Adding a field without raising the capacity costs one internal
        // resize but gives the same result.
        val fields =
            ArrayList<FieldDescriptor<SMFAnalyzerDestinationMessage, *>>(18).apply {
                // Each entry follows one pattern. The run block builds the wire type first. The
                // FieldDescriptor then takes the owning descriptor reference, the protobuf name,
                // the field number, that type, the property getter, false for oneof membership,
                // and the JSON name. Field 1 is a 64-bit integer, which maps to Long, and is read
                // through timeBase.
                add(
                    run {
                        val type = FieldDescriptor.Type.Primitive.Int64()
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "time_base",
                            1,
                            type,
                            SMFAnalyzerDestinationMessage::timeBase,
                            false,
                            "timeBase",
                        )},
                )
                // This repeated field of messages is not marked packed, because protobuf packs
                // only scalar types, so each SMFEvent is written as its own length-delimited
                // element under tag 2. Type.Message takes the SMFEvent companion, which supplies
                // that message's own descriptor.
                add(
                    run {
                        val type = FieldDescriptor.Type.Repeated<SMFAnalyzerDestinationMessage.SMFEvent>(FieldDescriptor.Type.Message(SMFAnalyzerDestinationMessage.SMFEvent.Companion))
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "master_track_events",
                            2,
                            type,
                            SMFAnalyzerDestinationMessage::masterTrackEvents,
                            false,
                            "masterTrackEvents",
                        )},
                )
                // Field 3 is a single Boolean read through hasKaraokeChunk, and fields 7 and 10
                // repeat this shape.
                add(
                    run {
                        val type = FieldDescriptor.Type.Primitive.Bool()
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "has_karaoke_chunk",
                            3,
                            type,
                            SMFAnalyzerDestinationMessage::hasKaraokeChunk,
                            false,
                            "hasKaraokeChunk",
                        )},
                )
                // karaoke_events uses the same repeated SMFEvent type as field 2, so both lists
                // are described by the one SMFEvent companion.
                add(
                    run {
                        val type = FieldDescriptor.Type.Repeated<SMFAnalyzerDestinationMessage.SMFEvent>(FieldDescriptor.Type.Message(SMFAnalyzerDestinationMessage.SMFEvent.Companion))
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "karaoke_events",
                            4,
                            type,
                            SMFAnalyzerDestinationMessage::karaokeEvents,
                            false,
                            "karaokeEvents",
                        )},
                )
                // Fields 5, 6 and 8 each hold one nested message rather than a list:
                // GuideTrackResult, ScoreTrackResult and QuantizeResult, each described by its own
                // companion.
                add(
                    run {
                        val type = FieldDescriptor.Type.Message(SMFAnalyzerDestinationMessage.GuideTrackResult.Companion)
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "guide_channels",
                            5,
                            type,
                            SMFAnalyzerDestinationMessage::guideChannels,
                            false,
                            "guideChannels",
                        )},
                )
                add(
                    run {
                        val type = FieldDescriptor.Type.Message(SMFAnalyzerDestinationMessage.ScoreTrackResult.Companion)
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "score_channels",
                            6,
                            type,
                            SMFAnalyzerDestinationMessage::scoreChannels,
                            false,
                            "scoreChannels",
                        )},
                )
                add(
                    run {
                        val type = FieldDescriptor.Type.Primitive.Bool()
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "has_xg_on",
                            7,
                            type,
                            SMFAnalyzerDestinationMessage::hasXgOn,
                            false,
                            "hasXgOn",
                        )},
                )
                add(
                    run {
                        val type = FieldDescriptor.Type.Message(SMFAnalyzerDestinationMessage.QuantizeResult.Companion)
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "quantize_duration",
                            8,
                            type,
                            SMFAnalyzerDestinationMessage::quantizeDuration,
                            false,
                            "quantizeDuration",
                        )},
                )
                // Int32 maps to Kotlin Int, as the Repeated<Int> lists below confirm. tempoValue,
                // firstMeasureLength, eotEventTiming and errorCode all use this 32-bit type, while
                // only timeBase uses Int64.
                add(
                    run {
                        val type = FieldDescriptor.Type.Primitive.Int32()
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "tempo_value",
                            9,
                            type,
                            SMFAnalyzerDestinationMessage::tempoValue,
                            false,
                            "tempoValue",
                        )},
                )
                add(
                    run {
                        val type = FieldDescriptor.Type.Primitive.Bool()
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "has_setup_measure",
                            10,
                            type,
                            SMFAnalyzerDestinationMessage::hasSetupMeasure,
                            false,
                            "hasSetupMeasure",
                        )},
                )
                add(
                    run {
                        val type = FieldDescriptor.Type.Primitive.Int32()
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "first_measure_length",
                            11,
                            type,
                            SMFAnalyzerDestinationMessage::firstMeasureLength,
                            false,
                            "firstMeasureLength",
                        )},
                )
                add(
                    run {
                        val type = FieldDescriptor.Type.Primitive.Int32()
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "eot_event_timing",
                            12,
                            type,
                            SMFAnalyzerDestinationMessage::eotEventTiming,
                            false,
                            "eotEventTiming",
                        )},
                )
                // voices is the one repeated field whose elements are PartVoiceResult messages,
                // and like the SMFEvent lists it is left unpacked.
                add(
                    run {
                        val type = FieldDescriptor.Type.Repeated<SMFAnalyzerDestinationMessage.PartVoiceResult>(FieldDescriptor.Type.Message(SMFAnalyzerDestinationMessage.PartVoiceResult.Companion))
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "voices",
                            13,
                            type,
                            SMFAnalyzerDestinationMessage::voices,
                            false,
                            "voices",
                        )},
                )
                // The true argument marks the list as packed, so all its Booleans go into one
                // length-delimited block under tag 14 instead of one tag per element. The Boolean
                // type argument ties the descriptor to the element type of notesOnExists.
                add(
                    run {
                        val type = FieldDescriptor.Type.Repeated<Boolean>(
                            FieldDescriptor.Type.Primitive.Bool(),
                            true
                        )
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "notes_on_exists",
                            14,
                            type,
                            SMFAnalyzerDestinationMessage::notesOnExists,
                            false,
                            "notesOnExists",
                        )},
                )
                // Fields 15 to 17 repeat this packed Int32 shape. For example, volume values 100,
                // 64 and 127 are each below 128 and fit in one varint byte. The block is then the
                // tag byte 122 ((15 shl 3) or 2), a length byte of 3 and three data bytes, five
                // bytes in all. A negative value would take ten bytes on its own.
                add(
                    run {
                        val type = FieldDescriptor.Type.Repeated<Int>(
                            FieldDescriptor.Type.Primitive.Int32(),
                            true
                        )
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "volume_values",
                            15,
                            type,
                            SMFAnalyzerDestinationMessage::volumeValues,
                            false,
                            "volumeValues",
                        )},
                )
                add(
                    run {
                        val type = FieldDescriptor.Type.Repeated<Int>(
                            FieldDescriptor.Type.Primitive.Int32(),
                            true
                        )
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "pan_values",
                            16,
                            type,
                            SMFAnalyzerDestinationMessage::panValues,
                            false,
                            "panValues",
                        )},
                )
                add(
                    run {
                        val type = FieldDescriptor.Type.Repeated<Int>(
                            FieldDescriptor.Type.Primitive.Int32(),
                            true
                        )
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "reverb_depth_values",
                            17,
                            type,
                            SMFAnalyzerDestinationMessage::reverbDepthValues,
                            false,
                            "reverbDepthValues",
                        )},
                )
                // error_code closes the list as field 18. A new field would take the next number,
                // and keeping the capacity exact would mean raising it to match.
                add(
                    run {
                        val type = FieldDescriptor.Type.Primitive.Int32()
                        FieldDescriptor(
                        SMFAnalyzerDestinationMessage.Companion::descriptor,
                            "error_code",
                            18,
                            type,
                            SMFAnalyzerDestinationMessage::errorCode,
                            false,
                            "errorCode",
                        )},
                )
            }
        // The name passed here is the bare message name with no package prefix. MessageDescriptor
        // pairs it with the class and the companion, and the field list is passed in as built, in
        // field-number order.
        return MessageDescriptor(
            "SMFAnalyzerDestinationMessage",
            SMFAnalyzerDestinationMessage::class,
            SMFAnalyzerDestinationMessage.Companion,
            fields,
        )
    }
}
