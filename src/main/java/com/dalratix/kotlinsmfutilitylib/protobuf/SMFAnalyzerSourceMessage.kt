/*
 * Defines the protobuf request message that carries raw SMF bytes and the list of channels to
 * analyze. The companion builds one lazily created descriptor that maps wire field 1 to sourceData
 * and field 2 to channels. Merging and decoding are delegated to protoMergeImpl and
 * decodeWithImpl.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

// 要求メッセージ
data class SMFAnalyzerSourceMessage(
    val sourceData: ByteArr = ByteArr.empty, // SMFの生データを格納する
    val channels: List<Int> = emptyList(), // 解析したいチャンネルを指定する

    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override val descriptor: MessageDescriptor<SMFAnalyzerSourceMessage>
        get() = Companion.descriptor

    /**
     * Computed once on first access, which is sound because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Returns a new merged message, so this instance stays unchanged.
     */
    override fun plus(other: Message?): SMFAnalyzerSourceMessage = protoMergeImpl(other)

    companion object : Message.Companion<SMFAnalyzerSourceMessage> {
        // Lazy because each FieldDescriptor points back to this same descriptor property; the true
        // flag encodes channels as packed int32.
        override val descriptor: MessageDescriptor<SMFAnalyzerSourceMessage> by lazy {
            MessageDescriptor("SMFAnalyzerSourceMessage",
                SMFAnalyzerSourceMessage::class,
                this@Companion,
                listOf(
                    FieldDescriptor(this@Companion::descriptor, "source_data", 1, FieldDescriptor.Type.Primitive.Bytes(), SMFAnalyzerSourceMessage::sourceData, jsonName = "sourceData"),
                    FieldDescriptor(this@Companion::descriptor, "channels", 2, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.Int32(), true), SMFAnalyzerSourceMessage::channels, jsonName = "channels")

                )
            )
        }
        // Holds empty bytes, no channels and no unknown fields.
        val defaultInstance: SMFAnalyzerSourceMessage by lazy { SMFAnalyzerSourceMessage() }
        override fun decodeWith(u: MessageDecoder): SMFAnalyzerSourceMessage =
            SMFAnalyzerSourceMessage.decodeWithImpl(u)
    }
}
