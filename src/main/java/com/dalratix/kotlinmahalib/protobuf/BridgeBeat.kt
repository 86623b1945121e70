/*
 * Defines a protobuf message with two 64-bit integer fields and one double field, built on the
 * pbandk runtime. Decoding goes to decodeWithImpl and merging goes to protoMergeImpl. Both
 * instances and the companion read one lazily built descriptor.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class BridgeBeat(
  public val tatumNumber: Long = 0, // tag=1
  public val beatNumber: Long = 0, // tag=2
  public val stat: Double = 0.0, // tag=3
  override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
  @Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION"
  )
  /**
   * Every instance returns the companion's descriptor, so all instances share a single field
   * table.
   */
  override val descriptor: MessageDescriptor<BridgeBeat>
    get() = Companion.descriptor

  /**
   * The size is computed on first read and then cached.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override operator fun plus(other: Message?): BridgeBeat = protoMergeImpl(other)

  public companion object Companion : Message.Companion<BridgeBeat> {
    override fun decodeWith(u: MessageDecoder): BridgeBeat = decodeWithImpl(u)

    public val defaultInstance: BridgeBeat by lazy { BridgeBeat() }

    @Suppress("UNCHECKED_CAST")
    override val descriptor: MessageDescriptor<BridgeBeat> by lazy {
        // Capacity 3 matches the three fields added below.
        val fieldsList = ArrayList<FieldDescriptor<BridgeBeat, *>>(3)
        fieldsList.add(
            FieldDescriptor(
                this::descriptor,
                "tatum_number",
                1,
                FieldDescriptor.Type.Primitive.Int64(),
                BridgeBeat::tatumNumber,
                jsonName = "tatumNumber",
            )
        )
        fieldsList.add(
            FieldDescriptor(
                this::descriptor,
                "beat_number",
                2,
                FieldDescriptor.Type.Primitive.Int64(),
                BridgeBeat::beatNumber,
                jsonName = "beatNumber",
            )
        )
        // The proto name and jsonName are the same here, so no camelCase conversion applies.
        fieldsList.add(
            FieldDescriptor(
                this::descriptor,
                "stat",
                3,
                FieldDescriptor.Type.Primitive.Double(),
                BridgeBeat::stat,
                jsonName = "stat",
            )
        )
        MessageDescriptor(
            "BridgeBeat",
            BridgeBeat::class,
            this,
            fieldsList
        )
      }
  }
}
