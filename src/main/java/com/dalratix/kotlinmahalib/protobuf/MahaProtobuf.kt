/*
 * Decodes and merges the protobuf messages for a Version, for the start of an analysis, and for
 * the analysis callback results, using the pbandk runtime. Each decodeWithImpl collects field
 * values into local variables while MessageDecoder.readMessage walks the encoded fields, then
 * builds the message from those locals plus the map that readMessage returns. Each protoMergeImpl
 * copies the incoming message, so its scalar values replace the receiver's, while repeated lists
 * and unknown fields are joined. AnalysisCallbackMessage holds at most one Bridge* result in a
 * oneof and merges two payloads of the same kind through their own merges. The orDefault
 * extensions turn a null message into that type's default instance.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * A null receiver becomes the type's default instance rather than null; every orDefault below
 * follows the same pattern.
 */
fun Version?.orDefault(): Version = this ?: Version.defaultInstance

// region Version.Companion.decodeWithImpl
internal fun Version.Companion.decodeWithImpl(u: MessageDecoder): Version {
	var version = ""
	// readMessage calls the lambda for each decoded field with its number and value, and returns a
	// map that is passed to the constructor as unknown fields.
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			// The cast expects a String for field 1; any other value type throws
			// ClassCastException here. If field 1 repeats, the last value read wins.
			1 -> version = fieldValue as String
		}
	}
	return Version(version, map)
}

// endregion
// region Version.protoMergeImpl
// Values are taken from [plus]; unknown fields of both messages are combined.
internal fun Version.protoMergeImpl(plus: Message?): Version {
	// A null argument, or a message of another type, returns the receiver unchanged; the other
	// merges below follow the same rule.
	plus as? Version ?: return this
	return plus.copy(
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

fun BridgeTatum?.orDefault(): BridgeTatum = this ?: BridgeTatum.defaultInstance

// region BridgeTatum.Companion.decodeWithImpl
internal fun BridgeTatum.Companion.decodeWithImpl(u: MessageDecoder): BridgeTatum {
	// Both counters start at 0L, so a message missing either field decodes with 0 there.
	var sample = 0L
	var tatumNumber = 0L
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> sample = fieldValue as Long
			2 -> tatumNumber = fieldValue as Long
		}
	}
	return BridgeTatum(sample, tatumNumber, map)
}

// endregion
fun BridgeBarLine?.orDefault(): BridgeBarLine = this ?: BridgeBarLine.defaultInstance

// region BridgeTatum.protoMergeImpl
internal fun BridgeTatum.protoMergeImpl(plus: Message?): BridgeTatum {
	plus as? BridgeTatum ?: return this
	// plus supplies both scalars even when they are zero: this(sample=5, tatumNumber=2) merged
	// with plus(sample=0, tatumNumber=7) gives sample=0, tatumNumber=7.
	return plus.copy(
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

fun BridgeBeat?.orDefault(): BridgeBeat = this ?: BridgeBeat.defaultInstance

// region BridgeBeat.Companion.decodeWithImpl
internal fun BridgeBeat.Companion.decodeWithImpl(u: MessageDecoder): BridgeBeat {
	var tatumNumber = 0L
	var beatNumber = 0L
	var stat = 0.0
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> tatumNumber = fieldValue as Long
			2 -> beatNumber = fieldValue as Long
			// stat is the only Double here, while fields 1 and 2 must arrive as Long or their
			// casts fail.
			3 -> stat = fieldValue as Double
		}
	}
	return BridgeBeat(tatumNumber, beatNumber, stat, map)
}

// endregion

// region BridgeBarLine.Companion.decodeWithImpl
internal fun BridgeBarLine.Companion.decodeWithImpl(u: MessageDecoder): BridgeBarLine {
	var tatumNumber = 0L
	var barNumber = 0L
	var meterNume = 0L
	var meterDenom = 0L
	var stat = 0.0
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> tatumNumber = fieldValue as Long
			2 -> barNumber = fieldValue as Long
			3 -> meterNume = fieldValue as Long
			4 -> meterDenom = fieldValue as Long
			5 -> stat = fieldValue as Double
		}
	}
	// Arguments follow field numbers 1 to 5. Fields 3 and 4 are read separately and not checked
	// against each other, so a zero meterDenom is stored as read.
	return BridgeBarLine(tatumNumber, barNumber, meterNume, meterDenom, stat, map)
}

