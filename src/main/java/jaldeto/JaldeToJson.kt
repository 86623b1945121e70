/*
 * Holds one set of beat, chord, key, arrangement and related analysis values as mutable
 * properties, and converts it to and from kotlinx.serialization formats through a hand-written
 * serializer that is the companion object. Every collection property has a setter that stores a
 * deepCopy() of what it is given, so the constructors, deepCopy() and deserialize all go through
 * that copying path. deepCopy(), equals, hashCode and toString each walk the same 33 properties in
 * the same order. Decoding starts from a default-constructed instance and overwrites only the
 * properties whose element indices appear in the input, so absent fields keep their defaults.
 * Encoding writes only the scalar and nullable scalar properties; no list or map is written.
 */
package jaldeto

import com.dalratix.kotlinmusiccomponentlib.DecodeError
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableMap
import com.dalratix.kotlinutilitylib.deepcopyable.deepCopyableMutableListOf
import com.dalratix.kotlinutilitylib.deepcopyable.deepCopyableMutableMapOf
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableMap
import com.dalratix.sp_front.core.error.CoreError
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * Pointing the annotation at the companion means any serializer lookup for this class yields the
 * hand-written serialize and deserialize below, not a plugin-generated serializer.
 */
@Serializable(with = JaldeToJson.Companion::class)
class JaldeToJson : DeepCopyable {
    var tempoType: Long = 0
    var timeSignatureNumerator: Long = 0
    var timeSignatureDenominatorExponent: Long = 0
    var beatsPerTatum: Double = 0.0
    /**
     * The only non-empty string default; a decoded instance keeps "1.0" whenever the input has no
     * element with index 4.
     */
    var mahaVersion: String = "1.0"

    /**
     * Nullable and marked optional in the descriptor; serialize leaves it out while it is null
     * unless the format asks for defaults to be encoded.
     */
    var accelVersion: String? = null
    /**
     * The setter stores value.deepCopy() instead of the assigned list itself. The same pattern
     * holds for every collection property below, and the constructor and deserialize both assign
     * through these setters.
     */
    var tatums: DeepCopyableMutableList<Long> = deepCopyableMutableListOf()
        set(value) { field = value.deepCopy() }
    var beats: DeepCopyableMutableList<Long> = deepCopyableMutableListOf()
        set(value) { field = value.deepCopy() }
    var measures: DeepCopyableMutableList<Long> = deepCopyableMutableListOf()
        set(value) { field = value.deepCopy() }
    var chords: DeepCopyableMutableMap<Long, AudioAnalysisDataV1Chord> = deepCopyableMutableMapOf()
        set(value) { field = value.deepCopy() }
    var tempo: Double = 0.0
    /**
     * Each key maps to its own list of floats, and deepCopy() is applied to the map as a whole,
     * with the inner lists held as DeepCopyableMutableList values.
     */
    var featureValues: DeepCopyableMutableMap<Long, DeepCopyableMutableList<Float>> = deepCopyableMutableMapOf()
        set(value) { field = value.deepCopy() }
    var beatShift: Long = 0
    /**
     * Internal visibility hides it from other modules, but deserialize still fills it from element
     * index 13.
     */
    internal var sections: DeepCopyableMutableMap<Long, Long> = deepCopyableMutableMapOf()
        set(value) { field = value.deepCopy() }
    /**
     * For null the elvis falls back to the null argument, so the field becomes null; any non-null
     * map is stored as its deepCopy().
     */
    var origSecs: DeepCopyableMutableMap<Long, AudioAnalysisDataV1OriginalSection>? = null
        set(map) { field = map?.deepCopy() ?: map }
    var keySignatureRoot: Long = 0
    var keySignatureType: Long = 0
    var keySignatureRootOriginal: Long = 0
    var keySignatureTypeOriginal: Long = 0
    var numberOfSamples: Long = 0
    var analyzeType: Long = 0
    var lyrics: String = ""
    var arrangePattern: Long = 0
    var arrangeType: Long = 0
    var arrangeVariation: Long = 0
    var arrangeStyleNumber: Long = 0
    /**
     * The property initializer is null, but the no-argument constructor passes an empty list, so a
     * default-built or freshly decoded instance has an empty list here unless the input supplies
     * index 26.
     */
    var recomStyleNumbers: DeepCopyableMutableList<Long>? = null
        set(list) { field = list?.deepCopy() }
    var samplingFreq: Double = 0.0
    var afpData: String = ""
    var afpSongID: String = ""
    var afpRecEntityID: String = ""
    /**
     * Nullable Long; like accelVersion it is optional in the descriptor and skipped on encode
     * while null unless defaults are encoded.
     */
    var capoTranspose: Long? = null
    var savedAppVersion: String = ""

