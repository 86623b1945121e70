/*
 * Decodes and merges the pbandk-generated message types used to exchange analysis data: chord, key
 * and barline results, feature series, similar-chord lists and an initialization message. Each
 * decodeWithImpl has the decoder call back once per field it reads. Scalar fields go into local
 * variables, repeated fields are added to lazily created builders, and the message is built once
 * the stream ends. Each protoMergeImpl copies the other message's scalars and joins the repeated
 * and unknown fields, with this message's entries first. Each orDefault turns a null reference
 * into the type's shared defaultInstance.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Builds a BridgeResult from the decoder's stream. The readMessage callback runs once per field
 * occurrence, keyed by field number, so a scalar field seen twice keeps its last value.
 */
internal fun BridgeResult.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): BridgeResult {
        // These starting values are what the result holds for any field that never appears in the
        // input.
        var errorCode = 0L
        // The builder stays null until field 2 first arrives. Every later occurrence appends to
        // the same builder, so entries from separate chunks keep their arrival order: chunks of 2
        // and 3 candidate lists give 5.
        var chordCandidateLists: ListWithSize.Builder<ChordCandidateList>? = null
        var keyCandidates: ListWithSize.Builder<KeyCandidate>? = null
        var predominantKey = 0L
        var versionString = ""
        
        // Field numbers with no branch here fall through the when. readMessage returns the fields
        // it could not match, and they are kept so they survive a merge.
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                // The cast relies on the decoder delivering the Kotlin type declared for field 1;
                // any other type makes `as` throw ClassCastException and aborts the decode.
                1 -> errorCode = _fieldValue as Long
                2 -> chordCandidateLists = (chordCandidateLists ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<ChordCandidateList>)
                }
                3 -> keyCandidates = (keyCandidates ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<KeyCandidate>)
                }
                4 -> predominantKey = _fieldValue as Long
                5 -> versionString = _fieldValue as String
            }
        }
        // The arguments are positional and must stay in the constructor's order: error code, the
        // two lists, key, version, then unknown fields.
        return BridgeResult(
            errorCode,
            ListWithSize.Builder.fixed(chordCandidateLists),
            ListWithSize.Builder.fixed(keyCandidates),
            predominantKey,
            versionString,
            unknownFields
        )
    }

/**
 * Lets callers read fields of a possibly null result without a null check, because null is
 * replaced by the shared default instance.
 */
inline fun BridgeResult?.orDefault(): BridgeResult = this ?: BridgeResult.defaultInstance

/**
 * Follows the same pattern with three fields: error code 1, repeated barlines 2 and version string
 * 3.
 */
internal fun BridgeAnalyzeBarlineResult.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): BridgeAnalyzeBarlineResult {
        var errorCode = 0L
        var barlines: ListWithSize.Builder<Barline>? = null
        var versionString = ""
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> errorCode = _fieldValue as Long
                // Barline chunks from repeated occurrences of field 2 are concatenated into one
                // list in arrival order.
                2 -> barlines = (barlines ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<Barline>)
                }
                3 -> versionString = _fieldValue as String
            }
        }
        return BridgeAnalyzeBarlineResult(errorCode, ListWithSize.Builder.fixed(barlines), versionString, unknownFields)
    }

/**
 * Reads a reference number (1) together with two parallel series, features (2) and chord labels
 * (3). This decoder keeps no rule tying the lengths of the two series together.
 */
internal fun DecodeProcessSource.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): DecodeProcessSource {
        var ref = 0L
        var featureSeries: ListWithSize.Builder<Features>? = null
        var chordSeries: ListWithSize.Builder<Labels>? = null
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> ref = _fieldValue as Long
                2 -> featureSeries = (featureSeries ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<Features>)
                }
                3 -> chordSeries = (chordSeries ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<Labels>)
                }
            }
        }
        // fixed is also handed a builder that is still null, for a series that never appeared in
        // the input.
        return DecodeProcessSource(ref, ListWithSize.Builder.fixed(featureSeries), ListWithSize.Builder.fixed(chordSeries), unknownFields)
    }

inline fun DecodeProcessSource?.orDefault(): DecodeProcessSource = this ?: DecodeProcessSource.defaultInstance

/**
 * Has a single repeated field, so the message is just a wrapper that lets a list of chord
 * candidates be nested inside BridgeResult's repeated field 2.
 */
internal fun ChordCandidateList.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): ChordCandidateList {
        var list: ListWithSize.Builder<ChordCandidate>? = null
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> list = (list ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<ChordCandidate>)
                }
            }
        }
        return ChordCandidateList(ListWithSize.Builder.fixed(list), unknownFields)
    }

inline fun ChordCandidateList?.orDefault(): ChordCandidateList = this ?: ChordCandidateList.defaultInstance

/**
 * Fields 2 and 3 both carry Features. Only the field number decides which list an element joins,
 * so swapping the branch numbers would silently swap the chroma and msls inputs.
 */
