/*
 * Defines an immutable protobuf message with three 64-bit integer fields, root, type and bass,
 * numbered 1 to 3, for the pbandk runtime. The companion's descriptor tells the runtime each
 * field's number, type and getter, while decoding and merging are handed to shared helpers.
 */
package com.dalratix.kotlinchordsimplifierlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class SimpleCL(
    val root: Long = 0,
    val type: Long = 0,
    val bass: Long = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?): SimpleCL = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<SimpleCL> get() = SimpleCL.Companion.descriptor

    /**
     * Computed once per instance and cached, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SimpleCL> {
        val defaultInstance: SimpleCL by lazy { SimpleCL() }

        /**
         * Lazy because its field descriptors point back to Companion::descriptor.
         */
        override val descriptor: MessageDescriptor<SimpleCL> by lazy {
            MessageDescriptor(
                "SimpleCL",
                SimpleCL::class,
                this,
                listOf(FieldDescriptor(Companion::descriptor, "root", 1, FieldDescriptor.Type.Primitive.Int64(), SimpleCL::root, false, "root"), FieldDescriptor(Companion::descriptor, "type", 2, FieldDescriptor.Type.Primitive.Int64(), SimpleCL::type, false, "type"), FieldDescriptor(Companion::descriptor, "bass", 3, FieldDescriptor.Type.Primitive.Int64(), SimpleCL::bass, false, "bass")),
            )
        }

        override fun decodeWith(u: MessageDecoder): SimpleCL = decodeWithImpl(u)
    }
}
