/*
 * Turns a protobuf SMF event into a Kotlin SMFMessage, choosing the parser by status byte. SysEx
 * events go through SystemExclusive and SystemExclusiveParser, and meta events go through
 * MetaEvent and MetaEventParser. Any other status yields null. Before parsing, the total tick and
 * the payload bytes, converted to unsigned, are carried into the intermediate object.
 */
@file:JvmName("SMFEvent_toMessageTypeKt")

package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinsmfutilitylib.cpppart.core.SMF_STATUS_META_EVENT
import com.dalratix.kotlinsmfutilitylib.cpppart.core.SMF_STATUS_SYS_EX
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerDestinationMessage
import kotlin.collections.asList

/**
 * Protobufで送信されたイベントをKotlinのイベントに変換する
 *
 * @receiver Protobufで送信されたイベントのラッパー
 * @return Kotlinのイベントに変換したもの
 */
internal fun SMFAnalyzerDestinationMessage.SMFEvent.toSMFMessage(): SMFMessage? {
    val message = when (statusByte.toInt()) {
        SMF_STATUS_SYS_EX -> {
            // SysEx
            val systemExclusive = SystemExclusive.from(
                totalTick.toLong(),
                data.array.toUByteArray().asList()
            )
            SystemExclusiveParser().parse(systemExclusive)
        }
        SMF_STATUS_META_EVENT -> {
            // MetaEvent
            val metaEvent = MetaEvent.from(
                totalTick.toLong(),
                metaEventKind.toUByte(),
                data.array.toUByteArray().asList(),
            )
            MetaEventParser().parse(metaEvent)
        }
        else -> {
            // 通常は通らないルート
            null
        }
    }
    return message
}