internal fun AnalyzeBarlineSource.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): AnalyzeBarlineSource {
        var ref = 0L
        var featuresChroma: ListWithSize.Builder<Features>? = null
        var featuresMsls: ListWithSize.Builder<Features>? = null
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> ref = _fieldValue as Long
                2 -> featuresChroma = (featuresChroma ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<Features>)
                }
                3 -> featuresMsls = (featuresMsls ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<Features>)
                }
            }
        }
        return AnalyzeBarlineSource(ref, ListWithSize.Builder.fixed(featuresChroma), ListWithSize.Builder.fixed(featuresMsls), unknownFields)
    }

inline fun AnalyzeBarlineSource?.orDefault(): AnalyzeBarlineSource = this ?: AnalyzeBarlineSource.defaultInstance

/**
 * The label values arrive as a Sequence of Long, which the decoder may deliver across more than
 * one occurrence of field 1; each is appended.
 */
internal fun Labels.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): Labels {
        var labels: ListWithSize.Builder<Long>? = null
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> labels = (labels ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<Long>)
                }
            }
        }
        return Labels(ListWithSize.Builder.fixed(labels), unknownFields)
    }

inline fun Labels?.orDefault(): Labels = this ?: Labels.defaultInstance

/**
 * Like the other orDefault helpers, this gives back the receiver itself whenever it is not null.
 */
inline fun SimilarChord?.orDefault(): SimilarChord = this ?: SimilarChord.defaultInstance

