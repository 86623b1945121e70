/*
 * Decodes, merges and defaults five pbandk message types: CreateMessage, SectionLabel,
 * AnalysisSourceMessage, StyleSim and BridgeRecommenderResult. Each decodeWithImpl fills local
 * variables with zero or empty start values, lets decoder.readMessage call its lambda once per
 * field it reads, and builds the message from those locals plus the unknown fields readMessage
 * returns. Each protoMergeImpl copies the other message, concatenating list fields and unknown
 * fields, and returns this unchanged when plus is null or of another type. orDefault replaces a
 * null receiver with the type's defaultInstance.
 */
package com.dalratix.kotlinstylerecommenderlib.protobuf

import pbandk.MessageDecoder
import pbandk.Message
import pbandk.ListWithSize

// Scalar fields come from the merged-in message; repeated and unknown fields are concatenated.
@Suppress("UNCHECKED_CAST")
internal fun CreateMessage.protoMergeImpl(plus: Message?): CreateMessage = (plus as?
        CreateMessage)?.let { m ->
    m.copy(
        unknownFields = this.unknownFields + m.unknownFields
    )
} ?: this

@Suppress("RedundantExplicitType", "UNCHECKED_CAST", "LocalVariableName")
internal fun CreateMessage.Companion.decodeWithImpl(decoder: MessageDecoder): CreateMessage {
    var modelDir: String = ""
    var styleDbFolderPath: String = ""
    // A field that never appears keeps its start value; if a field number appears more than once,
    // the last assignment wins. A value of another type than the cast expects throws
    // ClassCastException.
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        if (_fieldNumber == 1) modelDir = _fieldValue as String
        if (_fieldNumber == 2) styleDbFolderPath = _fieldValue as String
    }
    return CreateMessage(modelDir, styleDbFolderPath, unknownFields)
}

/**
 * Lets callers read fields without null checks; a null receiver yields the shared defaultInstance.
 */
public fun CreateMessage?.orDefault(): CreateMessage = this ?: CreateMessage.defaultInstance

@Suppress("UNCHECKED_CAST")
internal fun SectionLabel.protoMergeImpl(plus: Message?): SectionLabel = (plus as?
        SectionLabel)?.let { m ->
    m.copy(
        unknownFields = this.unknownFields + m.unknownFields
    )
} ?: this

@Suppress("RedundantExplicitType", "UNCHECKED_CAST", "LocalVariableName")
internal fun SectionLabel.Companion.decodeWithImpl(decoder: MessageDecoder): SectionLabel {
    // Scalar locals follow the same rule: absent fields stay 0, and repeats overwrite earlier
    // values.
    var secondStart: Float = 0.0f
    var secondEnd: Float = 0.0f
    var sectionIndex: Long = 0L
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        if (_fieldNumber == 1) secondStart = _fieldValue as Float
        if (_fieldNumber == 2) secondEnd = _fieldValue as Float
        if (_fieldNumber == 3) sectionIndex = _fieldValue as Long
    }
    return SectionLabel(secondStart, secondEnd, sectionIndex, unknownFields)
}

public fun SectionLabel?.orDefault(): SectionLabel = this ?: SectionLabel.defaultInstance

/**
 * Lists keep this message's items first, so merging a message with two section labels into one
 * with three gives five, with the two leading.
 */
@Suppress("UNCHECKED_CAST")
internal fun AnalysisSourceMessage.protoMergeImpl(plus: Message?): AnalysisSourceMessage =
        (plus as? AnalysisSourceMessage)?.let { m ->
    m.copy(
        sectionLabels = this.sectionLabels + m.sectionLabels,
        beatLabels = this.beatLabels + m.beatLabels,
        unknownFields = this.unknownFields + m.unknownFields
    )
} ?: this

