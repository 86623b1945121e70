/*
 * Defines a protobuf message with two 64-bit ids and a float score, plus a lazily built pbandk
 * descriptor that maps field numbers 1 to 3 onto those properties. Encoding, decoding and merging
 * all run through pbandk's generic machinery using that descriptor, and fields it does not
 * recognise are kept in unknownFields.
 */
package com.dalratix.kotlinstylerecommenderlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class StyleSim(
  val id: Long = 0L,
  val gid: Long = 0L,
  val score: Float = 0.0f,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override val descriptor: MessageDescriptor<StyleSim>
    get() = StyleSim.descriptor

  /**
   * Computed once on first access and then reused, which holds because every property is a val.
   */
  override val protoSize: Int by lazy { super.protoSize }
  override operator fun plus(other: Message?): StyleSim = this.protoMergeImpl(other)

  companion object : Message.Companion<StyleSim> {
    // Built lazily because each field descriptor points back to this descriptor through a property
    // reference, which is only read later.
    override val descriptor: MessageDescriptor<StyleSim> by lazy {
      MessageDescriptor(
          fullName = "StyleSim",
          messageClass = StyleSim::class,
          messageCompanion = this,
          fields = ArrayList<FieldDescriptor<StyleSim, *>>(3).apply {
          add(FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "id",
              number = 1,
              type = FieldDescriptor.Type.Primitive.Int64(),
              value = StyleSim::id,
              jsonName = "id"
          ))
          add(FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "gid",
              number = 2,
              type = FieldDescriptor.Type.Primitive.Int64(),
              value = StyleSim::gid,
              jsonName = "gid"
          ))
          add(FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "score",
              number = 3,
              type = FieldDescriptor.Type.Primitive.Float(),
              value = StyleSim::score,
              jsonName = "score"
          ))
      }
      )}

    override fun decodeWith(u: MessageDecoder): StyleSim = this.decodeWithImpl(u)

    // Created once, with 0, 0, 0.0f and no unknown fields.
    val defaultInstance: StyleSim by lazy { StyleSim() }

  }
}
