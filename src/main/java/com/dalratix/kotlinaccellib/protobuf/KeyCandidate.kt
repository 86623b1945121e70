/*
 * Defines a protobuf message with three int64 fields, root, type and tatum_number, at field
 * numbers 1 to 3, for use with pbandk. The companion's descriptor ties each field number and wire
 * name to the matching property. Decoding, merging and size all read that descriptor, so it must
 * stay in step with the constructor.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class KeyCandidate(
  val root: Long = 0L,
  val type: Long = 0L,
  val tatumNumber: Long = 0L,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override fun plus(other: Message?): KeyCandidate = protoMergeImpl(other)

  /**
   * Caching the size lazily is sound because every property is a val, so the size computed on
   * first use cannot go stale.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override val descriptor: MessageDescriptor<KeyCandidate>
    get() = Companion.descriptor

  companion object : Message.Companion<KeyCandidate> {
    override val descriptor: MessageDescriptor<KeyCandidate> by lazy {
        val list = ArrayList<FieldDescriptor<KeyCandidate, *>>(3)
        // The field keeps a reference to Companion::descriptor rather than its value, so building
        // the list does not re-enter this lazy initializer.
        list.add(FieldDescriptor(Companion::descriptor,
          "root", 1, FieldDescriptor.Type.Primitive.Int64(), KeyCandidate::root, false, "root"))
        list.add(FieldDescriptor(Companion::descriptor,
          "type", 2, FieldDescriptor.Type.Primitive.Int64(), KeyCandidate::type, false, "type"))
        list.add(FieldDescriptor(Companion::descriptor,
          "tatum_number", 3, FieldDescriptor.Type.Primitive.Int64(), KeyCandidate::tatumNumber, false, "tatumNumber"))
        MessageDescriptor("KeyCandidate", KeyCandidate::class, this, list)
    }

    override fun decodeWith(u: MessageDecoder): KeyCandidate = decodeWithImpl(u)

    val defaultInstance: KeyCandidate by lazy { KeyCandidate() }
  }
}
