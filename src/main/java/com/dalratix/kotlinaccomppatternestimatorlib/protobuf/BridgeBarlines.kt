/*
 * Defines a protobuf message that holds an ordered list of BridgeBarline messages as a single
 * repeated field with tag 1. Its descriptor uses BridgeBarline's companion to encode and decode
 * each element, so it relies on that type's descriptor.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeBarlines(
  val barlines: List<BridgeBarline> = emptyList(),
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * Hands merging to protoMergeImpl; in protobuf merging, repeated fields such as barlines are
   * appended rather than replaced.
   */
  override operator fun plus(other: Message?): BridgeBarlines = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<BridgeBarlines>
    get() = Companion.descriptor

  /**
   * Cached after the first computation, so it relies on the list and unknown fields never
   * changing.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<BridgeBarlines> {
    val defaultInstance: BridgeBarlines by lazy { BridgeBarlines() }

    override fun decodeWith(u: MessageDecoder): BridgeBarlines = BridgeBarlines.decodeWithImpl(u)

    override val descriptor: MessageDescriptor<BridgeBarlines> by lazy {
      val messageCompanion = this

      val fieldsList = ArrayList<FieldDescriptor<BridgeBarlines, *>>(1)

      // The field is declared Repeated with a Message value type, so each barline is written as
      // its own entry under tag 1 and read back through BridgeBarline.Companion.
      fieldsList.add(FieldDescriptor(
        messageDescriptor = messageCompanion::descriptor,
        name = "barlines",
        number = 1,
        type = FieldDescriptor.Type.Repeated<BridgeBarline>(valueType = FieldDescriptor.Type.Message(messageCompanion = BridgeBarline.Companion)),
        jsonName = "barlines",
        value = BridgeBarlines::barlines
      ))

      MessageDescriptor(
        fullName = "BridgeBarlines",
        messageClass = BridgeBarlines::class,
        messageCompanion = messageCompanion,
        fields = fieldsList)
    }
  }
}
