package com.dalratix.kotlinaccellib.protobuf

import app.model.e_2
import app.model.f_2
import app.model.g_2

/**
 * Each when branch matches a wire field number, so renumbering a branch breaks decoding of data
 * already encoded. Numbers with no branch are skipped here and come back from u.a as
 * unknownFields.
 */
private fun BridgeResult.Companion.decodeWithImpl(
    u: g_2,
    ): BridgeResult {
        // Fields absent from the input keep these proto3 defaults: 0, empty string, 0f.
        var errorCode = 0L
        // Stays null until field 2 is first seen. A repeated field may show up in several chunks,
        // so each occurrence appends rather than replaces. Chunks [a] then [b, c] give [a, b, c].
        var chordCandidateLists: e_2.a_2<ChordCandidateList>? = null
        var keyCandidates: e_2.a_2<KeyCandidate>? = null
        var predominantKey = 0L
        var versionString = ""
        
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                // If a scalar field occurs more than once, the last value wins. A value of another
                // runtime type makes the cast throw ClassCastException.
                1 -> errorCode = _fieldValue as Long
                2 -> chordCandidateLists = (chordCandidateLists ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<ChordCandidateList>)
                }
                3 -> keyCandidates = (keyCandidates ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<KeyCandidate>)
                }
                4 -> predominantKey = _fieldValue as Long
                5 -> versionString = _fieldValue as String
            }
        }
        // Lists still null here were never present in the input and are passed through e_2.a_2.v.a
        // like the filled ones.
        return BridgeResult(
            errorCode,
            e_2.a_2.v.a(chordCandidateLists),
            e_2.a_2.v.a(keyCandidates),
            predominantKey,
            versionString,
            unknownFields
        )
    }

/**
 * A null receiver yields the shared defaultInstance, never a new object.
 */
inline fun BridgeResult?.orDefault(): BridgeResult = this ?: BridgeResult.defaultInstance

private fun BridgeAnalyzeBarlineResult.Companion.decodeWithImpl(
    u: g_2,
    ): BridgeAnalyzeBarlineResult {
        var errorCode = 0L
        var barlines: e_2.a_2<Barline>? = null
        var versionString = ""
        
        // Same rules as BridgeResult: scalars take the last occurrence, and barlines accumulates
        // across occurrences in input order.
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                1 -> errorCode = _fieldValue as Long
                2 -> barlines = (barlines ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<Barline>)
                }
                3 -> versionString = _fieldValue as String
            }
        }
        return BridgeAnalyzeBarlineResult(errorCode, e_2.a_2.v.a(barlines), versionString, unknownFields)
    }

private fun DecodeProcessSource.Companion.decodeWithImpl(
    u: g_2,
    ): DecodeProcessSource {
        var ref = 0L
        var featureSeries: e_2.a_2<Features>? = null
        var chordSeries: e_2.a_2<ChordCandidateList>? = null
        
        // featureSeries and chordSeries are decoded independently. Nothing here checks that their
        // lengths match.
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                1 -> ref = _fieldValue as Long
                2 -> featureSeries = (featureSeries ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<Features>)
                }
                3 -> chordSeries = (chordSeries ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<ChordCandidateList>)
                }
            }
        }
        return DecodeProcessSource(ref, e_2.a_2.v.a(featureSeries), e_2.a_2.v.a(chordSeries), unknownFields)
    }

inline fun DecodeProcessSource?.orDefault(): DecodeProcessSource = this ?: DecodeProcessSource.defaultInstance

private fun ChordCandidateList.Companion.decodeWithImpl(
    u: g_2,
    ): ChordCandidateList {
        var list: e_2.a_2<ChordCandidate>? = null
        
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                1 -> list = (list ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<ChordCandidate>)
                }
            }
        }
        return ChordCandidateList(e_2.a_2.v.a(list), unknownFields)
    }

inline fun ChordCandidateList?.orDefault(): ChordCandidateList = this ?: ChordCandidateList.defaultInstance

