/*
 * A protobuf message for the pbandk runtime, holding a 64-bit ref and two repeated lists of
 * Features submessages, plus any unknown fields. Decoding and merging are delegated to
 * decodeWithImpl and protoMergeImpl. The companion's lazily built descriptor ties wire field
 * numbers 1 to 3 to the Kotlin properties.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class AnalyzeBarlineSource(
    val ref: Long = 0L,
    val featuresChroma: List<Features> = emptyList(),
    val featuresMsls: List<Features> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor get() = AnalyzeBarlineSource.descriptor
    override fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Computed on first access and then cached for this instance.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<AnalyzeBarlineSource> {
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        /**
         * Matches the constructor defaults: ref 0, both lists empty, no unknown fields.
         */
        val defaultInstance by lazy { AnalyzeBarlineSource(0L, listOf(), listOf(), mapOf()) }
        override val descriptor: MessageDescriptor<AnalyzeBarlineSource> by lazy {
            MessageDescriptor(
                "AnalyzeBarlineSource",
                AnalyzeBarlineSource::class,
                this,
                ArrayList<FieldDescriptor<AnalyzeBarlineSource, *>>(3).apply {
                    // Each field refers back to the descriptor through a property reference, not
                    // its value, so building the descriptor does not recurse into itself.
                    add(FieldDescriptor(this@Companion::descriptor, "ref", 1, FieldDescriptor.Type.Primitive.Int64(), AnalyzeBarlineSource::ref, false, "ref"))
                    // Changing a field number or type would stop already encoded data from
                    // decoding into the same property.
                    add(FieldDescriptor(this@Companion::descriptor, "features_chroma", 2, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Features.Companion)), AnalyzeBarlineSource::featuresChroma, false, "featuresChroma"))
                    add(FieldDescriptor(this@Companion::descriptor, "features_msls", 3, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Features.Companion)), AnalyzeBarlineSource::featuresMsls, false, "featuresMsls"))
                }
            )
        }
    }
}