// endregion

// region BridgeBarLine.protoMergeImpl
internal fun BridgeBarLine.protoMergeImpl(plus: Message?): BridgeBarLine {
	plus as? BridgeBarLine ?: return this
	return plus.copy(
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

fun BridgeChord?.orDefault(): BridgeChord = this ?: BridgeChord.defaultInstance

// region BridgeBeat.protoMergeImpl
internal fun BridgeBeat.protoMergeImpl(plus: Message?): BridgeBeat {
	plus as? BridgeBeat ?: return this
	return plus.copy(
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

fun BridgeKeySig?.orDefault(): BridgeKeySig = this ?: BridgeKeySig.defaultInstance

// region BridgeChord.protoMergeImpl
internal fun BridgeChord.protoMergeImpl(plus: Message?): BridgeChord {
	plus as? BridgeChord ?: return this
	return plus.copy(
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

fun BridgeFeature?.orDefault(): BridgeFeature = this ?: BridgeFeature.defaultInstance

// region BridgeKeySig.protoMergeImpl
internal fun BridgeKeySig.protoMergeImpl(plus: Message?): BridgeKeySig {
	plus as? BridgeKeySig ?: return this
	return plus.copy(
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

fun AnalysisCallbackMessage?.orDefault(): AnalysisCallbackMessage = this ?: AnalysisCallbackMessage.defaultInstance

// region BridgeFeature.protoMergeImpl
internal fun BridgeFeature.protoMergeImpl(plus: Message?): BridgeFeature {
	plus as? BridgeFeature ?: return this
	// Unlike the scalar-only merges, the feature lists are concatenated with the receiver first:
	// [1.0, 2.0] merged with [3.0] gives [1.0, 2.0, 3.0], while tatumNumber comes from plus.
	return plus.copy(
			feature = feature + plus.feature,
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

fun StartAnalysisSourceMessage?.orDefault(): StartAnalysisSourceMessage = this ?: StartAnalysisSourceMessage.defaultInstance

// region BridgeChord.Companion.decodeWithImpl
internal fun BridgeChord.Companion.decodeWithImpl(u: MessageDecoder): BridgeChord {
	var tatumNumber = 0L
	var chordRoot = 0L
	var chordType = 0L
	var bassRoot = 0L
	var bassType = 0L
	var stat = 0.0
	// Fields 1 to 6 map in order onto the constructor arguments. Any other field number is not
	// handled by the lambda.
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> tatumNumber = fieldValue as Long
			2 -> chordRoot = fieldValue as Long
			3 -> chordType = fieldValue as Long
			4 -> bassRoot = fieldValue as Long
			5 -> bassType = fieldValue as Long
			6 -> stat = fieldValue as Double
		}
	}
	return BridgeChord(tatumNumber, chordRoot, chordType, bassRoot, bassType, stat, map)
}

// endregion
fun BridgeAlternateChord?.orDefault(): BridgeAlternateChord = this ?: BridgeAlternateChord.defaultInstance

// region AnalysisCallbackMessage.protoMergeImpl
// Values of the same oneof kind are merged; otherwise the one from [plus] wins when set.
internal fun AnalysisCallbackMessage.protoMergeImpl(plus: Message?): AnalysisCallbackMessage {
	plus as? AnalysisCallbackMessage ?: return this
	return plus.copy(
			callbackMessage = when {
				// Each same-kind branch merges the two inner messages with their plus operator;
				// for example, two Tatum payloads become one Tatum holding the combined
				// BridgeTatum.
				callbackMessage is AnalysisCallbackMessage.CallbackMessage.Tatum && plus.callbackMessage is AnalysisCallbackMessage.CallbackMessage.Tatum ->
					AnalysisCallbackMessage.CallbackMessage.Tatum(
							callbackMessage.value + plus.callbackMessage.value)
				callbackMessage is AnalysisCallbackMessage.CallbackMessage.Beat && plus.callbackMessage is AnalysisCallbackMessage.CallbackMessage.Beat ->
					AnalysisCallbackMessage.CallbackMessage.Beat(
							callbackMessage.value + plus.callbackMessage.value)
				callbackMessage is AnalysisCallbackMessage.CallbackMessage.BarLine && plus.callbackMessage is AnalysisCallbackMessage.CallbackMessage.BarLine ->
					AnalysisCallbackMessage.CallbackMessage.BarLine(
							callbackMessage.value + plus.callbackMessage.value)
				callbackMessage is AnalysisCallbackMessage.CallbackMessage.Chord && plus.callbackMessage is AnalysisCallbackMessage.CallbackMessage.Chord ->
					AnalysisCallbackMessage.CallbackMessage.Chord(
							callbackMessage.value + plus.callbackMessage.value)
				callbackMessage is AnalysisCallbackMessage.CallbackMessage.KeySig && plus.callbackMessage is AnalysisCallbackMessage.CallbackMessage.KeySig ->
					AnalysisCallbackMessage.CallbackMessage.KeySig(
							callbackMessage.value + plus.callbackMessage.value)
				callbackMessage is AnalysisCallbackMessage.CallbackMessage.Feature && plus.callbackMessage is AnalysisCallbackMessage.CallbackMessage.Feature ->
					AnalysisCallbackMessage.CallbackMessage.Feature(
							callbackMessage.value + plus.callbackMessage.value)
				// When the kinds differ, plus wins: this Beat with plus Chord gives Chord. When
				// plus has no payload, the receiver's is kept. Feature paired with MslsFeature
				// also falls to else, although both wrap BridgeFeature.
				callbackMessage is AnalysisCallbackMessage.CallbackMessage.MslsFeature && plus.callbackMessage is AnalysisCallbackMessage.CallbackMessage.MslsFeature ->
					AnalysisCallbackMessage.CallbackMessage.MslsFeature(
							callbackMessage.value + plus.callbackMessage.value)
				else -> plus.callbackMessage ?: callbackMessage
			},
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion
fun BridgeAlternateChordList?.orDefault(): BridgeAlternateChordList = this ?: BridgeAlternateChordList.defaultInstance

// region BridgeKeySig.Companion.decodeWithImpl
internal fun BridgeKeySig.Companion.decodeWithImpl(u: MessageDecoder): BridgeKeySig {
	var tatumNumber = 0L
	var keyRoot = 0L
	var keyMode = 0L
	var stat = 0.0
	// Field 4 decodes as Double, while fields 1 to 3 decode as Long.
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> tatumNumber = fieldValue as Long
			2 -> keyRoot = fieldValue as Long
			3 -> keyMode = fieldValue as Long
			4 -> stat = fieldValue as Double
		}
	}
	return BridgeKeySig(tatumNumber, keyRoot, keyMode, stat, map)
}

// endregion

// region BridgeFeature.Companion.decodeWithImpl
internal fun BridgeFeature.Companion.decodeWithImpl(u: MessageDecoder): BridgeFeature {
	var tatumNumber = 0L
	// Stays null until field 2 appears, so a message without features hands null to fixed.
	var feature: ListWithSize.Builder<Float>? = null
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> tatumNumber = fieldValue as Long
			// Every occurrence of field 2 appends to the same builder, so features split across
			// several chunks are joined in wire order rather than replaced.
			2 -> feature = (feature ?: ListWithSize.Builder()).also {
				it.addAll(fieldValue as Sequence<Float>)
			}
		}
	}
	return BridgeFeature(tatumNumber,
			ListWithSize.Builder.fixed(feature),
			map)
}

// endregion

// region StartAnalysisSourceMessage.protoMergeImpl
internal fun StartAnalysisSourceMessage.protoMergeImpl(plus: Message?): StartAnalysisSourceMessage {
	plus as? StartAnalysisSourceMessage ?: return this
	return plus.copy(
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

// region AnalysisCallbackMessage.Companion.decodeWithImpl
internal fun AnalysisCallbackMessage.Companion.decodeWithImpl(u: MessageDecoder): AnalysisCallbackMessage {
	// There is only one slot, so if several of fields 1 to 7 appear, the last one read decides the
	// kind. The earlier payloads are dropped, not merged.
	var callbackMessage: AnalysisCallbackMessage.CallbackMessage<*>? = null
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> callbackMessage = AnalysisCallbackMessage.CallbackMessage.Tatum(fieldValue as BridgeTatum)
			2 -> callbackMessage = AnalysisCallbackMessage.CallbackMessage.Beat(fieldValue as BridgeBeat)
			3 -> callbackMessage = AnalysisCallbackMessage.CallbackMessage.BarLine(fieldValue as BridgeBarLine)
			4 -> callbackMessage = AnalysisCallbackMessage.CallbackMessage.Chord(fieldValue as BridgeChord)
			5 -> callbackMessage = AnalysisCallbackMessage.CallbackMessage.KeySig(fieldValue as BridgeKeySig)
			6 ->
				callbackMessage = AnalysisCallbackMessage.CallbackMessage.Feature(fieldValue as BridgeFeature)
			// Field 7 carries the same BridgeFeature type as field 6. Only the wrapper,
			// MslsFeature or Feature, records which field it came from.
			7 -> callbackMessage = AnalysisCallbackMessage.CallbackMessage.MslsFeature(fieldValue as BridgeFeature)
		}
	}
	return AnalysisCallbackMessage(callbackMessage, map)
}

// endregion

// region BridgeAlternateChord.protoMergeImpl
internal fun BridgeAlternateChord.protoMergeImpl(plus: Message?): BridgeAlternateChord {
	plus as? BridgeAlternateChord ?: return this
	return plus.copy(
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

// region StartAnalysisSourceMessage.Companion.decodeWithImpl
internal fun StartAnalysisSourceMessage.Companion.decodeWithImpl(u: MessageDecoder): StartAnalysisSourceMessage {
	var configJsonData = ""
	var dnnModelsDir = ""
	var tempoMagnitude = 0
	var beatsPerMeasure = 0
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> configJsonData = fieldValue as String
			2 -> dnnModelsDir = fieldValue as String
			// Fields 3 and 4 decode as Int, unlike the Long counters of the Bridge* results.
			3 -> tempoMagnitude = fieldValue as Int
			4 -> beatsPerMeasure = fieldValue as Int
		}
	}
	// Arguments are passed as configJsonData (1), beatsPerMeasure (4), tempoMagnitude (3),
	// dnnModelsDir (2), not in field-number order. Any reordering here must match the
	// constructor's parameter list.
	return StartAnalysisSourceMessage(configJsonData,
			beatsPerMeasure,
			tempoMagnitude,
			dnnModelsDir,
			map)
}

// endregion

// region BridgeAlternateChordList.protoMergeImpl
internal fun BridgeAlternateChordList.protoMergeImpl(plus: Message?): BridgeAlternateChordList {
	plus as? BridgeAlternateChordList ?: return this
	// chords are concatenated but lenChords comes from plus: 2 chords with lenChords=2 merged with
	// 3 chords with lenChords=3 gives 5 chords and lenChords=3.
	return plus.copy(
			chords = chords + plus.chords,
			unknownFields = unknownFields + plus.unknownFields,
	)
}

// endregion

// region BridgeAlternateChord.Companion.decodeWithImpl
internal fun BridgeAlternateChord.Companion.decodeWithImpl(u: MessageDecoder): BridgeAlternateChord {
	var chordRoot = 0
	var chordType = 0
	var bassRoot = 0
	var bassType = 0
	// Unlike BridgeChord, this message decodes its chord values as Int and carries a Float
	// probability in place of a Double stat.
	var probability = 0F
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> chordRoot = fieldValue as Int
			2 -> chordType = fieldValue as Int
			3 -> bassRoot = fieldValue as Int
			4 -> bassType = fieldValue as Int
			5 -> probability = fieldValue as Float
		}
	}
	return BridgeAlternateChord(chordRoot, chordType, bassRoot, bassType, probability, map)
}

// endregion

// region BridgeAlternateChordList.Companion.decodeWithImpl
internal fun BridgeAlternateChordList.Companion.decodeWithImpl(u: MessageDecoder): BridgeAlternateChordList {
	// Collects every occurrence of field 1 in wire order, as BridgeFeature does for its features;
	// it stays null when field 1 never appears.
	var chords: ListWithSize.Builder<BridgeAlternateChord>? = null
	var lenChords = 0
	val map = u.readMessage(this) { fieldNumber, fieldValue ->
		when (fieldNumber) {
			1 -> chords = (chords ?: ListWithSize.Builder()).also {
				it.addAll(fieldValue as Sequence<BridgeAlternateChord>)
			}
			// lenChords is stored as read and is never compared with the number of decoded chords.
			2 -> lenChords = fieldValue as Int
		}
	}
	return BridgeAlternateChordList(ListWithSize.Builder.fixed(chords),
			lenChords,
			map)
}

// endregion
