/*
 * Models a protobuf message that holds a repeated list of BridgeAlternateChord messages and a
 * separate int32 field, for use with pbandk. The companion's lazily built descriptor maps each
 * property to its field number and wire type, and decoding and size calculation go through it.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeAlternateChordList(
    /**
     *1.repeated BridgeAlternateChord chords
     */
    val chords: List<BridgeAlternateChord> = emptyList(),
    /**
     *2.int32 len_chords
     */
    val lenChords: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * All instances share the single companion descriptor, so field metadata is built once per
     * class, not once per message.
     */
    override val descriptor: MessageDescriptor<BridgeAlternateChordList>
        get() = Companion.descriptor

    /**
     * Computed on first access and then reused, which holds only because every constructor
     * property is a read-only val.
     */
    override val protoSize: Int 
            by lazy { super.protoSize }

    override operator fun plus(other: Message?): BridgeAlternateChordList = protoMergeImpl(other)

    companion object : Message.Companion<BridgeAlternateChordList> {
        val defaultInstance by lazy { BridgeAlternateChordList() }

        override fun decodeWith(u: MessageDecoder): BridgeAlternateChordList =
            decodeWithImpl(u)

        override val descriptor: MessageDescriptor<BridgeAlternateChordList> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<BridgeAlternateChordList, *>>(2)
            // Field numbers 1 and 2 set the wire tags, so changing either breaks reading of
            // already encoded data.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "chords",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(BridgeAlternateChord)),
                    value = BridgeAlternateChordList::chords,
                    jsonName = "chords"
                )
            )
            // lenChords is encoded as its own field; nothing here derives it from chords.size.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "len_chords",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    value = BridgeAlternateChordList::lenChords,
                    jsonName = "lenChords"
                )
            )
            MessageDescriptor(
                "BridgeAlternateChordList",
                BridgeAlternateChordList::class,
                this,
                fieldsList
            )
        }
    }
}
