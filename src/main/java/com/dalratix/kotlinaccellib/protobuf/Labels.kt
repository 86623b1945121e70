/*
 * Defines a pbandk protobuf message that holds one repeated int64 field, labels, at field number
 * 1. The companion's lazily built descriptor is what decoding, merging and sizing read to find
 * that field and its property.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class Labels(
  val labels: List<Long> = emptyList(),
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override fun plus(other: Message?): Labels = protoMergeImpl(other)

  override val protoSize: Int by lazy { super.protoSize }

  override val descriptor: MessageDescriptor<Labels>
    get() = Companion.descriptor

  companion object : Message.Companion<Labels> {
    override val descriptor: MessageDescriptor<Labels> by lazy {
        val list = ArrayList<FieldDescriptor<Labels, *>>(1)
        // The true flag asks for packed encoding, so the values go out as one length-delimited
        // block instead of one tag per element.
        list.add(FieldDescriptor(Companion::descriptor,
          "labels", 1, FieldDescriptor.Type.Repeated(
            FieldDescriptor.Type.Primitive.Int64(), true), Labels::labels, false, "labels"))
        MessageDescriptor("Labels", Labels::class, this, list)
    }

    override fun decodeWith(u: MessageDecoder): Labels = decodeWithImpl(u)

    val defaultInstance: Labels by lazy { Labels() }
  }
}
