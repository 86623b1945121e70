/*
 * A pbandk protobuf message with one string field, number 1, that also keeps unknown fields. The
 * companion builds the descriptor lazily. Merging, size and decoding all go through pbandk's
 * generic implementations, driven by that descriptor.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class Version(val version: String = "", override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override fun plus(other: Message?): Version = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Version>
        get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached. This holds because every property is a
     * val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<Version> {
        val defaultInstance: Version by lazy { Version() }
        override val descriptor: MessageDescriptor<Version> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Version, *>>(1)
            fieldsList.add(
                FieldDescriptor(Version.Companion::descriptor, "version", 1, FieldDescriptor.Type.Primitive.String(), Version::version, jsonName = "version")
            )
            MessageDescriptor("Version", Version::class, Version.Companion, fieldsList)
        }
        override fun decodeWith(u: MessageDecoder): Version = decodeWithImpl(u)
    }
}
