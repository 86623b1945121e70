/*
 * Defines a protobuf message for pbandk that holds four int32 values and one float, with a
 * companion descriptor mapping field numbers 1 to 5 onto the data class properties and their JSON
 * names. Decoding enters through the companion's decodeWith and merging through plus, and both
 * hand off to helper functions. The descriptor is built lazily once and shared by every instance.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Every property defaults to zero or empty, so a no-argument instance equals defaultInstance;
 * unknownFields carries any wire fields whose numbers the descriptor does not list.
 */
data class BridgeAlternateChord(
    val chordRoot: Int = 0,
    val chordType: Int = 0,
    val bassRoot: Int = 0,
    val bassType: Int = 0,
    val probability: Float = 0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Returns the companion's shared descriptor instead of building one per instance.
     */
    override val descriptor: MessageDescriptor<BridgeAlternateChord>
        get() = BridgeAlternateChord.descriptor
    /**
     * Computed on first use and then reused, which holds because every property is a val and
     * cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun plus(other: Message?): BridgeAlternateChord {
        return protoMergeImpl(other)
    }

    companion object : Message.Companion<BridgeAlternateChord> {
        override fun decodeWith(u: MessageDecoder): BridgeAlternateChord {
            return decodeWithImpl(u)
        }

        /**
         * One zero-valued instance, created lazily on first access.
         */
        val defaultInstance by lazy { BridgeAlternateChord() }


        /**
         * Built lazily because each FieldDescriptor points back at this::descriptor; the list
         * capacity of 5 matches the five fields added below. The numbers 1 to 5 are the wire tags,
         * so changing one stops already-encoded data from decoding into the same property.
         */
        override val descriptor: MessageDescriptor<BridgeAlternateChord> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<BridgeAlternateChord, *>>(5)
            fieldsList.add(
                FieldDescriptor(messageDescriptor = this::descriptor,
                    name = "chord_root",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    value = BridgeAlternateChord::chordRoot,
                    jsonName = "chordRoot"))
            fieldsList.add(
                FieldDescriptor(messageDescriptor = this::descriptor,
                    name = "chord_type",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    value = BridgeAlternateChord::chordType,
                    jsonName = "chordType"))
            fieldsList.add(
                FieldDescriptor(messageDescriptor = this::descriptor,
                    name = "bass_root",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    value = BridgeAlternateChord::bassRoot,
                    jsonName = "bassRoot"))
            fieldsList.add(
                FieldDescriptor(messageDescriptor = this::descriptor,
                    name = "bass_type",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    value = BridgeAlternateChord::bassType,
                    jsonName = "bassType"))
            // The only non-integer field, typed as a 32-bit float to match the Kotlin Float
            // property.
            fieldsList.add(
                FieldDescriptor(messageDescriptor = this::descriptor,
                    name = "probability",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    value = BridgeAlternateChord::probability,
                    jsonName = "probability"))
            // The fullName carries no package prefix.
            MessageDescriptor(
                fullName = "BridgeAlternateChord",
                messageClass = BridgeAlternateChord::class,
                messageCompanion = this,
                fields = fieldsList)
        }
    }
}
