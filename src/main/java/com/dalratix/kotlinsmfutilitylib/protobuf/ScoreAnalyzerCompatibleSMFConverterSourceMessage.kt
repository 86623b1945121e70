/*
 * Defines a pbandk protobuf message carrying raw source bytes (field 1) and an int32 lyric
 * language code (field 2), keeping unrecognised fields by number. The companion's descriptor maps
 * those field numbers and wire types onto the properties.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class ScoreAnalyzerCompatibleSMFConverterSourceMessage(val sourceData: ByteArr = ByteArr.empty, val smfLyricLanguage: Int = 0, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    companion object : Message.Companion<ScoreAnalyzerCompatibleSMFConverterSourceMessage> {
        /**
         * Built on first access and then shared; every field holds its proto3 default of empty
         * bytes or zero.
         */
        val defaultInstance: ScoreAnalyzerCompatibleSMFConverterSourceMessage by lazy {
            ScoreAnalyzerCompatibleSMFConverterSourceMessage()
        }
        override fun decodeWith(u: MessageDecoder) = ScoreAnalyzerCompatibleSMFConverterSourceMessage.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<ScoreAnalyzerCompatibleSMFConverterSourceMessage> by lazy {
            // Field numbers 1 and 2 identify the fields on the wire, so renumbering would misread
            // data encoded earlier.
            MessageDescriptor("ScoreAnalyzerCompatibleSMFConverterSourceMessage", ScoreAnalyzerCompatibleSMFConverterSourceMessage::class, this, listOf<FieldDescriptor<ScoreAnalyzerCompatibleSMFConverterSourceMessage, *>>(
                FieldDescriptor(this::descriptor, "source_data", 1, FieldDescriptor.Type.Primitive.Bytes(), ScoreAnalyzerCompatibleSMFConverterSourceMessage::sourceData, false, "sourceData"),
                FieldDescriptor(this::descriptor, "smf_lyric_language", 2, FieldDescriptor.Type.Primitive.Int32(), ScoreAnalyzerCompatibleSMFConverterSourceMessage::smfLyricLanguage, false, "smfLyricLanguage")
            ))
        }
    }
    override val descriptor: MessageDescriptor<ScoreAnalyzerCompatibleSMFConverterSourceMessage>
        get() = Companion.descriptor
    /**
     * Computed once per instance and reused; every property is a val, so the cached size cannot go
     * stale.
     */
    override val protoSize: Int
        by lazy { super.protoSize }
    override operator fun plus(other: Message?) = protoMergeImpl(other)
}
