/*
 * Wraps a list of BridgeSection messages as its own protobuf message, so a whole set of sections
 * can be encoded, decoded or merged as one unit through pbandk. Its descriptor declares the list
 * as repeated field 1 with BridgeSection.Companion as the element type, so each element is handled
 * with BridgeSection's own descriptor.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeSections(
    val sections: List<BridgeSection> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Cached after the first read, which is valid because the list reference and the unknown
     * fields never change.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<BridgeSections>
        get() = BridgeSections.descriptor

    /**
     * Merging delegates to protoMergeImpl and returns a new BridgeSections.
     */
    override fun plus(other: Message?): BridgeSections = this.protoMergeImpl(other)

    companion object : Message.Companion<BridgeSections> {
        override fun decodeWith(u: MessageDecoder): BridgeSections = decodeWithImpl(u)

        // The default holds an empty list of sections.
        val defaultInstance: BridgeSections by lazy { BridgeSections() }

        override val descriptor: MessageDescriptor<BridgeSections> by lazy {
            MessageDescriptor(
                fullName = "BridgeSections", messageClass = BridgeSections::class, messageCompanion = this@Companion,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, name = "sections", number = 1,
                        type = FieldDescriptor.Type.Repeated<BridgeSection>(
                            FieldDescriptor.Type.Message(
                                BridgeSection.Companion
                            )
                        ),
                        jsonName = "sections",
                        value = BridgeSections::sections
                    )
                )
            )
        }
    }
}
