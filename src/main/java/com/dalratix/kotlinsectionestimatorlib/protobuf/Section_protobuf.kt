/*
 * Supplies the pbandk protobuf messages with null fallbacks, decoders and merge helpers. Each
 * decoder starts every field at its proto default. The decoder's readMessage callback then
 * overwrites fields by tag, and the message is built from those locals plus the unknown fields
 * that readMessage returns. Each merge keeps the incoming message's plain fields, joins the
 * unknown fields of both sides, and combines nested or repeated fields. A null or differently
 * typed argument leaves the receiver unchanged.
 */
package com.dalratix.kotlinsectionestimatorlib.protobuf

import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Lets callers read a possibly absent nested message without null checks by falling back to the
 * shared default instance.
 */
fun ResultMessage?.orDefault(): ResultMessage =
    this ?: ResultMessage.defaultInstance

public fun BridgeResult?.orDefault(): BridgeResult =
    this ?: BridgeResult.defaultInstance

public fun SectionLabel?.orDefault(): SectionLabel =
    this ?: SectionLabel.defaultInstance

public fun StartAnalysisSourceMessage?.orDefault():
    StartAnalysisSourceMessage = this ?: StartAnalysisSourceMessage.defaultInstance

internal fun SectionLabel.Companion.decodeWithImpl(
    u: MessageDecoder): com.dalratix.kotlinsectionestimatorlib.protobuf.SectionLabel {
    var secondStart: Float = 0f
    var secondEnd: Float = 0f
    var sectionIndex: Long = 0
    // Tags other than 1 to 3 are skipped by the when and appear only in unknownFields. If a tag
    // repeats, the later value wins.
    val unknownFields = u.readMessage(this)
    { tag, value ->
        when (tag) {
            1 -> secondStart = (value as Float)
            2 -> secondEnd = (value as Float)
            3 -> sectionIndex = value as Long
        }
    }
    return SectionLabel(secondStart, secondEnd, sectionIndex, unknownFields)
}

internal fun ResultMessage.Companion.decodeWithImpl(
    u: MessageDecoder): com.dalratix.kotlinsectionestimatorlib.protobuf.ResultMessage {
    var bridgeError: com.dalratix.kotlinsectionestimatorlib.protobuf.BridgeError =
        com.dalratix.kotlinsectionestimatorlib.protobuf.BridgeError.fromValue(0)
    // Stays null when tag 2 is never read; the merge below relies on that null to take the other
    // side's result.
    var result: com.dalratix.kotlinsectionestimatorlib.protobuf.BridgeResult? = null
    val unknownFields = u.readMessage(this)
    { tag, value ->
        when (tag) {
            1 -> bridgeError = value as com.dalratix.kotlinsectionestimatorlib.protobuf.BridgeError
            2 -> result = value as com.dalratix.kotlinsectionestimatorlib.protobuf.BridgeResult
        }
    }
    return ResultMessage(bridgeError, result, unknownFields)
}

internal fun StartAnalysisSourceMessage.Companion.decodeWithImpl(
    u: MessageDecoder): StartAnalysisSourceMessage {
    var ngramFilePath: String = ""
    var configJsonData: String = ""
    var dnnFilePath: String = ""
    val unknownFields = u.readMessage(this)
    { tag, value ->
        when (tag) {
            1 -> ngramFilePath = value as String
            2 -> configJsonData = value as String
            3 -> dnnFilePath = value as String
        }
    }
    return StartAnalysisSourceMessage(ngramFilePath, configJsonData, dnnFilePath, unknownFields)
}

internal fun BridgeResult.Companion.decodeWithImpl(
    u: MessageDecoder): com.dalratix.kotlinsectionestimatorlib.protobuf.BridgeResult {
    var sectionCount: Long = 0
    var sectionLabels: ListWithSize.Builder<SectionLabel>? = null
    val unknownFields = u.readMessage(this)
    { tag, value ->
        when (tag) {
            1 -> sectionCount = value as Long
            // A repeated field may arrive in several chunks, so the builder is created on first
            // sight and each chunk is appended; for example, chunks of 2 and 3 labels give 5.
            2 -> sectionLabels = (sectionLabels ?: ListWithSize.Builder()).apply {
                addAll(value as Sequence<SectionLabel>)
            }
        }
    }
    // When no tag 2 was read, fixed receives null and yields an empty list.
    return BridgeResult(sectionCount, ListWithSize.Builder.fixed(sectionLabels), unknownFields)
}

internal fun ResultMessage.protoMergeImpl(plus: Message?): ResultMessage = (plus as? ResultMessage)?.let {
   // If both sides carry a result, the two merge through BridgeResult's plus; otherwise whichever
   // one is non-null is kept. bridgeError always comes from the incoming message.
   it.copy(result = this.result?.plus(it.result) ?: it.result,
            unknownFields = this.unknownFields + it.unknownFields)
} ?: this

internal fun StartAnalysisSourceMessage.protoMergeImpl(plus: Message?):
        StartAnalysisSourceMessage = (plus as? StartAnalysisSourceMessage)?.let {
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this

internal fun BridgeResult.protoMergeImpl(plus: Message?): BridgeResult = (plus as? BridgeResult)?.let {
    // Labels concatenate with the receiver's first, while sectionCount is the incoming one; for
    // example, 3 labels then 2 labels, with counts 3 and 2, give 5 labels but a count of 2.
    it.copy(sectionLabels = this.sectionLabels + it.sectionLabels,
            unknownFields = this.unknownFields + it.unknownFields)
} ?: this

internal fun SectionLabel.protoMergeImpl(plus: Message?): SectionLabel = (plus as? SectionLabel)?.let {
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this