    /**
     * Passes every property to the internal constructor in its parameter order; the collections
     * are deepCopy()-ed here and again by the setters the constructor assigns through, while
     * numbers and strings are passed as they are. Many neighbouring parameters share the type
     * Long, so swapping two arguments would still compile but would silently move values between
     * fields.
     */
    override fun deepCopy(): JaldeToJson {
        return JaldeToJson(
            tempoType,
            timeSignatureNumerator,
            timeSignatureDenominatorExponent,
            beatsPerTatum,
            mahaVersion,
            accelVersion,
            tatums.deepCopy(),
            beats.deepCopy(),
            measures.deepCopy(),
            chords.deepCopy(),
            tempo,
            featureValues.deepCopy(),
            beatShift,
            sections.deepCopy(),
            origSecs?.deepCopy(),
            keySignatureRoot,
            keySignatureType,
            keySignatureRootOriginal,
            keySignatureTypeOriginal,
            numberOfSamples,
            analyzeType,
            lyrics,
            arrangePattern,
            arrangeType,
            arrangeVariation,
            arrangeStyleNumber,
            recomStyleNumbers?.deepCopy(),
            samplingFreq,
            afpData,
            afpSongID,
            afpRecEntityID,
            capoTranspose,
            savedAppVersion
        )
    }

