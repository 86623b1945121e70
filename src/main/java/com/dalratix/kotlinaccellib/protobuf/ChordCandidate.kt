/*
 * Defines an immutable protobuf message for one chord candidate: four int64 fields and one float,
 * built on the pbandk runtime. The companion builds a descriptor lazily, mapping each Kotlin
 * property to its field number, proto name and JSON name. Decoding and merging are handed to
 * decodeWithImpl and protoMergeImpl. Every instance returns the companion's single descriptor.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Every field defaults to zero, so a message with no fields set equals defaultInstance;
 * unknownFields holds fields whose numbers are not 1 to 5.
 */
data class ChordCandidate(
    val root: Long = 0,
    val type: Long = 0,
    val onBass: Long = 0,
    val tatumNumber: Long = 0,
    val probability: Float = 0.0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    companion object : Message.Companion<ChordCandidate> {
        /**
         * Built on first access and then shared, so callers needing an all-zero message reuse one
         * object.
         */
        val defaultInstance: ChordCandidate by lazy { ChordCandidate() }

        override fun decodeWith(u: MessageDecoder): ChordCandidate = ChordCandidate.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<ChordCandidate> by lazy {
            // The capacity of 5 matches the five fields added below. Field numbers 1 to 5 identify
            // fields on the wire, while jsonName gives the camelCase key used in JSON.
            val fieldsList = ArrayList<FieldDescriptor<ChordCandidate, *>>(5)
            fieldsList.apply {
                // Each field gets a reference to descriptor rather than its value, because the
                // descriptor is still being built inside this lazy block.
                add(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "root",
                        1,
                        FieldDescriptor.Type.Primitive.Int64(),
                        ChordCandidate::root,
                        jsonName = "root"
                    )
                )
                add(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "type",
                        2,
                        FieldDescriptor.Type.Primitive.Int64(),
                        ChordCandidate::type,
                        jsonName = "type"
                    )
                )
                add(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "on_bass",
                        3,
                        FieldDescriptor.Type.Primitive.Int64(),
                        ChordCandidate::onBass,
                        jsonName = "onBass"
                    )
                )
                add(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "tatum_number",
                        4,
                        FieldDescriptor.Type.Primitive.Int64(),
                        ChordCandidate::tatumNumber,
                        jsonName = "tatumNumber"
                    )
                )
                add(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "probability",
                        5,
                        FieldDescriptor.Type.Primitive.Float(),
                        ChordCandidate::probability,
                        jsonName = "probability"
                    )
                )
            }
            MessageDescriptor(
                fullName = "ChordCandidate",
                messageClass = ChordCandidate::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    override val descriptor: MessageDescriptor<ChordCandidate>
        get() = Companion.descriptor

    /**
     * Computed on the first read and then cached; every property is a val, so the encoded size
     * cannot change afterward.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Returns a new message built from this one and other; the receiver itself is never changed.
     */
    override operator fun plus(other: Message?): ChordCandidate =
        protoMergeImpl(other)

}