// Scalar fields are taken from [other]; repeated fields and unknown fields are concatenated.
internal fun AnalyzeBarlineSource.protoMergeImpl(other: Message?): AnalyzeBarlineSource {
    // A null or differently typed argument leaves this message unchanged rather than failing.
    return when (other) {
        is AnalyzeBarlineSource -> {
            // Starting from other.copy means ref comes from the argument, whatever its value. For
            // example, this featuresChroma [a, b] merged with other's [c] gives [a, b, c], along
            // with other's ref.
            other.copy(
                featuresChroma = featuresChroma + other.featuresChroma,
                featuresMsls = featuresMsls + other.featuresMsls,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

/**
 * Merging concatenates the label lists: [1, 2] merged with [3] gives [1, 2, 3].
 */
internal fun Labels.protoMergeImpl(other: Message?): Labels {
    return when (other) {
        is Labels -> {
            other.copy(
                labels = labels + other.labels,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

/**
 * KeyCandidate has no repeated fields, so a merge yields all of other's root, type and tatum
 * number with only the unknown fields joined.
 */
internal fun KeyCandidate.protoMergeImpl(other: Message?): KeyCandidate {
    return when (other) {
        is KeyCandidate -> {
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

/**
 * Same as KeyCandidate: every scalar comes from other and only the unknown fields are combined,
 * this message's first.
 */
internal fun ChordCandidate.protoMergeImpl(other: Message?): ChordCandidate {
    return when (other) {
        is ChordCandidate -> {
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

internal fun SimilarChord.protoMergeImpl(other: Message?): SimilarChord {
    return when (other) {
        is SimilarChord -> {
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

internal fun ChordCandidateList.protoMergeImpl(other: Message?): ChordCandidateList {
    return when (other) {
        is ChordCandidateList -> {
            other.copy(
                list = list + other.list,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

/**
 * Collects field 1 occurrences into one list of SimilarChord entries, each decoded by
 * SimilarChord's own decodeWithImpl as the decoder reaches it.
 */
internal fun SimilarChordList.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): SimilarChordList {
        var similarChords: ListWithSize.Builder<SimilarChord>? = null
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> similarChords = (similarChords ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<SimilarChord>)
                }
            }
        }
        return SimilarChordList(ListWithSize.Builder.fixed(similarChords), unknownFields)
    }

inline fun SimilarChordList?.orDefault(): SimilarChordList = this ?: SimilarChordList.defaultInstance

/**
 * Probability is the only Float here. Its default is 0f, so an absent field 3 cannot be told apart
 * from an explicit zero after decoding.
 */
internal fun SimilarChord.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): SimilarChord {
        var interval = 0L
        var chordType = 0L
        var probability = 0f
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> interval = _fieldValue as Long
                2 -> chordType = _fieldValue as Long
                3 -> probability = _fieldValue as Float
            }
        }
        return SimilarChord(interval, chordType, probability, unknownFields)
    }

/**
 * Both series are joined separately, this message's entries first. If the two inputs had
 * equal-length series, the merged series stay equal in length.
 */
internal fun DecodeProcessSource.protoMergeImpl(other: Message?): DecodeProcessSource {
    return when (other) {
        is DecodeProcessSource -> {
            other.copy(
                featureSeries = featureSeries + other.featureSeries,
                chordSeries = chordSeries + other.chordSeries,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

inline fun BridgeAnalyzeBarlineResult?.orDefault(): BridgeAnalyzeBarlineResult = this ?: BridgeAnalyzeBarlineResult.defaultInstance

/**
 * Three integer fields, each defaulting to 0 when missing. Repeats of a field overwrite earlier
 * values.
 */
internal fun KeyCandidate.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): KeyCandidate {
        var root = 0L
        var type = 0L
        var tatumNumber = 0L
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> root = _fieldValue as Long
                2 -> type = _fieldValue as Long
                3 -> tatumNumber = _fieldValue as Long
            }
        }
        return KeyCandidate(root, type, tatumNumber, unknownFields)
    }

inline fun KeyCandidate?.orDefault(): KeyCandidate = this ?: KeyCandidate.defaultInstance

/**
 * Five fields, with probability (5) the only non-integer. The constructor takes them in
 * field-number order, followed by the unknown fields.
 */
internal fun ChordCandidate.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): ChordCandidate {
        var root = 0L
        var type = 0L
        var onBass = 0L
        var tatumNumber = 0L
        var probability = 0f
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> root = _fieldValue as Long
                2 -> type = _fieldValue as Long
                3 -> onBass = _fieldValue as Long
                4 -> tatumNumber = _fieldValue as Long
                5 -> probability = _fieldValue as Float
            }
        }
        return ChordCandidate(root, type, onBass, tatumNumber, probability, unknownFields)
    }

inline fun ChordCandidate?.orDefault(): ChordCandidate = this ?: ChordCandidate.defaultInstance

/**
 * Holds one vector of floats. Repeated occurrences of field 1 are appended, so a vector split
 * across two chunks is rebuilt whole.
 */
internal fun Features.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): Features {
        var features: ListWithSize.Builder<Float>? = null
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> features = (features ?: ListWithSize.Builder()).apply {
                    addAll(_fieldValue as Sequence<Float>)
                }
            }
        }
        return Features(ListWithSize.Builder.fixed(features), unknownFields)
    }

inline fun Features?.orDefault(): Features = this ?: Features.defaultInstance

/**
 * Joins the float vectors end to end: a 12-value vector merged with another 12-value one gives 24
 * values, not an element-wise combination.
 */
internal fun Features.protoMergeImpl(other: Message?): Features {
    return when (other) {
        is Features -> {
            other.copy(
                features = features + other.features,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

internal fun Barline.protoMergeImpl(other: Message?): Barline {
    return when (other) {
        is Barline -> {
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

/**
 * The numerator and denominator are decoded as independent integers; no check relates them or
 * rejects a zero denominator.
 */
internal fun Barline.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): Barline {
        var barlineIndex = 0L
        var numerator = 0L
        var denominator = 0L
        var tatumNumber = 0L
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> barlineIndex = _fieldValue as Long
                2 -> numerator = _fieldValue as Long
                3 -> denominator = _fieldValue as Long
                4 -> tatumNumber = _fieldValue as Long
            }
        }
        return Barline(barlineIndex, numerator, denominator, tatumNumber, unknownFields)
    }

inline fun Barline?.orDefault(): Barline = this ?: Barline.defaultInstance

/**
 * The error code, predominant key and version string all come from other, while the candidate
 * lists and key candidates of both messages are kept in order.
 */
internal fun BridgeResult.protoMergeImpl(other: Message?): BridgeResult {
    return when (other) {
        is BridgeResult -> {
            other.copy(
                chordCandidateLists = chordCandidateLists + other.chordCandidateLists,
                keyCandidates = keyCandidates + other.keyCandidates,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

/**
 * Barlines from this message come before those of other; the error code and version string come
 * from other.
 */
internal fun BridgeAnalyzeBarlineResult.protoMergeImpl(other: Message?): BridgeAnalyzeBarlineResult {
    return when (other) {
        is BridgeAnalyzeBarlineResult -> {
            other.copy(
                barlines = barlines + other.barlines,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

/**
 * Concatenates the similar-chord entries, this message's first, and keeps nothing else from this
 * message except its unknown fields.
 */
internal fun SimilarChordList.protoMergeImpl(other: Message?): SimilarChordList {
    return when (other) {
        is SimilarChordList -> {
            other.copy(
                similarChords = similarChords + other.similarChords,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

inline fun InitializeMessage?.orDefault(): InitializeMessage = this ?: InitializeMessage.defaultInstance

/**
 * Both string fields are taken from other, even when they hold the empty default, so a merge
 * cannot keep this message's config or path.
 */
internal fun InitializeMessage.protoMergeImpl(other: Message?): InitializeMessage {
    return when (other) {
        is InitializeMessage -> {
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

/**
 * Both fields are read as strings and stored unparsed. An absent field leaves its variable at the
 * starting value set below.
 */
internal fun InitializeMessage.Companion.decodeWithImpl(
    u: MessageDecoder,
    ): InitializeMessage {
        var configJsonData = ""
        var resourceRootPath = ""
        
        val unknownFields = u.readMessage(this) { ix, _fieldValue ->
            when (ix) {
                1 -> configJsonData = _fieldValue as String
                2 -> resourceRootPath = _fieldValue as String
            }
        }
        return InitializeMessage(configJsonData, resourceRootPath, unknownFields)
    }
