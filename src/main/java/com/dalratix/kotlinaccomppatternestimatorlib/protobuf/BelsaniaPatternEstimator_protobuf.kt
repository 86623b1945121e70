/*
 * Decodes, null-defaults and merges a set of protobuf message types. Each type gets three
 * extension functions. decodeWithImpl passes a field callback to MessageDecoder.readMessage and
 * gathers values into locals that start at 0, false or null. It then builds the message from those
 * locals plus the unknown fields that readMessage returns. orDefault replaces a null receiver with
 * the type's defaultInstance. protoMergeImpl joins two messages of the same type: repeated lists
 * are concatenated receiver-first, scalars come from the argument, and unknown fields are
 * combined.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.MessageDecoder
import pbandk.Message
import pbandk.ListWithSize

/**
 * Builds a BridgeBelsaniaPatterns from decoded fields. Field 1 is the only one read here; every
 * other number falls through to the empty else branch, and groupBy's result is kept as the unknown
 * fields.
 */
internal fun BridgeBelsaniaPatterns.Companion.decodeWithImpl(source:MessageDecoder):BridgeBelsaniaPatterns
{
    // Stays null until field 1 is seen, so a message without that field creates no builder and
    // passes null to fixed.
    var belsaniaPatterns:ListWithSize.Builder<BridgeBelsaniaPattern>?=null
    // readMessage calls the lambda once per decoded field and returns what it keeps as unknown
    // fields, which are carried into the result.
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            // A repeated field can arrive in several chunks, so each chunk is appended to the same
            // builder in wire order; chunks [a, b] then [c] give [a, b, c].
            1->belsaniaPatterns=(belsaniaPatterns?:ListWithSize.Builder()).also{it.addAll(fieldValue as Sequence<BridgeBelsaniaPattern>)}
            
            else->{}
        }
    }
    // fixed turns the builder, possibly null, into the list stored in the message.
    return BridgeBelsaniaPatterns(
        ListWithSize.Builder.fixed(belsaniaPatterns),
        unknownFields)
}

/**
 * Lets callers treat an absent message as the all-default instance instead of handling null.
 */
internal fun BridgeBelsaniaPatterns?.orDefault():BridgeBelsaniaPatterns
{
    return this?:BridgeBelsaniaPatterns.defaultInstance
}

/**
 * Merging a message of another type, or null, returns the receiver unchanged.
 */
