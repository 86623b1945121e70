/*
 * Defines a protobuf message for one barline, with its bar number, meter numerator, meter
 * denominator and tatum number as 64-bit integers, on the pbandk runtime. The companion object
 * lazily builds a descriptor that maps each property to its field number and wire type. The
 * instance members pass merging and decoding to pbandk helpers, and those helpers are driven by
 * that descriptor.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeBarline(
  val barNumber: Long = 0L,
  val meterNumerator: Long = 0L,
  val meterDenominator: Long = 0L,
  val tatumNumber: Long = 0L,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * Merging is handed to protoMergeImpl; the data class itself has only vals and never changes.
   */
  override operator fun plus(other: Message?): BridgeBarline = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<BridgeBarline>
    get() = Companion.descriptor

  /**
   * Computed by the inherited implementation on first access and then cached, which works because
   * every property is a val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<BridgeBarline> {
    /**
     * Shared all-default instance, with every number 0 and no unknown fields, created on first
     * use.
     */
    val defaultInstance: BridgeBarline by lazy { BridgeBarline() }

    override fun decodeWith(u: MessageDecoder): BridgeBarline = BridgeBarline.decodeWithImpl(u)

    /**
     * Each FieldDescriptor refers back through the property reference
     * messageCompanion::descriptor, so building the fields never reads the descriptor while this
     * lazy block is still running.
     */
    override val descriptor: MessageDescriptor<BridgeBarline> by lazy {
      val messageCompanion = this

      val fieldsList = ArrayList<FieldDescriptor<BridgeBarline, *>>(4)

      // Field numbers 1 to 4 are the wire tags, so renumbering any of them would break reading
      // data that was already encoded.
      fieldsList.add(FieldDescriptor(
        messageDescriptor = messageCompanion::descriptor,
        name = "barNumber",
        number = 1,
        type = FieldDescriptor.Type.Primitive.Int64(),
        jsonName = "barNumber",
        value = BridgeBarline::barNumber
      ))

      fieldsList.add(FieldDescriptor(
        messageDescriptor = messageCompanion::descriptor,
        name = "meterNumerator",
        number = 2,
        type = FieldDescriptor.Type.Primitive.Int64(),
        jsonName = "meterNumerator",
        value = BridgeBarline::meterNumerator
      ))

      fieldsList.add(FieldDescriptor(
        messageDescriptor = messageCompanion::descriptor,
        name = "meterDenominator",
        number = 3,
        type = FieldDescriptor.Type.Primitive.Int64(),
        jsonName = "meterDenominator",
        value = BridgeBarline::meterDenominator
      ))

      fieldsList.add(FieldDescriptor(
        messageDescriptor = messageCompanion::descriptor,
        name = "tatumNumber",
        number = 4,
        type = FieldDescriptor.Type.Primitive.Int64(),
        jsonName = "tatumNumber",
        value = BridgeBarline::tatumNumber
      ))

      MessageDescriptor(
        fullName = "BridgeBarline",
        messageClass = BridgeBarline::class,
        messageCompanion = messageCompanion,
        fields = fieldsList)
    }
  }
}
