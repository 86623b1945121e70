/*
 * Immutable pbandk protobuf message carrying an analysis's progress, status, a cancel flag and an
 * optional completed pattern result. Decoding, merging and size all go through the companion's
 * descriptor, which maps each property to its wire tag.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeAnalysisInfo(
    val progress: Float = 0.0f,
    val status: BridgeError = BridgeError.fromValue(0),
    val canceled: Boolean = false,
    val completed: BridgeBelsaniaPatterns? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Computed on first access and then cached, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override operator fun plus(other: Message?): BridgeAnalysisInfo = protoMergeImpl(other)

    /**
     * Every instance returns the companion's single lazily built descriptor.
     */
    override val descriptor: MessageDescriptor<BridgeAnalysisInfo> get() = BridgeAnalysisInfo.descriptor

    companion object : Message.Companion<BridgeAnalysisInfo> {
        override fun decodeWith(u: MessageDecoder): BridgeAnalysisInfo = decodeWithImpl(u)

        /**
         * All fields at their defaults, with completed null.
         */
        val defaultInstance: BridgeAnalysisInfo by lazy { BridgeAnalysisInfo() }

        override val descriptor: MessageDescriptor<BridgeAnalysisInfo> by lazy {
            // Companion::descriptor is passed as a reference rather than read, because this lazy
            // value is still being built while the field list is created; tags 1 to 4 fix the wire
            // numbers.
            MessageDescriptor(
                "BridgeAnalysisInfo",
                BridgeAnalysisInfo::class,
                Companion,
                listOf(
                    FieldDescriptor(Companion::descriptor, "progress", 1, FieldDescriptor.Type.Primitive.Float(), BridgeAnalysisInfo::progress, false, BridgeAnalysisInfo::progress.name),
                    FieldDescriptor(Companion::descriptor, "status", 2, FieldDescriptor.Type.Enum(BridgeError.Companion), BridgeAnalysisInfo::status, false, BridgeAnalysisInfo::status.name),
                    FieldDescriptor(Companion::descriptor, "canceled", 3, FieldDescriptor.Type.Primitive.Bool(), BridgeAnalysisInfo::canceled, false, BridgeAnalysisInfo::canceled.name),
                    FieldDescriptor(Companion::descriptor, "completed", 4, FieldDescriptor.Type.Message(BridgeBelsaniaPatterns.Companion), BridgeAnalysisInfo::completed, false, BridgeAnalysisInfo::completed.name)
                )
            )
        }
    }
}
