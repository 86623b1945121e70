/*
 * Describes a protobuf message of three 64-bit integers and one double for the pbandk runtime. A
 * lazily built descriptor lists each field's name, tag, wire type and property getter, and
 * encoding and sizing read it, while decoding and plus go through decodeWithImpl and
 * protoMergeImpl.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Zero defaults match protobuf's values for fields absent from the bytes, and tags outside the
 * descriptor land in unknownFields.
 */
data class BridgeKeySig (
  val tatumNumber: Long = 0L,
  val keyRoot: Long = 0L,
  val keyMode: Long = 0L,
  val stat: Double = 0.0,
  override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {

  override val descriptor: MessageDescriptor<BridgeKeySig>
    get() = BridgeKeySig.descriptor

  /**
   * Computed once per instance, since every property is read-only.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override fun plus(other: Message?): BridgeKeySig = protoMergeImpl(other)

  companion object : Message.Companion<BridgeKeySig> {

    val defaultInstance: BridgeKeySig by lazy { BridgeKeySig() }

    override val descriptor: MessageDescriptor<BridgeKeySig> by lazy {
      val messageClass = BridgeKeySig::class
      val companion = BridgeKeySig
      // Capacity 4 matches the four fields added below.
      val fieldsList = ArrayList<FieldDescriptor<BridgeKeySig, *>>(4)
      // Tags 1 to 4 identify fields on the wire, so renumbering breaks reading existing encoded
      // data.
      fieldsList.add(
        FieldDescriptor(
          companion::descriptor,
          "tatum_number",
          1,
          FieldDescriptor.Type.Primitive.Int64(),
          BridgeKeySig::tatumNumber,
          jsonName = "tatumNumber"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          companion::descriptor,
          "key_root",
          2,
          FieldDescriptor.Type.Primitive.Int64(),
          BridgeKeySig::keyRoot,
          jsonName = "keyRoot"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          companion::descriptor,
          "key_mode",
          3,
          FieldDescriptor.Type.Primitive.Int64(),
          BridgeKeySig::keyMode,
          jsonName = "keyMode"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          companion::descriptor,
          "stat",
          4,
          FieldDescriptor.Type.Primitive.Double(),
          BridgeKeySig::stat,
          jsonName = "stat"
        )
      )
      MessageDescriptor(
        "BridgeKeySig",
        messageClass,
        companion,
        fieldsList
      )
    }

    override fun decodeWith(u: MessageDecoder): BridgeKeySig = decodeWithImpl(u)
  }
}