    /**
     * Compares all 33 properties and returns at the first difference; identity short-circuits to
     * true and a non-JaldeToJson argument to false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JaldeToJson) return false

        if (tempoType != other.tempoType) return false
        if (timeSignatureNumerator != other.timeSignatureNumerator) return false
        if (timeSignatureDenominatorExponent != other.timeSignatureDenominatorExponent) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches Double.hashCode below, so equal objects always hash the same. Example: both
        // beatsPerTatum NaN gives compareTo 0, so this check passes where == would fail.
        if (beatsPerTatum.compareTo(other.beatsPerTatum) != 0) return false
        if (mahaVersion != other.mahaVersion) return false
        if (accelVersion != other.accelVersion) return false
        // Collection fields defer to the equals of the DeepCopyableMutableList or
        // DeepCopyableMutableMap instance.
        if (tatums != other.tatums) return false
        if (beats != other.beats) return false
        if (measures != other.measures) return false
        if (chords != other.chords) return false
        if (tempo.compareTo(other.tempo) != 0) return false
        if (featureValues != other.featureValues) return false
        if (beatShift != other.beatShift) return false
        if (sections != other.sections) return false
        if (origSecs != other.origSecs) return false
        if (keySignatureRoot != other.keySignatureRoot) return false
        if (keySignatureType != other.keySignatureType) return false
        if (keySignatureRootOriginal != other.keySignatureRootOriginal) return false
        if (keySignatureTypeOriginal != other.keySignatureTypeOriginal) return false
        if (numberOfSamples != other.numberOfSamples) return false
        if (analyzeType != other.analyzeType) return false
        if (lyrics != other.lyrics) return false
        if (arrangePattern != other.arrangePattern) return false
        if (arrangeType != other.arrangeType) return false
        if (arrangeVariation != other.arrangeVariation) return false
        if (arrangeStyleNumber != other.arrangeStyleNumber) return false
        if (recomStyleNumbers != other.recomStyleNumbers) return false
        if (samplingFreq.compareTo(other.samplingFreq) != 0) return false
        if (afpData != other.afpData) return false
        if (afpSongID != other.afpSongID) return false
        if (afpRecEntityID != other.afpRecEntityID) return false
        if (capoTranspose != other.capoTranspose) return false
        if (savedAppVersion != other.savedAppVersion) return false

        return true
    }

    /**
     * Folds each property hash into the running result with the usual multiply-by-31 step, in the
     * same order as equals, so every field that equals checks also affects the hash.
     */
    override fun hashCode(): Int {
        var result = tempoType.hashCode()
        result = 31 * result + timeSignatureNumerator.hashCode()
        result = 31 * result + timeSignatureDenominatorExponent.hashCode()
        result = 31 * result + beatsPerTatum.hashCode()
        result = 31 * result + mahaVersion.hashCode()
        // A null nullable field contributes 0, so a null accelVersion and a null capoTranspose
        // each add nothing beyond the multiplication.
        result = 31 * result + (accelVersion?.hashCode() ?: 0)
        result = 31 * result + tatums.hashCode()
        result = 31 * result + beats.hashCode()
        result = 31 * result + measures.hashCode()
        result = 31 * result + chords.hashCode()
        result = 31 * result + tempo.hashCode()
        result = 31 * result + featureValues.hashCode()
        result = 31 * result + beatShift.hashCode()
        result = 31 * result + sections.hashCode()
        result = 31 * result + (origSecs?.hashCode() ?: 0)
        result = 31 * result + keySignatureRoot.hashCode()
        result = 31 * result + keySignatureType.hashCode()
        result = 31 * result + keySignatureRootOriginal.hashCode()
        result = 31 * result + keySignatureTypeOriginal.hashCode()
        result = 31 * result + numberOfSamples.hashCode()
        result = 31 * result + analyzeType.hashCode()
        result = 31 * result + lyrics.hashCode()
        result = 31 * result + arrangePattern.hashCode()
        result = 31 * result + arrangeType.hashCode()
        result = 31 * result + arrangeVariation.hashCode()
        result = 31 * result + arrangeStyleNumber.hashCode()
        result = 31 * result + (recomStyleNumbers?.hashCode() ?: 0)
        result = 31 * result + samplingFreq.hashCode()
        result = 31 * result + afpData.hashCode()
        result = 31 * result + afpSongID.hashCode()
        result = 31 * result + afpRecEntityID.hashCode()
        result = 31 * result + (capoTranspose?.hashCode() ?: 0)
        result = 31 * result + savedAppVersion.hashCode()
        return result
    }

    /**
     * Lists every property; the collection fields are labelled with a leading underscore, and
     * string fields such as lyrics and afpData are printed in full.
     */
    override fun toString(): String {
        return "JaldeToJson(" +
                "tempoType=$tempoType, " +
                "timeSignatureNumerator=$timeSignatureNumerator, " +
                "timeSignatureDenominatorExponent=$timeSignatureDenominatorExponent, " +
                "beatsPerTatum=$beatsPerTatum, " +
                "mahaVersion=$mahaVersion, " +
                "accelVersion=$accelVersion, " +
                "_tatums=$tatums, " +
                "_beats=$beats, " +
                "_measures=$measures, " +
                "_chords=$chords, " +
                "tempo=$tempo, " +
                "_featureValues=$featureValues, " +
                "beatShift=$beatShift, " +
                "_sections=$sections, " +
                "_origSecs=$origSecs, " +
                "keySignatureRoot=$keySignatureRoot, " +
                "keySignatureType=$keySignatureType, " +
                "keySignatureRootOriginal=$keySignatureRootOriginal, " +
                "keySignatureTypeOriginal=$keySignatureTypeOriginal, " +
                "numberOfSamples=$numberOfSamples, " +
                "analyzeType=$analyzeType, " +
                "lyrics=$lyrics, " +
                "arrangePattern=$arrangePattern, " +
                "arrangeType=$arrangeType, " +
                "arrangeVariation=$arrangeVariation, " +
                "arrangeStyleNumber=$arrangeStyleNumber, " +
                "_recomStyleNumbers=$recomStyleNumbers, " +
                "samplingFreq=$samplingFreq, " +
                "afpData=$afpData, " +
                "afpSongID=$afpSongID, " +
                "afpRecEntityID=$afpRecEntityID, " +
                "capoTranspose=$capoTranspose, " +
                "savedAppVersion=$savedAppVersion" +
                ")"
    }

