/*
 * Holds one of seven analysis callback payloads as a protobuf oneof. The payload sits in
 * callbackMessage as a sealed CallbackMessage case. Typed getters unwrap it with a safe cast and
 * return null for every other case. The companion's lazily built descriptor maps field numbers 1
 * to 7 onto those getters. Decoding and merging are handed to decodeWithImpl and protoMergeImpl.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * A null callbackMessage means no case is set. unknownFields is a map keyed by Int field number,
 * and it defaults to empty.
 */
data class AnalysisCallbackMessage(
        val callbackMessage: CallbackMessage<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed entirely to protoMergeImpl, so this class adds no merge rules of its own.
     */
    override operator fun plus(other: Message?): AnalysisCallbackMessage = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<AnalysisCallbackMessage>
        get() = Companion.descriptor

    /**
     * The size is computed on first access and then cached. The cache stays correct because every
     * constructor property is a val, so an instance cannot change after it is built.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    /**
     * Each case wraps exactly one payload. Feature and MslsFeature both wrap BridgeFeature, so the
     * case class, not the payload type, tells whether field 6 or field 7 is set.
     */
    sealed class CallbackMessage<V>(value: V): Message.OneOf<V>(value) {
        class Tatum(tatum: BridgeTatum) : CallbackMessage<BridgeTatum>(tatum)
        class Beat(beat: BridgeBeat) : CallbackMessage<BridgeBeat>(beat)
        class BarLine(barLine: BridgeBarLine) : CallbackMessage<BridgeBarLine>(barLine)
        class Chord(chord: BridgeChord) : CallbackMessage<BridgeChord>(chord)
        class KeySig(keySig: BridgeKeySig) : CallbackMessage<BridgeKeySig>(keySig)
        class Feature(feature: BridgeFeature) : CallbackMessage<BridgeFeature>(feature)
        class MslsFeature(mslsFeature: BridgeFeature) : CallbackMessage<BridgeFeature>(mslsFeature)
    }

    /**
     * If callbackMessage is CallbackMessage.Beat(b), beat returns b while tatum and the other five
     * getters return null. If callbackMessage is null, all seven return null.
     */
    val tatum: BridgeTatum? get() = (callbackMessage as? CallbackMessage.Tatum)?.value
    val beat: BridgeBeat? get() = (callbackMessage as? CallbackMessage.Beat)?.value
    val barLine: BridgeBarLine? get() = (callbackMessage as? CallbackMessage.BarLine)?.value
    val chord: BridgeChord? get() = (callbackMessage as? CallbackMessage.Chord)?.value
    val keySig: BridgeKeySig? get() = (callbackMessage as? CallbackMessage.KeySig)?.value
    val feature: BridgeFeature? get() = (callbackMessage as? CallbackMessage.Feature)?.value
    val mslsFeature: BridgeFeature? get() = (callbackMessage as? CallbackMessage.MslsFeature)?.value

    companion object: Message.Companion<AnalysisCallbackMessage> {
        /**
         * Decoding goes through decodeWithImpl, which presumably reads fields by number through
         * the descriptor below.
         */
        override fun decodeWith(u: MessageDecoder): AnalysisCallbackMessage = decodeWithImpl(u)

        /**
         * This instance has no case set and no unknown fields, and it is created only when first
         * requested.
         */
        val defaultInstance: AnalysisCallbackMessage by lazy { AnalysisCallbackMessage() }

        override val descriptor: MessageDescriptor<AnalysisCallbackMessage> by lazy {
            // The capacity of 7 matches the seven field descriptors added below.
            val fieldsList = ArrayList<FieldDescriptor<AnalysisCallbackMessage, *>>(7)
            // Each entry gives the snake_case proto name, the field number, the payload's
            // companion as its message type, the getter used to read the value, and a camelCase
            // name.
            fieldsList.add(
                    FieldDescriptor(
                            Companion::descriptor,
                            "tatum",
                            1,
                            FieldDescriptor.Type.Message(BridgeTatum.Companion),
                            AnalysisCallbackMessage::tatum,
                            true,
                            "tatum"
                    )
            )
            fieldsList.add(
                    FieldDescriptor(
                            Companion::descriptor,
                            "beat",
                            2,
                            FieldDescriptor.Type.Message(BridgeBeat.Companion),
                            AnalysisCallbackMessage::beat,
                            true,
                            "beat"
                    )
            )
            fieldsList.add(
                    FieldDescriptor(
                            Companion::descriptor,
                            "bar_line",
                            3,
                            FieldDescriptor.Type.Message(BridgeBarLine.Companion),
                            AnalysisCallbackMessage::barLine,
                            true,
                            "barLine"
                    )
            )
            fieldsList.add(
                    FieldDescriptor(
                            Companion::descriptor,
                            "chord",
                            4,
                            FieldDescriptor.Type.Message(BridgeChord.Companion),
                            AnalysisCallbackMessage::chord,
                            true,
                            "chord"
                    )
            )
            fieldsList.add(
                    FieldDescriptor(
                            Companion::descriptor,
                            "key_sig",
                            5,
                            FieldDescriptor.Type.Message(BridgeKeySig.Companion),
                            AnalysisCallbackMessage::keySig,
                            true,
                            "keySig"
                    )
            )
            // Field 6 reads through feature, so it yields a value only for the Feature case, never
            // for MslsFeature.
            fieldsList.add(
                    FieldDescriptor(
                            Companion::descriptor,
                            "feature",
                            6,
                            FieldDescriptor.Type.Message(BridgeFeature.Companion),
                            AnalysisCallbackMessage::feature,
                            true,
                            "feature"
                    )
            )
            // This entry shares BridgeFeature.Companion with field 6. Only the number 7 and the
            // mslsFeature getter tell the two apart.
            fieldsList.add(
                    FieldDescriptor(
                            Companion::descriptor,
                            "msls_feature",
                            7,
                            FieldDescriptor.Type.Message(BridgeFeature.Companion),
                            AnalysisCallbackMessage::mslsFeature,
                            true,
                            "mslsFeature"
                    )
            )
            // The descriptor combines the message name, the Kotlin class, the companion and the
            // field list, and it is built once on first access.
            MessageDescriptor(
                    "AnalysisCallbackMessage",
                    AnalysisCallbackMessage::class,
                    Companion,
                    fieldsList
            )
        }
    }
}
