/*
 * Defines a protobuf message that carries a 64-bit section count and a repeated list of
 * SectionLabel messages. pbandk encodes, decodes and merges it using the field table built in the
 * companion's lazily created descriptor. Decoding and merging are delegated to decodeWithImpl and
 * protoMergeImpl.
 */
package com.dalratix.kotlinsectionestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

public data class BridgeResult(
  public val sectionCount: Long = 0L,
  public val sectionLabels: List<SectionLabel> = emptyList(),
  public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  public override operator fun plus(other: Message?): BridgeResult = protoMergeImpl(other)

  /**
   * The size from the Message default is computed once and cached, which holds because every
   * property is a val.
   */
  public override val protoSize: Int by lazy { super.protoSize }

  public override val descriptor: MessageDescriptor<BridgeResult>
    get() = Companion.descriptor

  public companion object : Message.Companion<BridgeResult> {
    /**
     * The all-default message, with a count of 0 and no labels.
     */
    public val defaultInstance: BridgeResult by lazy { BridgeResult() }

    public override val descriptor: MessageDescriptor<BridgeResult> by lazy {
      // The capacity of 2 matches the two fields added below.
      val fieldsList = ArrayList<FieldDescriptor<BridgeResult, *>>(2)
      // Numbers 1 and 2 are the wire tags, so changing them breaks reading of already encoded
      // data. The jsonName values are the camelCase keys used in JSON form.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "section_count",
          number = 1,
          type = FieldDescriptor.Type.Primitive.Int64(),
          jsonName = "sectionCount",
          value = BridgeResult::sectionCount,
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "section_labels",
          number = 2,
          type = FieldDescriptor.Type.Repeated<SectionLabel>(FieldDescriptor.Type.Message(SectionLabel)),
          jsonName = "sectionLabels",
          value = BridgeResult::sectionLabels,
        )
      )
      MessageDescriptor(
        fullName = "BridgeResult",
        messageClass = BridgeResult::class,
        messageCompanion = Companion,
        fields = fieldsList,
      )
    }

    public override fun decodeWith(u: MessageDecoder): BridgeResult = decodeWithImpl(u)
  }
}
