/*
 * Defines BridgeResult as a pbandk protobuf message holding an error code, repeated chord and key
 * candidate lists, a predominant key and a version string. The companion's lazily built descriptor
 * maps each property to its protobuf field number, name and wire type. Decoding and merging are
 * handed to decodeWithImpl and protoMergeImpl, which work from that descriptor.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * The defaults (0, empty lists, empty string) are the protobuf default values, so BridgeResult()
 * equals a message in which every field is absent; unknownFields holds fields whose numbers are
 * not among 1 to 5.
 */
data class BridgeResult(
    val errorCode: Long = 0L,
    val chordCandidateLists: List<ChordCandidateList> = emptyList(),
    val keyCandidates: List<KeyCandidate> = emptyList(),
    val predominantKey: Long = 0L,
    val versionString: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): BridgeResult = protoMergeImpl(other)

    /**
     * Every instance returns the companion's single descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<BridgeResult> get() = Companion.descriptor

    /**
     * The class is immutable, so the encoded size is computed on first access and reused.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<BridgeResult> {
        override fun decodeWith(u: MessageDecoder): BridgeResult = decodeWithImpl(u)

        /**
         * Each FieldDescriptor gets this::descriptor as a property reference, not its value, so
         * fields can point back to this descriptor while it is still being built.
         */
        override val descriptor: MessageDescriptor<BridgeResult> by lazy {
            MessageDescriptor(
                "BridgeResult",
                BridgeResult::class,
                this,
                listOf(
                    FieldDescriptor(
                        this::descriptor, "error_code", 1,
                        FieldDescriptor.Type.Primitive.Int64(),
                        BridgeResult::errorCode,
                        false, "errorCode",
                    ),
                    FieldDescriptor(
                        this::descriptor, "chord_candidate_lists", 2,
                        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ChordCandidateList)),
                        BridgeResult::chordCandidateLists,
                        false, "chordCandidateLists",
                    ),
                    FieldDescriptor(
                        this::descriptor, "key_candidates", 3,
                        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(KeyCandidate)),
                        BridgeResult::keyCandidates,
                        false, "keyCandidates",
                    ),
                    FieldDescriptor(
                        this::descriptor, "predominant_key", 4,
                        FieldDescriptor.Type.Primitive.Int64(),
                        BridgeResult::predominantKey,
                        false, "predominantKey",
                    ),
                    FieldDescriptor(
                        this::descriptor, "version_string", 5,
                        FieldDescriptor.Type.Primitive.String(),
                        BridgeResult::versionString,
                        false, "versionString",
                    ),
                ),
            )
        }

        /**
         * Created on first use; as a data class it compares equal to any BridgeResult() built
         * elsewhere.
         */
        val defaultInstance: BridgeResult by lazy { BridgeResult() }
    }
}
