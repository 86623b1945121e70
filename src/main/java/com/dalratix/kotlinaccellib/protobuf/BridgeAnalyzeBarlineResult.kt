/*
 * Defines a protobuf message for the pbandk runtime that carries an error code, a list of Barline
 * messages and a version string, and keeps any undeclared fields in unknownFields. The companion
 * builds the descriptor pbandk uses to map each property to its wire field number and type.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeAnalyzeBarlineResult(
    val errorCode: Long = 0L,
    val barlines: List<Barline> = emptyList(),
    val versionString: String = "",
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override val descriptor: MessageDescriptor<BridgeAnalyzeBarlineResult> get() = Companion.descriptor

    /**
     * Computed once on first access and cached for later reads.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override operator fun plus(other: Message?): BridgeAnalyzeBarlineResult = protoMergeImpl(other)

    companion object : Message.Companion<BridgeAnalyzeBarlineResult> {
        // Built once on first use, with every field at its default: 0, an empty list and an empty
        // string.
        val defaultInstance: BridgeAnalyzeBarlineResult by lazy { BridgeAnalyzeBarlineResult() }

        // Lazy, so each FieldDescriptor can refer back through the property reference
        // this@Companion::descriptor rather than reading a descriptor still under construction.
        override val descriptor: MessageDescriptor<BridgeAnalyzeBarlineResult> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<BridgeAnalyzeBarlineResult, *>>(3)
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "error_code", 1, FieldDescriptor.Type.Primitive.Int64(), BridgeAnalyzeBarlineResult::errorCode, false, "errorCode"))
            // Field 2 is repeated, and each element is a nested Barline message handled through
            // Barline.Companion.
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "barlines", 2, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Barline.Companion)), BridgeAnalyzeBarlineResult::barlines, false, "barlines"))
            fieldsList.add(FieldDescriptor(this@Companion::descriptor, "version_string", 3, FieldDescriptor.Type.Primitive.String(), BridgeAnalyzeBarlineResult::versionString, false, "versionString"))
            MessageDescriptor(
                "BridgeAnalyzeBarlineResult",
                BridgeAnalyzeBarlineResult::class,
                this,
                fieldsList
            )
        }

        override fun decodeWith(u: MessageDecoder): BridgeAnalyzeBarlineResult = decodeWithImpl(u)
    }
}
