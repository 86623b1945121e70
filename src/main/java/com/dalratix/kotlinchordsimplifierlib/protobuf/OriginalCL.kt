/*
 * Defines an immutable pbandk protobuf message with five int64 fields plus a map of unrecognized
 * wire fields. The companion's lazily built descriptor ties each Kotlin property to its field
 * number and name. Merging with plus and decoding both delegate to helper functions, while size
 * comes from the Message default.
 */
package com.dalratix.kotlinchordsimplifierlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class OriginalCL(
    val root: Long = 0L,
    val type: Long = 0L,
    val bass: Long = 0L,
    val keySignatureRoot: Long = 0L,
    val keySignatureType: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Computed once per instance on first access, which holds because every property is a val.
     */
    override val protoSize: Int by lazy {
      super.protoSize
    }

    override operator fun plus(other: Message?): OriginalCL = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<OriginalCL> get() = Companion.descriptor

    companion object : Message.Companion<OriginalCL> {
        /**
         * Every numeric field is zero and the unknown-field map is empty.
         */
        val defaultInstance: OriginalCL by lazy { OriginalCL() }

        override val descriptor: MessageDescriptor<OriginalCL> by lazy {
          // The capacity of 5 matches the five add calls. Tags 1 to 5 are the wire numbers, the
          // second argument is the snake_case proto name, and the last repeats the camelCase
          // property name.
          val fields = ArrayList<FieldDescriptor<OriginalCL, *>>(5)
          fields.apply {
            add(FieldDescriptor(this@Companion::descriptor, "root", 1, FieldDescriptor.Type.Primitive.Int64(), OriginalCL::root, false, "root"))
            add(FieldDescriptor(this@Companion::descriptor, "type", 2, FieldDescriptor.Type.Primitive.Int64(), OriginalCL::type, false, "type"))
            add(FieldDescriptor(this@Companion::descriptor, "bass", 3, FieldDescriptor.Type.Primitive.Int64(), OriginalCL::bass, false, "bass"))
            add(FieldDescriptor(this@Companion::descriptor, "key_signature_root", 4, FieldDescriptor.Type.Primitive.Int64(), OriginalCL::keySignatureRoot, false, "keySignatureRoot"))
            add(FieldDescriptor(this@Companion::descriptor, "key_signature_type", 5, FieldDescriptor.Type.Primitive.Int64(), OriginalCL::keySignatureType, false, "keySignatureType"))
          }
          MessageDescriptor(
            "OriginalCL",
            OriginalCL::class,
            this,
            fields
          )
        }

        override fun decodeWith(u: MessageDecoder): OriginalCL = decodeWithImpl(u)
    }
}
