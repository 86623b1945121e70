/*
 * Converts a decoded JaldeToJson into music-component objects: section ranges, style candidates,
 * the time signature, a full MusicStructure, chord-corrector results, and lists of user chord and
 * section edits. toMusicStructure builds one TatumRelatedInfo per sample position in tatums, and
 * only the first one carries the key, time signature and MainA section. toSectionTatums needs that
 * MusicStructure to match section ranges and edits to tatums. There are two keys: baseKey is built
 * from the original root and type, and key from the current ones. Structure chords are normalized
 * against baseKey, while user chord edits use key. Decoding problems throw
 * CoreError.FailedToDecode.
 */
package jaldeto

import app.ralrerix.UserChordEditType as ChordEdit
import app.ralrerix.CrowdChordSongID
import app.ralrerix.SectionTatumUtils
import app.ralrerix.UserChordEdit
import app.ralrerix.UserSectionEdit
import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorResult
import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorResultElement
import com.dalratix.kotlinmahalib.MusicStructureAnalysisConfig
import com.dalratix.kotlinmusiccomponentlib.AudioFeature
import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.KeyType
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.NoteName
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.StyleGlobalID
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfoSequence
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.allTatums
import com.dalratix.kotlinmusiccomponentlib.fromChordTrackerConversion
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.fromMahaKeyType
import com.dalratix.kotlinmusiccomponentlib.fromMahaSectionValue
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithProbability
import com.dalratix.kotlinmusiccomponentlib.combination.SectionWithTatum
import com.dalratix.kotlinstylerecommenderlib.StyleCandidate
import com.dalratix.sp_front.core.error.CoreError
import kotlin.math.pow

// [MusicStructure]に関するconverter．

public fun JaldeToJson.toSectionRanges(): List<SectionWithRange>? {
    // Returns null when origSecs is absent. Entries whose section value has no SectionType are
    // dropped, and each range includes both its start and its end.
    val origSecs = this.origSecs ?: return null
    return origSecs.values.mapNotNull { secInfo ->
        SectionType.fromMahaSectionValue(secInfo.origSecIndex)?.let {
            SectionWithRange(
                section = it,
                range = secInfo.origSecStart..secInfo.origSecEnd
            )
        }
    }
}

/**
 * Returns null when the list is absent or empty. Because zip stops at the shorter list, only the
 * first 100 style numbers are kept.
 */
public fun JaldeToJson.toStyleCandidates(): List<StyleCandidate>? =
    this.recomStyleNumbers?.let { styleNumbers ->
        styleNumbers.takeIf { it.isNotEmpty() }
            ?.let {
                // 先頭から順に1.00, 0.99, ... 0.01のスコアを割り当てる
                styleNumbers.zip((100 downTo 1).map { it.toDouble() / 100 })
            }?.map { (styleNumber, score) ->
                StyleCandidate.from(StyleGlobalID(styleNumber), score)
            }
    }

/**
 * The denominator is stored as a power-of-two exponent. An exponent of 2 gives 4, and 3 gives 8.
 */
public fun JaldeToJson.toTimeSignature(): TimeSignature = TimeSignature(
    numerator = this.timeSignatureNumerator,
    denominator = 2.0.pow(this.timeSignatureDenominatorExponent.toDouble()).toLong()
)

public fun JaldeToJson.toMusicStructure(): MusicStructure {
    // Rejecting an empty list here guarantees that index 0 exists, and toSectionTatums relies on
    // that index too.
    if (this.tatums.isEmpty()) throw CoreError.FailedToDecode

    val baseKey = this.baseKey

    val tatumRelatedInfoList =
        this.tatums.mapIndexed { index, tatumIndexLong ->
            val tatumIndex = index.toLong()
            // The time in seconds is the sample position divided by the sampling rate. For
            // example, 88200 at 44100 Hz gives 2.0.
            val tatum = Tatum(
                tatumIndex,
                this.tatums[tatumIndex.toInt()].toDouble() / this.samplingFreq
            )
            // Only the first tatum receives the key, time signature and section. Every later tatum
            // gets null for all three.
            val isContentsStartTatum = index == 0
            val key = if (isContentsStartTatum) {
                baseKey
            } else null
            val timeSignature = if (isContentsStartTatum) {
                this.toTimeSignature()
            } else null
            val section = if (isContentsStartTatum) SectionType.MainA else null
            // Chroma is looked up by tatum index. If any single tatum has no feature values, the
            // whole decode fails.
            val chroma = featureValues[tatumIndex]?.toMutableList()
                ?: run {
                    throw CoreError.FailedToDecode
                }
            val audioFeature = AudioFeature.fromChroma(chroma)

            // measures and beats list tatum indices, and a tatum's position in those lists becomes
            // its bar or beat number. For example, with measures [0, 16, 32], tatum 16 gets
            // BarLine(1).
            val barLineIndex =
                this.measures.indexOfFirst { it.toLong() == tatumIndex }
            val barLine = if (barLineIndex >= 0) BarLine(barLineIndex.toLong()) else null
            val beatIndex =
                this.beats.indexOfFirst { it.toLong() == tatumIndex }
            val beat = if (beatIndex >= 0) Beat(beatIndex.toLong()) else null

            // A tatum with no chord entry gets a null chord. Chords present here are made unique
            // against baseKey, not key.
            val chord = chords[tatumIndex]?.toOriginalChord()?.toUnique(baseKey)

            TatumRelatedInfo.from(
                tatum,
                chord,
                barLine,
                beat,
                key,
                section,
                timeSignature,
                audioFeature
            )
        }

    // The total duration in seconds is the sample count divided by the sampling rate.
    return MusicStructure.from(
        TatumRelatedInfoSequence.from(tatumRelatedInfoList),
        numberOfSamples.toDouble() / this.samplingFreq
    )
}

