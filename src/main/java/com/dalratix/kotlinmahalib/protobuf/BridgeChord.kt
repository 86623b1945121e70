/*
 * BridgeChord is an immutable protobuf message holding five Int64 values and one Double, each
 * defaulting to zero. The companion's lazily built descriptor ties each Kotlin property to its
 * field number, wire type and JSON name, and pbandk reads that table to size, encode and decode
 * the message. Decoding enters through the companion's decodeWith and merging through plus; both
 * hand the work to helper functions. Every instance returns the one shared companion descriptor.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Fields the descriptor does not list are kept in unknownFields, keyed by their field number.
 */
data class BridgeChord(
    val tatumNumber: Long = 0,
    val chordRoot: Long = 0,
    val chordType: Long = 0,
    val bassRoot: Long = 0,
    val bassType: Long = 0,
    val stat: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Merging is delegated entirely to protoMergeImpl, and other may be null.
     */
    override operator fun plus(other: Message?): BridgeChord = protoMergeImpl(
        other
    )

    /**
     * The instance-level descriptor only forwards to the companion's, so every BridgeChord shares
     * a single descriptor object.
     */
    override val descriptor: MessageDescriptor<BridgeChord> get() = Companion.descriptor

    // Computed once on first access and cached.
    override val protoSize: Int by lazy {
        // Caching the size holds up because every property is a val, so the fields that
        // super.protoSize measures cannot change after construction.
        super.protoSize
    }

    companion object : Message.Companion<BridgeChord> {
        override fun decodeWith(u: MessageDecoder): BridgeChord = decodeWithImpl(
            u
        )

        /**
         * Each field descriptor points back through the property reference
         * this@Companion::descriptor rather than its value, so building the list does not recurse
         * into this lazy initializer.
         */
        override val descriptor: MessageDescriptor<BridgeChord> by lazy {
            MessageDescriptor(
                "BridgeChord",
                BridgeChord::class,
                this,
                ArrayList<FieldDescriptor<BridgeChord, *>>(6).apply {
                    // Numbers 1 to 6 are the wire tags, so renumbering a field would stop existing
                    // encoded data from decoding into the same property.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tatum_number",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            value = BridgeChord::tatumNumber,
                            jsonName = "tatumNumber"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "chord_root",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            value = BridgeChord::chordRoot,
                            jsonName = "chordRoot"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "chord_type",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            value = BridgeChord::chordType,
                            jsonName = "chordType"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "bass_root",
                            number = 4,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            value = BridgeChord::bassRoot,
                            jsonName = "bassRoot"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "bass_type",
                            number = 5,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            value = BridgeChord::bassType,
                            jsonName = "bassType"
                        )
                    )
                    // The one Double field, encoded as a 64-bit fixed value rather than a varint.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "stat",
                            number = 6,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            value = BridgeChord::stat,
                            jsonName = "stat"
                        )
                    )
                }
            )
        }

        /**
         * The default instance has all six fields at zero and no unknown fields.
         */
        val defaultInstance: BridgeChord by lazy {
            BridgeChord()
        }
    }
}