    /**
     * Takes every property in declaration order and is what deepCopy() and the no-argument
     * constructor call; it is internal, so other modules can only use the no-argument constructor.
     */
    internal constructor(
        _tempoType: Long,
        _timeSignatureNumerator: Long,
        _timeSignatureDenominatorExponent: Long,
        _beatsPerTatum: Double,
        _mahaVersion: String,
        _accelVersion: String?,

        _tatums: DeepCopyableMutableList<Long>,
        _beats: DeepCopyableMutableList<Long>,
        _measures: DeepCopyableMutableList<Long>,
        _chords: DeepCopyableMutableMap<Long, AudioAnalysisDataV1Chord>,
        _tempo: Double,
        _featureValues: DeepCopyableMutableMap<Long, DeepCopyableMutableList<Float>>,
        _beatShift: Long,
        _sections: DeepCopyableMutableMap<Long, Long>,
        _origSecs: DeepCopyableMutableMap<Long, AudioAnalysisDataV1OriginalSection>?,

        _keySignatureRoot: Long,
        _keySignatureType: Long,
        _keySignatureRootOriginal: Long,
        _keySignatureTypeOriginal: Long,
        _numberOfSamples: Long,
        _analyzeType: Long,
        _lyrics: String,
        _arrangePattern: Long,
        _arrangeType: Long,
        _arrangeVariation: Long,
        _arrangeStyleNumber: Long,
        _recomStyleNumbers: DeepCopyableMutableList<Long>?,
        _samplingFreq: Double,
        _afpData: String,
        _afpSongID: String,
        _afpRecEntityID: String,
        _capoTranspose: Long?,
        _savedAppVersion: String
    ) {
        // Each assignment runs the property's setter, so every collection argument is stored as
        // its deepCopy() rather than as the caller's instance.
        tempoType = _tempoType
        timeSignatureNumerator = _timeSignatureNumerator
        timeSignatureDenominatorExponent = _timeSignatureDenominatorExponent
        beatsPerTatum = _beatsPerTatum
        mahaVersion = _mahaVersion
        accelVersion = _accelVersion

        // From here the collection arguments are assigned; origSecs and recomStyleNumbers may be
        // null and their setters keep null as null.
        tatums = _tatums
        beats = _beats
        measures = _measures
        chords = _chords
        tempo = _tempo
        featureValues = _featureValues
        beatShift = _beatShift
        sections = _sections
        origSecs = _origSecs

        keySignatureRoot = _keySignatureRoot
        keySignatureType = _keySignatureType
        keySignatureRootOriginal = _keySignatureRootOriginal
        keySignatureTypeOriginal = _keySignatureTypeOriginal
        numberOfSamples = _numberOfSamples
        analyzeType = _analyzeType
        lyrics = _lyrics
        arrangePattern = _arrangePattern
        arrangeType = _arrangeType
        arrangeVariation = _arrangeVariation
        arrangeStyleNumber = _arrangeStyleNumber
        recomStyleNumbers = _recomStyleNumbers
        samplingFreq = _samplingFreq
        afpData = _afpData
        afpSongID = _afpSongID
        afpRecEntityID = _afpRecEntityID
        capoTranspose = _capoTranspose
        savedAppVersion = _savedAppVersion
    }