/** [JaldeToJson]に含まれる情報から，[MusicStructureAnalysisConfig]を作る．
 */
public val JaldeToJson.analysisConfig
    get(): MusicStructureAnalysisConfig = MusicStructureAnalysisConfig.from(
        TempoMagnitude.Companion.toTempoMagnitude(tempoType),
        this.toTimeSignature()
    )

/**
 * Built from the original root and type fields, whereas key below uses the current ones.
 */
public val JaldeToJson.baseKey
    get(): Key = this.toKeyFromRootAndType(
        keySignatureRootOriginal,
        keySignatureTypeOriginal
    )

/**
 * Produces one element per given tatum. The alternatives list stays empty when there is no chord
 * or the conversion yields null, and otherwise holds just that chord with probability 1.0.
 */
public fun JaldeToJson.toChordTatumElements(
    tatums: List<Tatum>
): List<ChordAndKeyCorrectorResultElement> =
    tatums.map { tatum ->
        ChordAndKeyCorrectorResultElement.from(
            tatum = tatum,
            alternativeChords = mutableListOf<ChordWithProbability>().also { list ->
                this.chords[tatum.index]?.toChord()?.let {
                    list.add(ChordWithProbability.from(it, 1.0f))
                }
            },
            null
        )
    }

/**
 * A missing accelVersion is passed on as an empty string.
 */
public fun JaldeToJson.toChordAndKeyCorrectorResult(
    tatums: List<Tatum>
): ChordAndKeyCorrectorResult =
    ChordAndKeyCorrectorResult.from(
        this.accelVersion ?: "",
        null,
        elements = this.toChordTatumElements(tatums)
            .toMutableList()
    )

/** ユーザ編集で置換するコードを表すList<[UserChordEdit]>．
 */
public fun JaldeToJson.toChordTatums(
    tatums: List<Tatum>
): List<UserChordEdit> {
    // Chords are made unique against key. An entry is dropped when it has no unique chord or when
    // no given tatum has its index.
    val key = this.key
    return this.chords.mapNotNull { (tatumIndex, chordIndex) ->
        chordIndex.toUniqueChord(key)?.let { uniqueChord ->
            tatums.find { tatum ->
                tatum.index == tatumIndex
            }?.let {
                UserChordEdit.create(
                    it,
                    ChordEdit.Replace(uniqueChord)
                )
            }
        }
    }
}

/** ユーザ編集で置換するセクションを表すList<[UserSectionEdit]>．
 */
public fun JaldeToJson.toSectionTatums(
    musicStructure: MusicStructure
): List<UserSectionEdit> {
    // This fallback mirrors toMusicStructure, which marks only the first tatum as MainA.
    val defaultSections = listOf(
        SectionWithTatum.from(
            tatum = musicStructure.tatumRelatedInfoSequence[0].tatum,
            section = SectionType.MainA
        )
    )
    // The fallback is used only when origSecs is null. An empty origSecs map still goes through
    // the conversion.
    val originSections = this.toSectionRanges()?.let {
        SectionTatumUtils.toSectionsWithTatums(
            sectionWithRanges = it,
            musicStructure = musicStructure
        )
    } ?: defaultSections

    val allTatums = musicStructure.allTatums

    // An entry is dropped when its value is outside 0..4 or when no tatum in the structure has its
    // index.
    return this.sections.mapNotNull { (tatumIndex, sectionValue) ->
        SectionType.sectionTypeFromValue(sectionValue)?.let { sectionType ->
            allTatums.find { tatum -> tatum.index == tatumIndex }?.let { tatum ->
                val originSection = originSections.find { it.tatum == tatum }
                // 元のセクションと同じ場合は編集として扱わない
                UserSectionEdit.create(tatum, sectionType).takeIf {
                    // The edit is kept when no original section starts at that tatum, because null
                    // never equals a section type, or when the type differs.
                    originSection?.section != sectionType
                }
            }
        }
    }
}

/**
 * Only values 0 through 4 map to a type. Any other value yields null, and callers skip that entry.
 */
public fun SectionType.Companion.sectionTypeFromValue(value: Long): SectionType? =
    when (value) {
        0L -> SectionType.Unclassifiable
        1L -> SectionType.MainA
        2L -> SectionType.MainB
        3L -> SectionType.MainC
        4L -> SectionType.MainD
        else -> null
    }

public val JaldeToJson.key: Key
    get() = this.toKeyFromRootAndType(
        this.keySignatureRoot,
        this.keySignatureType
    )

public fun JaldeToJson.toStringPair(): CrowdChordSongID? {
    // Both identifiers must be non-empty. Otherwise no song ID is produced.
    if (this.afpSongID.isEmpty()) return null
    if (this.afpRecEntityID.isEmpty()) return null
    return CrowdChordSongID(this.afpSongID, this.afpRecEntityID)
}

private fun JaldeToJson.toKeyFromRootAndType(
    root: Long, keyType: Long
): Key {
    // An unknown root throws. The key type is used exactly as fromMahaKeyType returns it.
    val noteName =
        NoteName.fromMahaChordRoot(root) ?: throw CoreError.FailedToDecode
    val mahaKeyType = KeyType.fromMahaKeyType(keyType)
    return Key.fromChordTrackerConversion(noteName, mahaKeyType)
}