@Suppress("RedundantExplicitType", "UNCHECKED_CAST", "LocalVariableName")
internal fun AnalysisSourceMessage.Companion.decodeWithImpl(decoder: MessageDecoder): AnalysisSourceMessage {
    var configJsonData: String = ""
    // Stays null when field 2 never appears; ListWithSize.Builder.fixed then decides the stored value.
    var sectionLabels: ListWithSize.Builder<SectionLabel>? = null
    var beatLabels: ListWithSize.Builder<Float>? = null
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        if (_fieldNumber == 1) configJsonData = _fieldValue as String
        // Every occurrence of field 2 appends to the same builder, so labels spread over several
        // encoded chunks end up in one list in reading order.
        if (_fieldNumber == 2) sectionLabels = (sectionLabels ?: ListWithSize.Builder<SectionLabel>()).apply {
            addAll(_fieldValue as Sequence<com.dalratix.kotlinstylerecommenderlib.protobuf.SectionLabel>)
        }
        // Beat labels are gathered the same way, through a second builder created on the first
        // occurrence of field 3.
        if (_fieldNumber == 3) beatLabels = (beatLabels ?: ListWithSize.Builder<Float>()).apply {
            addAll(_fieldValue as Sequence<Float>)
        }
    }
    // Both builders are finished with fixed here, after readMessage has returned and no more
    // fields will be added.
    return AnalysisSourceMessage(
        configJsonData,
        ListWithSize.Builder.fixed(sectionLabels),
        ListWithSize.Builder.fixed(beatLabels),
        unknownFields
    )
}

public fun AnalysisSourceMessage?.orDefault(): AnalysisSourceMessage = this ?:
        AnalysisSourceMessage.defaultInstance

/**
 * StyleSim has no list fields, so merging yields the other message's id, gid and score with both
 * sets of unknown fields.
 */
@Suppress("UNCHECKED_CAST")
internal fun StyleSim.protoMergeImpl(plus: Message?): StyleSim = (plus as?
        StyleSim)?.let { m ->
    m.copy(
        unknownFields = this.unknownFields + m.unknownFields
    )
} ?: this

@Suppress("RedundantExplicitType", "UNCHECKED_CAST", "LocalVariableName")
internal fun StyleSim.Companion.decodeWithImpl(decoder: MessageDecoder): StyleSim {
    var id: Long = 0L
    var gid: Long = 0L
    var score: Float = 0.0f
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        if (_fieldNumber == 1) id = _fieldValue as Long
        if (_fieldNumber == 2) gid = _fieldValue as Long
        if (_fieldNumber == 3) score = _fieldValue as Float
    }
    return StyleSim(id, gid, score, unknownFields)
}

public fun StyleSim?.orDefault(): StyleSim = this ?: StyleSim.defaultInstance

/**
 * styleSims are concatenated with this message's entries first, while returnCode comes from the
 * other message alone.
 */
@Suppress("UNCHECKED_CAST")
internal fun BridgeRecommenderResult.protoMergeImpl(plus: Message?): BridgeRecommenderResult =
        (plus as? BridgeRecommenderResult)?.let { m ->
    m.copy(
        styleSims = this.styleSims + m.styleSims,
        unknownFields = this.unknownFields + m.unknownFields
    )
} ?: this

@Suppress("RedundantExplicitType", "UNCHECKED_CAST", "LocalVariableName")
internal fun BridgeRecommenderResult.Companion.decodeWithImpl(decoder: MessageDecoder): BridgeRecommenderResult {
    var styleSims: ListWithSize.Builder<StyleSim>? = null
    // Kept as the result's code when field 2 is absent from the input.
    var returnCode: ReturnCode = ReturnCode.fromValue(0)
    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        if (_fieldNumber == 1) styleSims = (styleSims ?: ListWithSize.Builder<StyleSim>()).apply {
            addAll(_fieldValue as Sequence<com.dalratix.kotlinstylerecommenderlib.protobuf.StyleSim>)
        }
        if (_fieldNumber == 2) returnCode = _fieldValue as ReturnCode
    }
    // fixed is called even when field 1 never appeared and the builder is still null.
    return BridgeRecommenderResult(ListWithSize.Builder.fixed(styleSims), returnCode, unknownFields)
}

public fun BridgeRecommenderResult?.orDefault(): BridgeRecommenderResult = this ?:
        BridgeRecommenderResult.defaultInstance