internal fun BridgeBelsaniaPatterns.protoMergeImpl(other:Message?):BridgeBelsaniaPatterns
{
    return if (other is BridgeBelsaniaPatterns)
    {
        // The copy is taken from other, so the receiver's entries come first: this [p1] plus other
        // [p2, p3] gives [p1, p2, p3].
        other.copy(
            belsaniaPatterns=belsaniaPatterns+other.belsaniaPatterns,
            unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeBelsaniaPattern.Companion.decodeWithImpl(source:MessageDecoder):BridgeBelsaniaPattern
{
    // Scalars start at proto3 zero values, so a field missing from the wire decodes as 0.
    var secondStart:Float=0f
    var secondEnd:Float=0f
    var beatIndexStart:Long=0L
    var beatIndexEnd:Long=0L
    var patternID:Long=0L
    // Each case overwrites its variable, so if a field number repeats, the last value read is
    // kept.
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            1->secondStart=fieldValue as Float
            
            2->secondEnd=fieldValue as Float
            
            3->beatIndexStart=fieldValue as Long
            
            4->beatIndexEnd=fieldValue as Long
            
            5->patternID=fieldValue as Long
            
            else->{}
        }
    }
    // Argument order must match the constructor's parameter order, since the arguments are
    // positional.
    return BridgeBelsaniaPattern(
        secondStart,
        secondEnd,
        beatIndexStart,
        beatIndexEnd,
        patternID,
        unknownFields)
}

internal fun BridgeBelsaniaPattern?.orDefault():BridgeBelsaniaPattern
{
    return this?:BridgeBelsaniaPattern.defaultInstance
}

/**
 * No repeated field here, so nothing is concatenated.
 */
internal fun BridgeBelsaniaPattern.protoMergeImpl(other:Message?):BridgeBelsaniaPattern
{
    return if (other is BridgeBelsaniaPattern)
    {
        // Every scalar comes from other, even when it is zero: this secondStart 1.5 merged with
        // other secondStart 0 gives 0.
        other.copy(unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeSections.Companion.decodeWithImpl(source:MessageDecoder):BridgeSections
{
    var sections:ListWithSize.Builder<BridgeSection>?=null
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            // Same append rule as the pattern list: repeated chunks of field 1 accumulate in
            // order.
            1->sections=(sections?:ListWithSize.Builder()).also{it.addAll(fieldValue as Sequence<BridgeSection>)}
            
            else->{}
        }
    }
    return BridgeSections(
        ListWithSize.Builder.fixed(sections),
        unknownFields)
}

internal fun BridgeSections?.orDefault():BridgeSections
{
    return this?:BridgeSections.defaultInstance
}

/**
 * Concatenates sections receiver-first, and returns this unchanged for null or a different type.
 */
internal fun BridgeSections.protoMergeImpl(other:Message?):BridgeSections
{
    return if (other is BridgeSections)
    {
        other.copy(
            sections=sections+other.sections,
            unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeSection.Companion.decodeWithImpl(source:MessageDecoder):BridgeSection
{
    // start and end are Float and index is Long; each starts at zero, and fields absent from the
    // input leave them there.
    var start:Float=0f
    var end:Float=0f
    var index:Long=0L
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            1->start=fieldValue as Float
            
            2->end=fieldValue as Float
            
            3->index=fieldValue as Long
            
            else->{}
        }
    }
    return BridgeSection(
        start,
        end,
        index,
        unknownFields)
}

internal fun BridgeSection?.orDefault():BridgeSection
{
    return this?:BridgeSection.defaultInstance
}

internal fun BridgeSection.protoMergeImpl(other:Message?):BridgeSection
{
    return if (other is BridgeSection)
    {
        // Start, end and index all come from other, and only the unknown fields are combined.
        other.copy(unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeKeys.Companion.decodeWithImpl(source:MessageDecoder):BridgeKeys
{
    var keys:ListWithSize.Builder<BridgeKey>?=null
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            // Keys accumulate across every chunk of field 1.
            1->keys=(keys?:ListWithSize.Builder()).also{it.addAll(fieldValue as Sequence<BridgeKey>)}
            
            else->{}
        }
    }
    return BridgeKeys(
        ListWithSize.Builder.fixed(keys),
        unknownFields)
}

internal fun BridgeKeys?.orDefault():BridgeKeys
{
    return this?:BridgeKeys.defaultInstance
}

/**
 * Concatenates the key lists receiver-first and joins unknown fields.
 */
internal fun BridgeKeys.protoMergeImpl(other:Message?):BridgeKeys
{
    return if (other is BridgeKeys)
    {
        other.copy(
            keys=keys+other.keys,
            unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeKey.Companion.decodeWithImpl(source:MessageDecoder):BridgeKey
{
    // Three Long fields, each defaulting to 0 when absent.
    var keyRoot:Long=0L
    var keyType:Long=0L
    var tatumNumber:Long=0L
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            1->keyRoot=fieldValue as Long
            
            2->keyType=fieldValue as Long
            
            3->tatumNumber=fieldValue as Long
            
            else->{}
        }
    }
    return BridgeKey(
        keyRoot,
        keyType,
        tatumNumber,
        unknownFields)
}

internal fun BridgeKey?.orDefault():BridgeKey
{
    return this?:BridgeKey.defaultInstance
}

/**
 * Values come wholly from other; the receiver contributes only its unknown fields.
 */
internal fun BridgeKey.protoMergeImpl(other:Message?):BridgeKey
{
    return if (other is BridgeKey)
    {
        other.copy(unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeBarlines.Companion.decodeWithImpl(source:MessageDecoder):BridgeBarlines
{
    var barlines:ListWithSize.Builder<BridgeBarline>?=null
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            // Barlines accumulate across every chunk of field 1.
            1->barlines=(barlines?:ListWithSize.Builder()).also{it.addAll(fieldValue as Sequence<BridgeBarline>)}
            
            else->{}
        }
    }
    return BridgeBarlines(
        ListWithSize.Builder.fixed(barlines),
        unknownFields)
}

internal fun BridgeBarlines?.orDefault():BridgeBarlines
{
    return this?:BridgeBarlines.defaultInstance
}

/**
 * Concatenates the barline lists receiver-first and joins unknown fields.
 */
internal fun BridgeBarlines.protoMergeImpl(other:Message?):BridgeBarlines
{
    return if (other is BridgeBarlines)
    {
        other.copy(
            barlines=barlines+other.barlines,
            unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeBarline.Companion.decodeWithImpl(source:MessageDecoder):BridgeBarline
{
    // Four Long fields, each 0 unless its field number is read.
    var barNumber:Long=0L
    var meterNumerator:Long=0L
    var meterDenominator:Long=0L
    var tatumNumber:Long=0L
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            1->barNumber=fieldValue as Long
            
            2->meterNumerator=fieldValue as Long
            
            3->meterDenominator=fieldValue as Long
            
            4->tatumNumber=fieldValue as Long
            
            else->{}
        }
    }
    return BridgeBarline(
        barNumber,
        meterNumerator,
        meterDenominator,
        tatumNumber,
        unknownFields)
}

internal fun BridgeBarline?.orDefault():BridgeBarline
{
    return this?:BridgeBarline.defaultInstance
}

/**
 * Every scalar comes from other, and unknown fields are concatenated.
 */
internal fun BridgeBarline.protoMergeImpl(other:Message?):BridgeBarline
{
    return if (other is BridgeBarline)
    {
        other.copy(unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeBeatSamples.Companion.decodeWithImpl(source:MessageDecoder):BridgeBeatSamples
{
    var beatSamples:ListWithSize.Builder<Long>?=null
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            // The repeated values here are Long rather than messages, and they append the same
            // way.
            1->beatSamples=(beatSamples?:ListWithSize.Builder()).also{it.addAll(fieldValue as Sequence<Long>)}
            
            else->{}
        }
    }
    return BridgeBeatSamples(
        ListWithSize.Builder.fixed(beatSamples),
        unknownFields)
}

internal fun BridgeBeatSamples?.orDefault():BridgeBeatSamples
{
    return this?:BridgeBeatSamples.defaultInstance
}

/**
 * Concatenates the sample lists receiver-first: [10, 20] plus [30] gives [10, 20, 30].
 */
internal fun BridgeBeatSamples.protoMergeImpl(other:Message?):BridgeBeatSamples
{
    return if (other is BridgeBeatSamples)
    {
        other.copy(
            beatSamples=beatSamples+other.beatSamples,
            unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeAnalysisInfo.Companion.decodeWithImpl(source:MessageDecoder):BridgeAnalysisInfo
{
    var progress:Float=0f
    // The status default is whatever BridgeError maps to value 0, so an absent field 2 yields that
    // entry.
    var status:BridgeError=BridgeError.fromValue(0)
    var canceled:Boolean=false
    var completed:BridgeBelsaniaPatterns?=null
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            1->progress=fieldValue as Float
            
            // The decoder supplies field 2 already converted to BridgeError, so it is cast rather
            // than looked up by number.
            2->status=fieldValue as BridgeError
            
            3->canceled=fieldValue as Boolean
            
            // A nested message; it stays null when field 4 is absent, unlike the scalar fields.
            4->completed=fieldValue as BridgeBelsaniaPatterns
            
            else->{}
        }
    }
    return BridgeAnalysisInfo(
        progress,
        status,
        canceled,
        completed,
        unknownFields)
}

internal fun BridgeAnalysisInfo?.orDefault():BridgeAnalysisInfo
{
    return this?:BridgeAnalysisInfo.defaultInstance
}

internal fun BridgeAnalysisInfo.protoMergeImpl(other:Message?):BridgeAnalysisInfo
{
    return if (other is BridgeAnalysisInfo)
    {
        // If the receiver has completed, it is merged with other's through plus; otherwise other's
        // completed, possibly null, is used. Progress, status and canceled come from other.
        other.copy(
            completed=completed?.plus(other.completed)?:other.completed,
            unknownFields=unknownFields+other.unknownFields)
    }
    else this
}

internal fun BridgeSeekerReadData.Companion.decodeWithImpl(source:MessageDecoder):BridgeSeekerReadData
{
    // Float samples gathered from field 1; frameCount in field 2 is read separately and not
    // checked against the list size.
    var output:ListWithSize.Builder<Float>?=null
    var frameCount:Long=0L
    val unknownFields=source.readMessage(this)
    { fieldNumber,fieldValue->
        when (fieldNumber)
        {
            // Float chunks append in order, so split input rebuilds one list.
            1->output=(output?:ListWithSize.Builder()).also{it.addAll(fieldValue as Sequence<Float>)}
            
            2->frameCount=fieldValue as Long
            
            else->{}
        }
    }
    return BridgeSeekerReadData(
        ListWithSize.Builder.fixed(output),
        frameCount,
        unknownFields)
}

internal fun BridgeSeekerReadData?.orDefault():BridgeSeekerReadData
{
    return this?:BridgeSeekerReadData.defaultInstance
}

internal fun BridgeSeekerReadData.protoMergeImpl(other:Message?):BridgeSeekerReadData
{
    return if (other is BridgeSeekerReadData)
    {
        // Output lists concatenate receiver-first, while frameCount comes from other alone and is
        // not recomputed from the joined list.
        other.copy(
            output=output+other.output,
            unknownFields=unknownFields+other.unknownFields)
    }
    else this
}