private fun AnalyzeBarlineSource.Companion.decodeWithImpl(
    u: g_2,
    ): AnalyzeBarlineSource {
        var ref = 0L
        var featuresChroma: e_2.a_2<Features>? = null
        var featuresMsls: e_2.a_2<Features>? = null
        
        // featuresChroma and featuresMsls share the Features type and differ only by field number,
        // 2 or 3. Swapping the numbers silently swaps the series.
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                1 -> ref = _fieldValue as Long
                2 -> featuresChroma = (featuresChroma ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<Features>)
                }
                3 -> featuresMsls = (featuresMsls ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<Features>)
                }
            }
        }
        return AnalyzeBarlineSource(ref, e_2.a_2.v.a(featuresChroma), e_2.a_2.v.a(featuresMsls), unknownFields)
    }

inline fun AnalyzeBarlineSource?.orDefault(): AnalyzeBarlineSource = this ?: AnalyzeBarlineSource.defaultInstance

private fun Labels.Companion.decodeWithImpl(
    u: g_2,
    ): Labels {
        var labels: e_2.a_2<Long>? = null
        
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                // Packed and unpacked encodings both arrive as a Sequence, so both append here.
                1 -> labels = (labels ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<Long>)
                }
            }
        }
        return Labels(e_2.a_2.v.a(labels), unknownFields)
    }

inline fun Labels?.orDefault(): Labels = this ?: Labels.defaultInstance

inline fun SimilarChord?.orDefault(): SimilarChord = this ?: SimilarChord.defaultInstance

