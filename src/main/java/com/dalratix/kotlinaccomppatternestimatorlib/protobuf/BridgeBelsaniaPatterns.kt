/*
 * Wraps a list of BridgeBelsaniaPattern entries as a protobuf message for pbandk. The companion
 * builds the descriptor and decodes instances. Sizing, merging and decoding are handed to pbandk
 * helpers that are driven by that descriptor, so any field left out of the descriptor is invisible
 * to them.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import app.model.UnknownField

data class BridgeBelsaniaPatterns(
    val belsaniaPatterns: List<BridgeBelsaniaPattern> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Worked out on first read and then cached, so each instance computes its size at most once.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }
    override val descriptor
        get() = Companion.descriptor

    /**
     * Merges by protobuf rules, so the belsaniaPatterns of other are appended to this list.
     */
    override operator fun plus(other: Message?): BridgeBelsaniaPatterns = protoMergeImpl(
        other
    )

    companion object : Message.Companion<BridgeBelsaniaPatterns> {
        // The empty message is built on first use and shared after that.
        val defaultInstance: BridgeBelsaniaPatterns by lazy {
            BridgeBelsaniaPatterns()
        }

        // Field 1 is a repeated BridgeBelsaniaPattern. Its tag number and JSON name must stay
        // unchanged so previously encoded data still decodes.
        override val descriptor: pbandk.MessageDescriptor<BridgeBelsaniaPatterns> by lazy {
            pbandk.MessageDescriptor(
                "BridgeBelsaniaPatterns",
                BridgeBelsaniaPatterns::class,
                this,
                arrayListOf(
                    FieldDescriptor(
                        this::descriptor,
                        "belsaniaPatterns",
                        1,
                        FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Message(BridgeBelsaniaPattern)
                        ),
                        BridgeBelsaniaPatterns::belsaniaPatterns,
                        jsonName = "belsaniaPatterns"
                    )
                )
            )
        }

        // Fields are matched by tag through the descriptor, and unrecognised tags are kept in
        // unknownFields.
        override fun decodeWith(u: MessageDecoder): BridgeBelsaniaPatterns = decodeWithImpl(
            u
        )
    }
}
