/*
 * Defines a protobuf message holding one repeated float field, number 1, described to pbandk so
 * instances can be encoded, decoded, sized and merged. The companion's lazily built descriptor
 * ties field 1 to the features property as a packed repeated float. Decoding enters through the
 * companion's decodeWith, and merging goes through plus.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class Features(
  /**
   * 特徴量
   */
  public val features: List<Float> = emptyList(),
  override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message
{
  override operator fun plus(other: Message?): Features = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<Features> get() = Companion.descriptor

  // Computed from the descriptor on first read and cached, so later reads skip recounting the
  // encoded size.
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<Features>
  {
    override fun decodeWith(u: MessageDecoder): Features = decodeWithImpl(u)

    val defaultInstance: Features by lazy {
                Features()
                        }

    /**
     * Lazy because the field descriptor points back to Companion::descriptor; the list capacity of
     * 1 matches the single field.
     */
    override val descriptor: MessageDescriptor<Features> by lazy {
        val fieldsList = ArrayList<FieldDescriptor<Features, *>>(1)
        fieldsList.add(FieldDescriptor(
        Companion::descriptor,
        "features",
        1,
        FieldDescriptor.Type.Repeated<Float>(FieldDescriptor.Type.Primitive.Float(),
        true),
        Features::features,
        jsonName = "features"
    )
    )
        MessageDescriptor(
        "Features",
        Features::class,
        Companion,
        fieldsList
        )
                        }
  }
}