// Scalar fields are taken from [other]; repeated fields and unknown fields are concatenated.
private fun AnalyzeBarlineSource.protoMergeImpl(other: f_2?): AnalyzeBarlineSource {
    // A null or differently typed other falls to the else branch and returns this unchanged.
    return when (other) {
        is AnalyzeBarlineSource -> {
            // Scalars come from other even when other holds the default. A ref of 5 merged with a
            // ref of 0 gives 0. Lists keep this's items first: chroma [x] merged with [y] gives
            // [x, y].
            other.copy(
                featuresChroma = featuresChroma + other.featuresChroma,
                featuresMsls = featuresMsls + other.featuresMsls,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

private fun Labels.protoMergeImpl(other: f_2?): Labels {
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

private fun KeyCandidate.protoMergeImpl(other: f_2?): KeyCandidate {
    return when (other) {
        is KeyCandidate -> {
            // KeyCandidate has no repeated fields, so root, type and tatumNumber all come from
            // other. Only unknownFields from both sides survive.
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

private fun ChordCandidate.protoMergeImpl(other: f_2?): ChordCandidate {
    return when (other) {
        is ChordCandidate -> {
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

private fun SimilarChord.protoMergeImpl(other: f_2?): SimilarChord {
    return when (other) {
        is SimilarChord -> {
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

private fun ChordCandidateList.protoMergeImpl(other: f_2?): ChordCandidateList {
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

private fun SimilarChordList.Companion.decodeWithImpl(
    u: g_2,
    ): SimilarChordList {
        var similarChords: e_2.a_2<SimilarChord>? = null
        
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                1 -> similarChords = (similarChords ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<SimilarChord>)
                }
            }
        }
        return SimilarChordList(e_2.a_2.v.a(similarChords), unknownFields)
    }

inline fun SimilarChordList?.orDefault(): SimilarChordList = this ?: SimilarChordList.defaultInstance

private fun SimilarChord.Companion.decodeWithImpl(
    u: g_2,
    ): SimilarChord {
        var interval = 0L
        var chordType = 0L
        var probability = 0f
        
        // probability keeps 0f when field 3 is absent, which cannot be told apart from an explicit
        // 0.
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                1 -> interval = _fieldValue as Long
                2 -> chordType = _fieldValue as Long
                3 -> probability = _fieldValue as Float
            }
        }
        return SimilarChord(interval, chordType, probability, unknownFields)
    }

private fun DecodeProcessSource.protoMergeImpl(other: f_2?): DecodeProcessSource {
    return when (other) {
        is DecodeProcessSource -> {
            // The two series are concatenated separately. Merging sources of unequal lengths keeps
            // each series' own order but does not realign them.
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

private fun KeyCandidate.Companion.decodeWithImpl(
    u: g_2,
    ): KeyCandidate {
        var root = 0L
        var type = 0L
        var tatumNumber = 0L
        
        // tatumNumber is stored as decoded. No range or ordering check is made against other
        // candidates.
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                1 -> root = _fieldValue as Long
                2 -> type = _fieldValue as Long
                3 -> tatumNumber = _fieldValue as Long
            }
        }
        return KeyCandidate(root, type, tatumNumber, unknownFields)
    }

inline fun KeyCandidate?.orDefault(): KeyCandidate = this ?: KeyCandidate.defaultInstance

private fun ChordCandidate.Companion.decodeWithImpl(
    u: g_2,
    ): ChordCandidate {
        var root = 0L
        var type = 0L
        var onBass = 0L
        var tatumNumber = 0L
        var probability = 0f
        
        // onBass defaults to 0 when absent, the same value an explicitly encoded 0 would give.
        val unknownFields = u.a(this) { ix, _fieldValue ->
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

private fun Features.Companion.decodeWithImpl(
    u: g_2,
    ): Features {
        var features: e_2.a_2<Float>? = null
        
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                // Each Features value accumulates every float chunk in order. A vector split as
                // [1.0, 2.0] and [3.0] decodes to [1.0, 2.0, 3.0].
                1 -> features = (features ?: e_2.a_2()).apply {
                    addAll(_fieldValue as Sequence<Float>)
                }
            }
        }
        return Features(e_2.a_2.v.a(features), unknownFields)
    }

inline fun Features?.orDefault(): Features = this ?: Features.defaultInstance

private fun Features.protoMergeImpl(other: f_2?): Features {
    return when (other) {
        is Features -> {
            // Merging concatenates the vectors, so merging two length-12 vectors yields length 24,
            // not an element-wise combination.
            other.copy(
                features = features + other.features,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

private fun Barline.protoMergeImpl(other: f_2?): Barline {
    return when (other) {
        is Barline -> {
            // Barline has no repeated fields. barlineIndex, numerator, denominator and tatumNumber
            // are all taken from other.
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

private fun Barline.Companion.decodeWithImpl(
    u: g_2,
    ): Barline {
        var barlineIndex = 0L
        var numerator = 0L
        var denominator = 0L
        var tatumNumber = 0L
        
        // denominator is kept as decoded, 0 included. Nothing here guards division by it.
        val unknownFields = u.a(this) { ix, _fieldValue ->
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

private fun BridgeResult.protoMergeImpl(other: f_2?): BridgeResult {
    return when (other) {
        is BridgeResult -> {
            // errorCode, predominantKey and versionString come from other. The candidate lists are
            // this's followed by other's.
            other.copy(
                chordCandidateLists = chordCandidateLists + other.chordCandidateLists,
                keyCandidates = keyCandidates + other.keyCandidates,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

private fun BridgeAnalyzeBarlineResult.protoMergeImpl(other: f_2?): BridgeAnalyzeBarlineResult {
    return when (other) {
        is BridgeAnalyzeBarlineResult -> {
            // errorCode and versionString come from other. Barlines are this's followed by
            // other's, with no re-sorting by tatumNumber or barlineIndex.
            other.copy(
                barlines = barlines + other.barlines,
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

private fun SimilarChordList.protoMergeImpl(other: f_2?): SimilarChordList {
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

private fun InitializeMessage.protoMergeImpl(other: f_2?): InitializeMessage {
    return when (other) {
        is InitializeMessage -> {
            // Both string fields are taken whole from other. Strings are never concatenated.
            other.copy(
                unknownFields = unknownFields + other.unknownFields
            )
        }
        else -> this
    }
}

private fun InitializeMessage.Companion.decodeWithImpl(
    u: g_2,
    ): InitializeMessage {
        // configJsonData is kept as the raw string. It is not parsed or validated while decoding.
        var configJsonData = ""
        var resourceRootPath = ""
        
        val unknownFields = u.a(this) { ix, _fieldValue ->
            when (ix) {
                1 -> configJsonData = _fieldValue as String
                2 -> resourceRootPath = _fieldValue as String
            }
        }
        return InitializeMessage(configJsonData, resourceRootPath, unknownFields)
    }
