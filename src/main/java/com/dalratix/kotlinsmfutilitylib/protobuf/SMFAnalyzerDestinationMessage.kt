/*
 * Defines an immutable protobuf message for the pbandk runtime, together with six nested message
 * types it refers to; each is a Kotlin data class whose constructor defaults describe the empty
 * message. Every type follows one pattern. Its companion object supplies decodeWith for parsing
 * and a lazily created MessageDescriptor that maps protobuf field names and numbers onto the
 * Kotlin properties. The instance descriptor property forwards to that companion value, plus
 * merges through protoMergeImpl, and protoSize caches the encoded length. The top-level message
 * holds nested messages in nullable fields or lists, so encoding it walks the whole tree.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.ByteArr
import app.model.UnknownField

/**
 * Nullable sub-message fields stay null until set or decoded, while lists default to empty and
 * scalars to zero or false. Callers must null-check guideChannels, scoreChannels and
 * quantizeDuration, but not the lists. unknownFields holds entries keyed by field number for
 * fields the descriptor does not list.
 */
data class SMFAnalyzerDestinationMessage(
    val timeBase: Long = 0L,
    val masterTrackEvents: List<SMFEvent> = emptyList(),
    val hasKaraokeChunk: Boolean = false,
    val karaokeEvents: List<SMFEvent> = emptyList(),
    val guideChannels: GuideTrackResult? = null,
    val scoreChannels: ScoreTrackResult? = null,
    val hasXgOn: Boolean = false,
    val quantizeDuration: QuantizeResult? = null,
    val tempoValue: Int = 0,
    val hasSetupMeasure: Boolean = false,
    val firstMeasureLength: Int = 0,
    val eotEventTiming: Int = 0,
    val voices: List<PartVoiceResult> = emptyList(),
    val notesOnExists: List<Boolean> = emptyList(),
    val volumeValues: List<Int> = emptyList(),
    val panValues: List<Int> = emptyList(),
    val reverbDepthValues: List<Int> = emptyList(),
    val errorCode: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Field numbers 1 to 6 fix the wire keys, each being the field number shifted left three bits
     * OR the wire type. For example, total_tick (3, varint) gives key 24 and data (6,
     * length-delimited) gives key 50, so renumbering a field breaks reading of bytes already
     * encoded.
     */
    data class SMFEvent(
        val eventKind: Int = 0,
        val serialNo: Long = 0L,
        val totalTick: Int = 0,
        val statusByte: Int = 0,
        val metaEventKind: Int = 0,
        val data: ByteArr = ByteArr.empty,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {

        companion object : Message.Companion<SMFEvent> {
            /**
             * Built on first access and then shared, so every caller gets the same all-default
             * instance rather than a new one.
             */
            val defaultInstance: SMFEvent by lazy { SMFEvent() }

            override fun decodeWith(u: MessageDecoder): SMFEvent = SMFEvent.decodeWithImpl(u)

            /**
             * Created lazily because each FieldDescriptor receives this::descriptor as a property
             * reference, not a value. That lets the fields point back at their owning descriptor
             * without reading it while this block is still running.
             */
            override val descriptor: MessageDescriptor<SMFEvent> by lazy {
                // serial_no is the only 64-bit field here, matching the Long property. jsonName
                // gives the camelCase key used for JSON in place of the snake_case proto name.
                MessageDescriptor("SMFAnalyzerDestinationMessage.SMFEvent", SMFEvent::class, this, listOf(
                    FieldDescriptor(this::descriptor, "event_kind", 1, FieldDescriptor.Type.Primitive.Int32(), SMFEvent::eventKind, jsonName = "eventKind"),
                    FieldDescriptor(this::descriptor, "serial_no", 2, FieldDescriptor.Type.Primitive.Int64(), SMFEvent::serialNo, jsonName = "serialNo"),
                    FieldDescriptor(this::descriptor, "total_tick", 3, FieldDescriptor.Type.Primitive.Int32(), SMFEvent::totalTick, jsonName = "totalTick"),
                    FieldDescriptor(this::descriptor, "status_byte", 4, FieldDescriptor.Type.Primitive.Int32(), SMFEvent::statusByte, jsonName = "statusByte"),
                    FieldDescriptor(this::descriptor, "meta_event_kind", 5, FieldDescriptor.Type.Primitive.Int32(), SMFEvent::metaEventKind, jsonName = "metaEventKind"),
                    FieldDescriptor(this::descriptor, "data", 6, FieldDescriptor.Type.Primitive.Bytes(), SMFEvent::data, jsonName = "data")
                ))
            }
        }

        /**
         * Cannot modify this instance, since every property is a val; the merged result comes from
         * protoMergeImpl.
         */
        override fun plus(other: Message?): SMFEvent {
            return protoMergeImpl(other)
        }

        /**
         * Forwards to the companion, so encoding any SMFEvent consults the same lazily built
         * descriptor object.
         */
        override val descriptor: MessageDescriptor<SMFEvent>
            get() = SMFEvent.descriptor

        /**
         * Computed by the inherited implementation on first access and reused for later encodes of
         * the same instance.
         */
        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Both channel fields default to 0, so an absent field and an explicit zero decode to equal
     * objects.
     */
    data class GuideTrackResult(
        val rightChannel: Int = 0,
        val leftChannel: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<GuideTrackResult> {
            val defaultInstance: GuideTrackResult by lazy { GuideTrackResult() }

            override fun decodeWith(u: MessageDecoder): GuideTrackResult = GuideTrackResult.decodeWithImpl(u)

            /**
             * Unlike SMFEvent, the descriptor comes from lazy(GuideTrackResultDescriptor), which
             * invokes that initializer once on first access and caches its result.
             */
            override val descriptor: MessageDescriptor<GuideTrackResult> by lazy(GuideTrackResultDescriptor)
        }

        override fun plus(other: Message?): GuideTrackResult {
            return protoMergeImpl(other)
        }

        override val descriptor: MessageDescriptor<GuideTrackResult>
            get() = GuideTrackResult.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Same shape as GuideTrackResult, but the descriptor is built inline, with right_channel as
     * field 1 and left_channel as field 2.
     */
    data class ScoreTrackResult(
        val rightChannel: Int = 0,
        val leftChannel: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<ScoreTrackResult> {
            val defaultInstance: ScoreTrackResult by lazy { ScoreTrackResult() }

            override fun decodeWith(u: MessageDecoder): ScoreTrackResult = ScoreTrackResult.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<ScoreTrackResult> by lazy {
                MessageDescriptor("SMFAnalyzerDestinationMessage.ScoreTrackResult", ScoreTrackResult::class, this, listOf(
                    FieldDescriptor(this::descriptor, "right_channel", 1, FieldDescriptor.Type.Primitive.Int32(), ScoreTrackResult::rightChannel, jsonName = "rightChannel"),
                    FieldDescriptor(this::descriptor, "left_channel", 2, FieldDescriptor.Type.Primitive.Int32(), ScoreTrackResult::leftChannel, jsonName = "leftChannel")
                ))
            }
        }

        override fun plus(other: Message?): ScoreTrackResult {
            return protoMergeImpl(other)
        }

        override val descriptor: MessageDescriptor<ScoreTrackResult>
            get() = ScoreTrackResult.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * The default instance has isValid false and quantize 0, so readers should test isValid before
     * trusting quantize or isTriple.
     */
    data class QuantizeResult(
        val isValid: Boolean = false,
        val isTriple: Boolean = false,
        val quantize: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<QuantizeResult> {
            val defaultInstance: QuantizeResult by lazy { QuantizeResult() }

            override fun decodeWith(u: MessageDecoder): QuantizeResult = QuantizeResult.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<QuantizeResult> by lazy(QuantizeResultDescriptor)
        }

        override fun plus(other: Message?): QuantizeResult {
            return protoMergeImpl(other)
        }

        override val descriptor: MessageDescriptor<QuantizeResult>
            get() = QuantizeResult.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Three Int fields with zero defaults. The top-level message reaches a Voice only through
     * PartVoiceResult.
     */
    data class Voice(
        val msb: Int = 0,
        val lsb: Int = 0,
        val prgCh: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<Voice> {
            val defaultInstance: Voice by lazy { Voice() }

            override fun decodeWith(u: MessageDecoder): Voice = Voice.decodeWithImpl(u)

            /**
             * Resolved on first access by invoking VoiceDescriptorInitializer, then cached for all
             * Voice instances.
             */
            override val descriptor: MessageDescriptor<Voice> by lazy(VoiceDescriptorInitializer)
        }

        override fun plus(other: Message?): Voice {
            return protoMergeImpl(other)
        }

        override val descriptor: MessageDescriptor<Voice>
            get() = Voice.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Element type of the top-level voices list. Because voice is nullable, a decoded entry may
     * carry isValid without a Voice, and callers must handle null.
     */
    data class PartVoiceResult(
        val isValid: Boolean = false,
        val voice: Voice? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<PartVoiceResult> {
            val defaultInstance: PartVoiceResult by lazy { PartVoiceResult() }

            override fun decodeWith(u: MessageDecoder): PartVoiceResult = PartVoiceResult.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<PartVoiceResult> by lazy(PartVoiceResultDescriptor)
        }

        override fun plus(other: Message?): PartVoiceResult {
            return protoMergeImpl(other)
        }

        override val descriptor: MessageDescriptor<PartVoiceResult>
            get() = PartVoiceResult.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * This companion is what callers hand to pbandk decoding for the top-level type; decodeWith
     * forwards to decodeWithImpl.
     */
    companion object : Message.Companion<SMFAnalyzerDestinationMessage> {
        val defaultInstance: SMFAnalyzerDestinationMessage by lazy { SMFAnalyzerDestinationMessage() }

        override fun decodeWith(u: MessageDecoder): SMFAnalyzerDestinationMessage =
            SMFAnalyzerDestinationMessage.decodeWithImpl(u)

        /**
         * Resolved lazily through SMFAnalyzerDestinationMessageDescriptorProvider and then shared
         * by all instances via the descriptor property below.
         */
        override val descriptor: MessageDescriptor<SMFAnalyzerDestinationMessage> by lazy(SMFAnalyzerDestinationMessageDescriptorProvider)
    }

    /**
     * Returns the merged result from protoMergeImpl; the receiver itself stays unchanged because
     * its properties are vals.
     */
    override fun plus(other: Message?): SMFAnalyzerDestinationMessage {
        return protoMergeImpl(other)
    }

    override val descriptor: MessageDescriptor<SMFAnalyzerDestinationMessage>
        get() = SMFAnalyzerDestinationMessage.descriptor

    /**
     * Cached per instance like the nested types, so long event lists are measured once even if the
     * size is requested repeatedly.
     */
    override val protoSize: Int by lazy { super.protoSize }
}