    /**
     * Supplies defaults equal to the property initializers, except that _recomStyleNumbers is an
     * empty list rather than null.
     */
    constructor() : this(
        0,      // _tempoType
        0,      // _timeSignatureNumerator
        0,      // _timeSignatureDenominatorExponent
        0.0,    // _beatsPerTatum
        "1.0",  // _mahaVersion
        null,   // _accelVersion

        deepCopyableMutableListOf(),     // _tatums
        deepCopyableMutableListOf(),     // _beats
        deepCopyableMutableListOf(),     // _measures
        deepCopyableMutableMapOf(),      // _chords
        0.0,    // _tempo
        deepCopyableMutableMapOf(),      // _featureValues
        0,      // _beatShift,
        deepCopyableMutableMapOf(),      // _sections
        null,   // _origSecs

        0,      // _keySignatureRoot
        0,      // _keySignatureType
        0,      // _keySignatureRootOriginal
        0,      // _keySignatureTypeOriginal
        0,      // _numberOfSamples
        0,      // _analyzeType
        "",     // _lyrics
        0,      // _arrangePattern
        0,      // _arrangeType
        0,      // _arrangeVariation
        0,      // _arrangeStyleNumber
        deepCopyableMutableListOf(),     // _recomStyleNumbers
        0.0,    // _samplingFreq
        "",     // _afpData
        "",     // _afpSongID
        "",     // _afpRecEntityID
        null,   // _capoTranspose
        ""      // _savedAppVersion
    )

    /**
     * The companion object is the KSerializer itself, so JaldeToJson.Companion is the serializer
     * named in the class annotation.
     */
    @Serializer(forClass = JaldeToJson::class)
    companion object: KSerializer<JaldeToJson> {
        // Declares 33 elements whose indices run from 0 for tempoType to 32 for savedAppVersion in
        // the order listed; the branches of deserialize's when use these same indices.
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("JaldeToJson") {
            element<Long>("tempoType")
            element<Long>("timeSignatureNumerator")
            element<Long>("timeSignatureDenominatorExponent")
            element<Double>("beatsPerTatum")
            element<String>("mahaVersion")
            // The four elements marked optional here, accelVersion, origSecs, recomStyleNumbers
            // and capoTranspose, are the nullable ones, and a format may accept input without
            // them.
            element<String?>("accelVersion", isOptional = true)
            element<MutableList<Long>>("tatums")
            element<MutableList<Long>>("beats")
            element<MutableList<Long>>("measures")
            element<MutableMap<Long, AudioAnalysisDataV1Chord>>("chords")
            element<Double>("tempo")
            // featureValues is described with List<Float> values, matching the
            // ListSerializer(Float.serializer()) used to decode index 11.
            element<MutableMap<Long, List<Float>>>("featureValues")
            element<Long>("beatShift")
            element<MutableMap<Long, Long>>("sections")
            element<MutableMap<Long, AudioAnalysisDataV1OriginalSection>?>("origSecs", isOptional = true)
            element<Long>("keySignatureRoot")
            element<Long>("keySignatureType")
            element<Long>("keySignatureRootOriginal")
            element<Long>("keySignatureTypeOriginal")
            element<Long>("numberOfSamples")
            element<Long>("analyzeType")
            element<String>("lyrics")
            element<Long>("arrangePattern")
            element<Long>("arrangeType")
            element<Long>("arrangeVariation")
            element<Long>("arrangeStyleNumber")
            element<MutableList<Long>?>("recomStyleNumbers", isOptional = true)
            element<Double>("samplingFreq")
            element<String>("afpData")
            element<String>("afpSongID")
            element<String>("afpRecEntityID")
            element<Long?>("capoTranspose", isOptional = true)
            element<String>("savedAppVersion")
        }

        // Only the scalar properties are written, with element indices of their own.
        override fun serialize(encoder: Encoder, value: JaldeToJson) {
            // run makes the instance's properties resolve by their bare names inside the encoding
            // block.
            value.run {
                encoder.encodeStructure(descriptor) {
                    // encodeStructure opens the structure with the descriptor, runs this block and
                    // closes the structure when the block returns.
                    encodeLongElement(descriptor, 0, tempoType)
                    encodeLongElement(descriptor, 1, timeSignatureNumerator)
                    encodeLongElement(descriptor, 2, timeSignatureDenominatorExponent)
                    encodeDoubleElement(descriptor, 3, beatsPerTatum)
                    encodeStringElement(descriptor, 4, mahaVersion)
                    // shouldEncodeElementDefault is true only when the format is configured to
                    // encode defaults; otherwise a null accelVersion is not written at all, and a
                    // non-null one is always written.
                    if (shouldEncodeElementDefault(descriptor, 5) || accelVersion != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), accelVersion)

                    encodeDoubleElement(descriptor, 6, tempo)
                    encodeLongElement(descriptor, 7, beatShift)
                    encodeLongElement(descriptor, 8, keySignatureRoot)
                    encodeLongElement(descriptor, 9, keySignatureType)
                    encodeLongElement(descriptor, 10, keySignatureRootOriginal)
                    encodeLongElement(descriptor, 11, keySignatureTypeOriginal)
                    encodeLongElement(descriptor, 12, numberOfSamples)
                    encodeLongElement(descriptor, 13, analyzeType)
                    encodeStringElement(descriptor, 14, lyrics)
                    encodeLongElement(descriptor, 15, arrangePattern)
                    encodeLongElement(descriptor, 16, arrangeType)
                    encodeLongElement(descriptor, 17, arrangeVariation)
                    encodeLongElement(descriptor, 18, arrangeStyleNumber)
                    encodeDoubleElement(descriptor, 19, samplingFreq)
                    encodeStringElement(descriptor, 20, afpData)
                    encodeStringElement(descriptor, 21, afpSongID)
                    encodeStringElement(descriptor, 22, afpRecEntityID)
                    // Same rule as index 5: capoTranspose is written when non-null, and when null
                    // only if the format encodes defaults.
                    if (shouldEncodeElementDefault(descriptor, 23) || capoTranspose != null) encodeNullableSerializableElement(descriptor, 23, Long.serializer(), capoTranspose)
                    encodeStringElement(descriptor, 24, savedAppVersion)
                }
            }
        }

