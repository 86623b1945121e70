/*
 * Defines a protobuf message with a float start, a float end and an int64 index, wired into pbandk
 * so it can be sized, merged and decoded. The companion's lazily built descriptor lists each field
 * with its tag number, wire type, JSON name and property getter. The instance descriptor returns
 * that same object, so all generic pbandk handling of this message goes through that one table.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeSection(
    val start: Float = 0f,
    val end: Float = 0f,
    val index: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * The size is computed once per instance and then cached, which holds only because every
     * property is a val and the data class cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<BridgeSection>
        get() = BridgeSection.descriptor

    /**
     * Merging delegates to protoMergeImpl and yields a new BridgeSection rather than changing this
     * one.
     */
    override fun plus(other: Message?): BridgeSection = this.protoMergeImpl(other)

    companion object : Message.Companion<BridgeSection> {
        override fun decodeWith(u: MessageDecoder): BridgeSection = decodeWithImpl(u)

        // Start and end are 0, index is 0 and there are no unknown fields.
        val defaultInstance: BridgeSection by lazy { BridgeSection() }

        // Each field refers back through the property reference this@Companion::descriptor, not
        // its value, so the fields can be built while this lazy value is still initializing. Tags
        // 1 to 3 are the wire identity of the fields: renumbering them breaks reading data that
        // was already encoded.
        override val descriptor: MessageDescriptor<BridgeSection> by lazy {
            MessageDescriptor(
                fullName = "BridgeSection", messageClass = BridgeSection::class, messageCompanion = this@Companion,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, name = "start", number = 1,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "start",
                        value = BridgeSection::start
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, name = "end", number = 2,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "end",
                        value = BridgeSection::end
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor, name = "index", number = 3,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "index",
                        value = BridgeSection::index
                    )
                )
            )
        }
    }
}
