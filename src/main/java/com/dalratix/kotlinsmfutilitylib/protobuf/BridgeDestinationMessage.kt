/*
 * Defines a pbandk protobuf message carrying a byte payload and an int32 error code, with
 * unmatched fields kept in unknownFields. Decoding and merging are handed to decodeWithImpl and
 * protoMergeImpl. The companion's lazily built descriptor lists both fields by number, name and
 * JSON name.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeDestinationMessage(
    val destinationData: ByteArr = ByteArr.empty,
    val errorCode: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
  /**
   * Computed once on first access; all properties are read-only vals, so the cached size stays
   * consistent.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override val descriptor: MessageDescriptor<BridgeDestinationMessage>
    get() = Companion.descriptor

  override fun plus(other: Message?): BridgeDestinationMessage = protoMergeImpl(other)

  companion object : Message.Companion<BridgeDestinationMessage> {
    override fun decodeWith(u: MessageDecoder): BridgeDestinationMessage = decodeWithImpl(u)

    // Shared instance holding empty bytes and error code 0, the proto3 defaults.
    val defaultInstance: BridgeDestinationMessage by lazy {       BridgeDestinationMessage() }

    // Each FieldDescriptor refers back through this::descriptor, so the list is built inside the
    // lazy block. Field numbers 1 and 2 must match the peer's wire format.
    override val descriptor: MessageDescriptor<BridgeDestinationMessage> by lazy {
      val fieldsList = ArrayList<FieldDescriptor<BridgeDestinationMessage, *>>(2)
      fieldsList.add(
          FieldDescriptor(
            messageDescriptor = this::descriptor,
            name = "destination_data",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Bytes(),
            value = BridgeDestinationMessage::destinationData,
            jsonName = "destinationData",
          ))
      fieldsList.add(
          FieldDescriptor(
            messageDescriptor = this::descriptor,
            name = "error_code",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Int32(),
            value = BridgeDestinationMessage::errorCode,
            jsonName = "errorCode",
          ))
      MessageDescriptor(
        fullName = "BridgeDestinationMessage",
        messageClass = BridgeDestinationMessage::class,
        messageCompanion = this,
        fields = fieldsList,
      )
    }
  }
}