        // The opt-in is needed because KClass.serializer(), used for tempo and the afp and
        // savedAppVersion strings below, is internal serialization API.
        @OptIn(InternalSerializationApi::class)
        @Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): JaldeToJson {

            // Starting from the no-argument constructor means any element missing from the input
            // keeps its default, for example mahaVersion "1.0" or an empty tatums list.
            return JaldeToJson().apply {
                // The structure must be opened before indices can be read and is closed after the
                // loop.
                val input = decoder.beginStructure(descriptor)
                // Reads element indices in whatever order the input gives them; if an index
                // appears twice, the later value overwrites the earlier one.
                loop@ while (true) {
                    when (val i = input.decodeElementIndex(descriptor)) {
                        0 -> input.run { tempoType = decodeLong(descriptor, i) }
                        1 -> input.run { timeSignatureNumerator = decodeLong(descriptor, i) }
                        2 -> input.run { timeSignatureDenominatorExponent = decodeLong(descriptor, i) }
                        3 -> input.run { beatsPerTatum = decodeDouble(descriptor, i) }
                        4 -> input.run { mahaVersion = decodeString(descriptor, i) }
                        5 -> input.run { accelVersion = decodeNullableString(descriptor, i) }

                        // The decoded list is converted to a DeepCopyableMutableList, and the
                        // tatums setter then stores a deepCopy() of that conversion; indices 7 and
                        // 8 do the same for beats and measures.
                        6 -> input.run { tatums = (decodeLongList(descriptor, i)).toDeepCopyableMutableList() }
                        7 -> input.run { beats = (decodeLongList(descriptor, i)).toDeepCopyableMutableList() }
                        8 -> input.run { measures = (decodeLongList(descriptor, i)).toDeepCopyableMutableList() }
                        // Decodes a map keyed by Long with AudioAnalysisDataV1Chord values through
                        // that type's own serializer, then converts it for the chords setter.
                        9 -> input.run { chords = (decodeSerializableElement(descriptor, i, MapSerializer(Long.serializer(), AudioAnalysisDataV1Chord.serializer()))).toDeepCopyableMutableMap() }
                        // Uses the serializer looked up from Double's KClass instead of a
                        // primitive decode call, so the element goes through
                        // decodeSerializableElement.
                        10 -> input.run { tempo = decodeSerializableElement(descriptor, i, Double::class.serializer()) }
                        // Each inner float list is converted with toDeepCopyableMutableList before
                        // the outer map is converted, giving the nested types that featureValues
                        // is declared with.
                        11 -> input.run { featureValues = (decodeSerializableElement(descriptor, i, MapSerializer(Long.serializer(), ListSerializer(Float.serializer())))).mapValues { it.value.toDeepCopyableMutableList() }.toDeepCopyableMutableMap() }
                        12 -> input.run { beatShift = decodeLong(descriptor, i) }
                        13 -> input.run { sections = (decodeSerializableElement(descriptor, i, MapSerializer(Long.serializer(), Long.serializer()))).toDeepCopyableMutableMap() }
                        14 -> input.run {
                            // Wrapping the map serializer in nullable lets an explicit null in the
                            // input decode to null instead of failing as a map.
                            val nullableMap = decodeSerializableElement(descriptor, i, MapSerializer(Long.serializer(), AudioAnalysisDataV1OriginalSection.serializer()).nullable)
                            // A null decoded map leaves origSecs null; any other map is converted
                            // and then copied by the setter.
                            origSecs = if (nullableMap != null) nullableMap.toDeepCopyableMutableMap() else null
                        }

                        15 -> input.run { keySignatureRoot = decodeLong(descriptor, i) }
                        16 -> input.run { keySignatureType = decodeLong(descriptor, i) }
                        17 -> input.run { keySignatureRootOriginal = decodeLong(descriptor, i) }
                        18 -> input.run { keySignatureTypeOriginal = decodeLong(descriptor, i) }
                        19 -> input.run { numberOfSamples = decodeLong(descriptor, i) }
                        20 -> input.run { analyzeType = decodeLong(descriptor, i) }
                        21 -> input.run { lyrics = decodeString(descriptor, i) }
                        22 -> input.run { arrangePattern = decodeLong(descriptor, i) }
                        23 -> input.run { arrangeType = decodeLong(descriptor, i) }
                        24 -> input.run { arrangeVariation = decodeLong(descriptor, i) }
                        25 -> input.run { arrangeStyleNumber = decodeLong(descriptor, i) }
                        26 -> input.run {
                            // A null result makes recomStyleNumbers null, replacing the empty list
                            // the default constructor put there; a non-null list is converted and
                            // copied.
                            val nullableList = decodeLongListOrNull(descriptor, i)
                            recomStyleNumbers = if (nullableList != null) nullableList.toDeepCopyableMutableList() else null
                        }

                        27 -> input.run { samplingFreq = decodeDouble(descriptor, i) }
                        // afpData, afpSongID, afpRecEntityID and savedAppVersion are decoded
                        // through the String serializer looked up from its KClass, which is why
                        // the opt-in above is needed.
                        28 -> input.run { afpData = decodeSerializableElement(descriptor, i, String::class.serializer()) }
                        29 -> input.run { afpSongID = decodeSerializableElement(descriptor, i, String::class.serializer()) }
                        30 -> input.run { afpRecEntityID = decodeSerializableElement(descriptor, i, String::class.serializer()) }
                        // Reads a possibly null Long for capoTranspose, matching its nullable,
                        // optional descriptor element.
                        31 -> input.run { capoTranspose = decodeNullableLong(descriptor, i) }
                        32 -> input.run { savedAppVersion = decodeSerializableElement(descriptor, i, String::class.serializer()) }
                        // DECODE_DONE ends the loop; any other index outside 0 to 32 falls through
                        // to the else branch, where error() throws an IllegalStateException naming
                        // that index.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> error("unexpected index: $i")
                    }
                }
                // endStructure is called once the loop has seen DECODE_DONE, so the decoder
                // finishes the structure before apply returns the filled instance.
                input.endStructure(descriptor)
            }
        }
    }
}
