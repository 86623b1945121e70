/*
 * Holds one song's audio analysis state: the input MusicStructure, the results of several
 * corrector and recommender steps, and the user's chord, section, key, beat-shift and lyric edits.
 * Each setter that affects the structure stores its value and calls rebuildAnalysis.
 * rebuildAnalysis copies the input structure, passes it with every stored result and edit to
 * StructureCorrector, and replaces analyzedStructure and tempoMap, so those two are derived state.
 * setAnalysisInput has to run first, because until then the setters that check analyzedStructure
 * throw AssertionError. The companion serializer writes the inputs and edits but not the derived
 * pair, which deserialize rebuilds.
 */
package app.ralrerix

import ca.AudioSongID as AudioSongId
import app.ralrerix.UserChordEditType as UserChordEdit2
import com.dalratix.kotlinaccellib.BarlineCorrectorResult
import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorResult
import com.dalratix.kotlinaccomppatternestimatorlib.ArrangePatternInfo
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.kotlinmahalib.MusicStructureAnalysisConfig
import com.dalratix.kotlinmusiccomponentlib.DecodeError
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.firstKey
import com.dalratix.kotlinmusiccomponentlib.replace
import com.dalratix.kotlinmusiccomponentlib.shiftMeasurePositionRange
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithTatum
import com.dalratix.kotlinstylerecommenderlib.StyleCandidate
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableMap
import com.dalratix.kotlinutilitylib.deepcopyable.deepCopyableMutableMapOf
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableMap
import com.dalratix.sp_front.core.error.CoreError
import music.correction.StructureCorrector
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.ranges.ClosedRange
import kotlin.reflect.typeOf

/**
 * The companion object is the serializer, so every encode and decode of this class goes through
 * the hand-written element indices below rather than generated code.
 */
@Serializable(with = AudioAnalysisData.AudioAnalysisDataSerializer::class)
class AudioAnalysisData private constructor(val songId: AudioSongId) : DeepCopyable{

    // MusicStructureとtempoMapからoffset分shiftさせた位置のものを利用します
    var analyzedStructure: MusicStructure? = null
        private set
    /**
     * A deep copy of the structure given to setAnalysisInput. rebuildAnalysis rebuilds from this
     * copy on every call, and it is also the structure that serialize writes as
     * "mahaMusicStructure".
     */
    var inputStructure: MusicStructure? = null
        private set
    var analysisConfig: MusicStructureAnalysisConfig? = null
        private set
    var analyzerVersion: String? = null
        private set
    var chordAndKeyResult: ChordAndKeyCorrectorResult? = null
        private set
    var barlineResult: BarlineCorrectorResult? = null
        private set
    /**
     * Together with useMixedMeters, this decides whether rebuildAnalysis passes barlineResult to
     * the corrector. It also travels into createSnapshot.
     */
    var useRecommendedPattern = false
        private set
    var useMixedMeters = true
        private set
    /**
     * Null means that no simplifier result has been set. setChordSimplifierResult(null) returns
     * the field to that state.
     */
    var chordSimplifierResult: DeepCopyableMutableList<ChordWithTatum>? = null
        private set
    /**
     * One user chord edit per tatum. applyChordEdits merges into this map and
     * replaceUserChordEdits swaps the whole map, and both lead to a rebuild.
     */
    var userChordEdits: DeepCopyableMutableMap<Tatum, UserChordEdit2> = deepCopyableMutableMapOf()
        private set
    var sectionSegmenterResult: DeepCopyableMutableList<SectionWithRange>? = null
        private set
    /**
     * One user section type per tatum. This map is emptied whenever a new section segmenter result
     * is set.
     */
    var userSectionEdits: DeepCopyableMutableMap<Tatum, SectionType> = deepCopyableMutableMapOf()
        private set
    var recommendedStyles: DeepCopyableMutableList<StyleCandidate>? = null
        private set
    var recommendedPatterns: DeepCopyableMutableList<ArrangePatternInfo>? = null
        private set
    var audioFineTune: MasterTune? = null
        private set
    var arrangePatternID: Long? = null
        private set
    var beatShift: Long? = null
        private set
    var predominantKey: Key? = null
        private set
    var userEditedPredominantKey: Key? = null
        private set
    var lyric: String? = null
        private set

    /**
     * Built from analyzedStructure in rebuildAnalysis, so it is null exactly when
     * analyzedStructure is null after a rebuild. equals and hashCode leave it out.
     */
    var tempoMap: TempoMap? = null
        private set

    /**
     * Entry point of the analysis. It stores the input, version and config, takes the predominant
     * key from the structure's first key, and builds analyzedStructure for the first time, which
     * unlocks the guarded setters.
     */
    fun setAnalysisInput(musicStructure: MusicStructure, engineVersion: String, musicStructureAnalysisConfig: MusicStructureAnalysisConfig)
    {
        // An empty tatum sequence is rejected. Later code indexes element 0, and it builds a
        // TempoMap from the sequence.
        if (musicStructure.tatumRelatedInfoSequence.count <= 0) throw AssertionError("要素数が 1 以上の MusicStructure しか受け付けません")
        if (musicStructure.tatumRelatedInfoSequence.any{info -> info.feature == null}) throw AssertionError("AudioFeature がない Info がある場合は受け付けません")

        // A copy is stored so that later changes to the caller's structure cannot alter what every
        // rebuild starts from.
        this.inputStructure = musicStructure.deepCopy()

        this.analyzerVersion = engineVersion
        this.analysisConfig = musicStructureAnalysisConfig.deepCopy()
        // rebuildAnalysis force-unwraps predominantKey when no user key is set, so this key has to
        // be present before the rebuild on the next line.
        this.predominantKey = musicStructure.firstKey
        rebuildAnalysis()
    }

    /**
     * Reads the shifted measure range of the input structure, and falls back to 0..0 before any
     * input is set.
     */
    val measurePositionRange: ClosedRange<Long>
        get() = inputStructure?.shiftMeasurePositionRange ?: LongRange(0, 0)

    /**
     * Stores a chord-and-key corrector result and adopts its predominant key when it has one. The
     * result must line up one to one with the analysed tatums.
     */
    fun applyPredominantKey(result: ChordAndKeyCorrectorResult) {
        val structure = analyzedStructure ?: throw AssertionError()

        // The result needs one element per tatum. For example, a structure of 128 tatums needs
        // exactly 128 elements, and any other count throws.
        if(structure.tatumRelatedInfoSequence.count != result.elements.count()){
            throw AssertionError()
        }

        this.chordAndKeyResult = result.copy()

        if(result.predominantKey != null){
            analyzedStructure?.replace(result.predominantKey!!, structure.tatumRelatedInfoSequence[0].tatum)
            predominantKey = result.predominantKey
        }

        rebuildAnalysis()
    }

    /**
     * Replaces all chord edits at once. This differs from applyChordEdits, which keeps existing
     * entries for tatums that are not in the new edits.
     */
    fun replaceUserChordEdits(edits: Map<Tatum, UserChordEdit2>) {
        if (analyzedStructure == null) throw AssertionError()

        userChordEdits = edits.toDeepCopyableMutableMap()
        rebuildAnalysis()
    }

    /**
     * Drops the user's key, so the next rebuild falls back to predominantKey.
     */
    fun resetUserEditedPredominantKey() {
        if (analyzedStructure == null) throw AssertionError()

        this.userEditedPredominantKey = null
        rebuildAnalysis()
    }

    fun setBarlineResult(result: BarlineCorrectorResult) {
        if (analyzedStructure == null) throw AssertionError()

        // Stored even when both meter flags are off. rebuildAnalysis then leaves it out, but
        // turning a flag back on brings it back into the result.
        this.barlineResult = result
        rebuildAnalysis()
    }

    fun setChordSimplifierResult(simplifierResult: List<ChordWithTatum>?) {
        if (analyzedStructure == null) throw AssertionError()

        this.chordSimplifierResult = simplifierResult?.toDeepCopyableMutableList()
        rebuildAnalysis()
    }

    /**
     * Setting a new segmentation clears every user section edit before storing the result, so
     * edits made against the previous segmentation do not carry over.
     */
    fun setSectionSegmenterResult(result: List<SectionWithRange>) {
        if (analyzedStructure == null) throw AssertionError()

        userSectionEdits.clear()
        this.sectionSegmenterResult = result.toDeepCopyableMutableList()
        rebuildAnalysis()
    }

    /**
     * setRecommendedPatterns and the five plain setters below it do not check analyzedStructure
     * and do not rebuild. rebuildAnalysis does not pass their values to StructureCorrector, and
     * createSnapshot and the serializer read them directly.
     */
    fun setRecommendedPatterns(result: List<ArrangePatternInfo>) {
        this.recommendedPatterns = result.toDeepCopyableMutableList()
    }

    fun setRecommendedStyles(result: List<StyleCandidate>) {
        this.recommendedStyles = result.toDeepCopyableMutableList()
    }

    fun setArrangePatternID(value: Long?) {
        this.arrangePatternID = value
    }

    fun setAudioFineTuneValue(value: MasterTune) {
        this.audioFineTune = value
    }

    fun setUseMixedMeters(value: Boolean) {
        this.useMixedMeters = value
    }

    fun setUseRecommendedPattern(value: Boolean) {
        this.useRecommendedPattern = value
    }

    /**
     * Merges the edits into userChordEdits, keyed by tatum. If two edits in the list share a
     * tatum, the later one wins, and tatums not listed keep their earlier edit.
     */
    fun applyChordEdits(edits: List<UserChordEdit>) {
        if (analyzedStructure == null) throw AssertionError()

        for (ue in edits.toDeepCopyableMutableList()) userChordEdits[ue.tatum] = ue.type
        rebuildAnalysis()
    }

    /**
     * Merges section edits the same way applyChordEdits merges chord edits: one entry per tatum,
     * and the last entry in the list wins.
     */
    fun applySectionEdits(edits: List<UserSectionEdit>) {
        if (analyzedStructure == null) throw AssertionError()

        for (ue in edits.toDeepCopyableMutableList()) userSectionEdits[ue.tatum] = ue.type
        rebuildAnalysis()
    }

    fun setUserEditedPredominantKey(key: Key) {
        if (analyzedStructure == null) throw AssertionError()

        this.userEditedPredominantKey = key
        rebuildAnalysis()
    }

    /**
     * The shift is stored as given and applied by StructureCorrector during the rebuild. No range
     * check is made here.
     */
    fun setBeatShift(value: Long) {
        if (analyzedStructure == null) throw AssertionError()

        this.beatShift = value
        rebuildAnalysis()
    }

    /**
     * Has no analyzedStructure check. Called before any input exists, the rebuild only leaves both
     * derived fields null.
     */
    fun setLyric(value: String?){
        this.lyric = value
        rebuildAnalysis()
    }

    /**
     * Passes the current analyzedStructure, which may be null before setAnalysisInput, together
     * with the pattern choice and both meter flags to StyleBackingConfig.create.
     */
    fun createSnapshot(): StyleBackingConfig {
        return StyleBackingConfig.create(analyzedStructure, arrangePatternID, recommendedPatterns, useRecommendedPattern, useMixedMeters)
    }

    // 入力の MusicStructure に各補正結果とユーザー編集を適用して解析結果と TempoMap を作り直す
    private fun rebuildAnalysis() {
        // Works on a fresh copy each time, so inputStructure itself is never given to the
        // corrector.
        this.inputStructure?.deepCopy()?.let { copiedInputStructure ->

            val structureCorrector = StructureCorrector()

            // A user-chosen key takes precedence over the analysed one. With no input this line is
            // not reached, but with input and neither key set, the force-unwrap throws.
            val actualPredominantKey = userEditedPredominantKey ?: predominantKey!!
            // 小節線補正結果は MixedMeters か推奨パターン使用時のみ適用する
            val include = useMixedMeters || useRecommendedPattern
            this.analyzedStructure = structureCorrector.applyCorrections(
                copiedInputStructure,
                actualPredominantKey,
                this.chordAndKeyResult,
                if (include) barlineResult else null,
                chordSimplifierResult,
                userChordEdits,
                sectionSegmenterResult,
                userSectionEdits,
                beatShift,
                lyric)

            // The tempo map is derived from the corrected structure's tatum sequence and length,
            // so it always follows the latest corrections.
            this.tempoMap = TempoMap.from(analyzedStructure!!.tatumRelatedInfoSequence, analyzedStructure!!.length)
            // The early return skips the reset below, which runs only when inputStructure is null.
            return
        }

        // Without an input structure both derived fields are cleared, so the setters that check
        // analyzedStructure keep throwing.
        this.analyzedStructure = null
        this.tempoMap = null
    }

    /**
     * Builds a new instance field by field. Structures, config, results and edit collections are
     * deep-copied or copied, while the key, tuning, ID, shift, lyric and tempoMap values are
     * assigned as they are.
     */
    override fun deepCopy(): AudioAnalysisData {
        val copied = AudioAnalysisData(songId.copy())
        copied.analyzedStructure = analyzedStructure?.deepCopy()
        copied.inputStructure = inputStructure?.deepCopy()
        copied.analysisConfig = analysisConfig?.deepCopy()
        copied.analyzerVersion = analyzerVersion
        copied.chordAndKeyResult = chordAndKeyResult?.copy()
        copied.useRecommendedPattern = useRecommendedPattern
        copied.useMixedMeters = useMixedMeters
        copied.barlineResult = barlineResult?.copy()
        copied.chordSimplifierResult = chordSimplifierResult?.deepCopy()
        copied.userChordEdits = userChordEdits.deepCopy()
        copied.sectionSegmenterResult = sectionSegmenterResult?.deepCopy()
        copied.userSectionEdits = userSectionEdits.deepCopy()
        copied.recommendedStyles = recommendedStyles?.deepCopy()
        copied.recommendedPatterns = recommendedPatterns?.deepCopy()
        copied.audioFineTune = audioFineTune
        copied.arrangePatternID = arrangePatternID
        copied.beatShift = beatShift
        copied.predominantKey = predominantKey
        copied.userEditedPredominantKey = userEditedPredominantKey
        copied.lyric = lyric
        copied.tempoMap = tempoMap
        return copied
    }

    /**
     * Compares every stored field except tempoMap. tempoMap is derived from analyzedStructure,
     * which is compared.
     */
    override fun equals(other: Any?): Boolean {
        if(other is AudioAnalysisData){
            if(songId != other.songId) return false
            if(analyzedStructure != other.analyzedStructure) return false
            if(inputStructure != other.inputStructure) return false
            if(analysisConfig != other.analysisConfig) return false
            if(analyzerVersion != other.analyzerVersion) return false
            if(chordAndKeyResult != other.chordAndKeyResult) return false
            if(barlineResult != other.barlineResult) return false
            if(useRecommendedPattern != other.useRecommendedPattern) return false
            if(useMixedMeters != other.useMixedMeters) return false
            if(chordSimplifierResult != other.chordSimplifierResult) return false
            if(userChordEdits != other.userChordEdits) return false
            if(sectionSegmenterResult != other.sectionSegmenterResult) return false
            if(userSectionEdits != other.userSectionEdits) return false
            if(recommendedStyles != other.recommendedStyles) return false
            if(recommendedPatterns != other.recommendedPatterns) return false
            if(audioFineTune != other.audioFineTune) return false
            if(arrangePatternID != other.arrangePatternID) return false
            if(beatShift != other.beatShift) return false
            if(predominantKey != other.predominantKey) return false
            if(userEditedPredominantKey != other.userEditedPredominantKey) return false
            if(lyric != other.lyric) return false
            return true
        }
        return false
    }

    /**
     * Folds the same fields that equals compares into a 31-based hash, with null counting as 0, so
     * objects that compare equal always hash equal.
     */
    override fun hashCode(): Int {
        var result = songId.hashCode()
        result = 31 * result + (analyzedStructure?.hashCode() ?: 0)
        result = 31 * result + (inputStructure?.hashCode() ?: 0)
        result = 31 * result + (analysisConfig?.hashCode() ?: 0)
        result = 31 * result + (analyzerVersion?.hashCode() ?: 0)
        result = 31 * result + (chordAndKeyResult?.hashCode() ?: 0)
        result = 31 * result + (barlineResult?.hashCode() ?: 0)
        result = 31 * result + useRecommendedPattern.hashCode()
        result = 31 * result + useMixedMeters.hashCode()
        result = 31 * result + (chordSimplifierResult?.hashCode() ?: 0)
        result = 31 * result + userChordEdits.hashCode()
        result = 31 * result + (sectionSegmenterResult?.hashCode() ?: 0)
        result = 31 * result + userSectionEdits.hashCode()
        result = 31 * result + (recommendedStyles?.hashCode() ?: 0)
        result = 31 * result + (recommendedPatterns?.hashCode() ?: 0)
        result = 31 * result + (audioFineTune?.hashCode() ?: 0)
        result = 31 * result + (arrangePatternID?.hashCode() ?: 0)
        result = 31 * result + (beatShift?.hashCode() ?: 0)
        result = 31 * result + (predominantKey?.hashCode() ?: 0)
        result = 31 * result + (userEditedPredominantKey?.hashCode() ?: 0)
        result = 31 * result + (lyric?.hashCode() ?: 0)
        return result
    }

    /**
     * The opt-in covers the class-based serializer lookups used for the elements below.
     */
    @OptIn(InternalSerializationApi::class)
    companion object AudioAnalysisDataSerializer : KSerializer<AudioAnalysisData> {
        /** The lyric view's line height (the lyric cell's 70 dp), which a dragged lyric area is divided by into lines. */
        fun lineHeight(): Double = 70.0

        /**
         * Element order defines the indices that serialize and deserialize use, and the names are
         * the keys in encoded data. Reordering or renaming elements therefore changes the wire
         * format. Each force-unwrap throws when the companion initialises if a type has no
         * serializer.
         */
        private val DESCRIPTOR = buildClassSerialDescriptor("AudioAnalysisData") {
            element("songID", serializerOrNull(typeOf<AudioSongId>())!!.descriptor, isOptional = false)
            // Although the name reads as an analysed structure, index 1 carries inputStructure.
            // analyzedStructure is never written and is recomputed after decoding.
            element("mahaMusicStructure", serializerOrNull(typeOf<MusicStructure?>())!!.descriptor, isOptional = true)
            element("musicStructureAnalysisConfig", serializerOrNull(typeOf<MusicStructureAnalysisConfig?>())!!.descriptor,isOptional = true)
            element("musicStructureAnalyzerVersion", serializerOrNull(typeOf<String?>())!!.descriptor, isOptional = true)
            element("chordAndKeyCorrectorResult", serializerOrNull(typeOf<ChordAndKeyCorrectorResult?>())!!.descriptor, isOptional = true)
            element("barlineCorrectorResult", serializerOrNull(typeOf<BarlineCorrectorResult?>())!!.descriptor, isOptional = true)
            element("useRecommendedPattern", serializerOrNull(typeOf<Boolean>())!!.descriptor, isOptional = false)
            element("chordSimplifierResult", serializerOrNull(typeOf<MutableList<ChordWithTatum>?>())!!.descriptor, isOptional = true)
            element("userChordEdits", serializerOrNull(typeOf<MutableMap<Tatum, UserChordEdit2>>())!!.descriptor, isOptional = false)
            element("sectionSegmenterResult", serializerOrNull(typeOf<MutableList<SectionWithRange>?>())!!.descriptor, isOptional = true)
            element("userSectionEdits", serializerOrNull(typeOf<MutableMap<Tatum, SectionType>>())!!.descriptor, isOptional = false)
            element("recommendedStyles", serializerOrNull(typeOf<MutableList<StyleCandidate>?>())!!.descriptor, isOptional = true)
            element("recommendedPatterns", serializerOrNull(typeOf<MutableList<ArrangePatternInfo>?>())!!.descriptor, isOptional = true)
            element("audioFineTune", serializerOrNull(typeOf<MasterTune?>())!!.descriptor, isOptional = true)
            element("arrangePatternID", serializerOrNull(typeOf<Long?>())!!.descriptor, isOptional = true)
            element("beatShift", serializerOrNull(typeOf<Long?>())!!.descriptor, isOptional = true)
            element("predominantKey", serializerOrNull(typeOf<Key?>())!!.descriptor, isOptional = true)
            element("userEditedPredominantKey", serializerOrNull(typeOf<Key?>())!!.descriptor, isOptional = true)
            element("lyric", serializerOrNull(typeOf<String?>())!!.descriptor, isOptional = true)
            element("useMixedMeters", serializerOrNull(typeOf<Boolean>())!!.descriptor, isOptional = false)
        }
        override val descriptor: SerialDescriptor
            get() = DESCRIPTOR

        /**
         * Creates an empty instance with a copied song id. The setters that check
         * analyzedStructure throw until setAnalysisInput is called.
         */
        fun create(songID: AudioSongId): AudioAnalysisData {
            return AudioAnalysisData(songID.copy())
        }

        override fun serialize(encoder: Encoder, value: AudioAnalysisData) {

            // Optional elements are written only when non-null. Indices 0, 6, 8, 10 and 19 are
            // always written, which matches the non-optional entries in DESCRIPTOR.
            encoder.encodeStructure(DESCRIPTOR) {
                encodeSerializableElement(DESCRIPTOR, 0, AudioSongId::class.serializer(), value.songId)

                if(value.inputStructure != null) encodeSerializableElement(DESCRIPTOR, 1, MusicStructure::class.serializer(), value.inputStructure!!)
                if(value.analysisConfig != null) encodeSerializableElement(DESCRIPTOR, 2, MusicStructureAnalysisConfig::class.serializer(), value.analysisConfig!!)
                if(value.analyzerVersion != null) encodeSerializableElement(DESCRIPTOR, 3, String::class.serializer(), value.analyzerVersion!!)
                if(value.chordAndKeyResult != null) encodeSerializableElement(DESCRIPTOR, 4, ChordAndKeyCorrectorResult::class.serializer(), value.chordAndKeyResult!!)
                if(value.barlineResult != null) encodeSerializableElement(DESCRIPTOR, 5, BarlineCorrectorResult::class.serializer(), value.barlineResult!!)

                encodeSerializableElement(DESCRIPTOR, 6, Boolean::class.serializer(), value.useRecommendedPattern)

                if(value.chordSimplifierResult != null) encodeSerializableElement(DESCRIPTOR, 7, ListSerializer(ChordWithTatum.serializer()), value.chordSimplifierResult!!)
                // userChordEdits is written even when empty, because the field is non-null and its
                // element is not optional.
                encodeSerializableElement(DESCRIPTOR, 8, MapSerializer(Tatum.serializer(), UserChordEdit2.serializer()), value.userChordEdits)
                if(value.sectionSegmenterResult != null) encodeSerializableElement(DESCRIPTOR, 9, ListSerializer(SectionWithRange.serializer()), value.sectionSegmenterResult!!)
                encodeSerializableElement(DESCRIPTOR, 10, MapSerializer(Tatum.serializer(), SectionType.serializer()), value.userSectionEdits)

                if(value.recommendedStyles != null) encodeSerializableElement(DESCRIPTOR, 11, ListSerializer(StyleCandidate.serializer()), value.recommendedStyles!!)
                if(value.recommendedPatterns != null) encodeSerializableElement(DESCRIPTOR, 12, ListSerializer(ArrangePatternInfo.serializer()), value.recommendedPatterns!!)
                if(value.audioFineTune != null) encodeSerializableElement(DESCRIPTOR, 13, MasterTune::class.serializer(), value.audioFineTune!!)
                if(value.arrangePatternID != null) encodeSerializableElement(DESCRIPTOR, 14, Long::class.serializer(), value.arrangePatternID!!)
                if(value.beatShift != null) encodeSerializableElement(DESCRIPTOR, 15, Long::class.serializer(), value.beatShift!!)
                if(value.predominantKey != null) encodeSerializableElement(DESCRIPTOR, 16, Key::class.serializer(), value.predominantKey!!)
                if(value.userEditedPredominantKey != null) encodeSerializableElement(DESCRIPTOR, 17, Key::class.serializer(), value.userEditedPredominantKey!!)
                if(value.lyric != null) encodeSerializableElement(DESCRIPTOR, 18, String::class.serializer(), value.lyric!!)

                encodeSerializableElement(DESCRIPTOR, 19, Boolean::class.serializer(), value.useMixedMeters)
            }
        }

        @Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): AudioAnalysisData {

            var songID : AudioSongId? = null

            var inputStructure: MusicStructure? = null
            var analysisConfig: MusicStructureAnalysisConfig? = null
            var analyzerVersion: String? = null
            var chordAndKeyResult: ChordAndKeyCorrectorResult? = null
            var barlineResult: BarlineCorrectorResult? = null
            var useRecommendedPattern = false
            var useMixedMeters = false
            var chordSimplifierResult: DeepCopyableMutableList<ChordWithTatum>? = null
            var userChordEdits: DeepCopyableMutableMap<Tatum, UserChordEdit2> = deepCopyableMutableMapOf()
            var sectionSegmenterResult: DeepCopyableMutableList<SectionWithRange>? = null
            var userSectionEdits: DeepCopyableMutableMap<Tatum, SectionType> = deepCopyableMutableMapOf()
            var recommendedStyles: DeepCopyableMutableList<StyleCandidate>? = null
            var recommendedPatterns: DeepCopyableMutableList<ArrangePatternInfo>? = null
            var audioFineTune: MasterTune? = null
            var arrangePatternID: Long? = null
            var beatShift: Long? = null
            var predominantKey: Key? = null
            var userEditedPredominantKey: Key? = null
            var lyric: String? = null

            // Elements may arrive in any order. The loop reads index after index until
            // DECODE_DONE, and any index outside 0 to 19 throws through error().
            decoder.decodeStructure(DESCRIPTOR) {
                while (true) {

                    val i = decodeElementIndex(DESCRIPTOR)
                    if (i == CompositeDecoder.DECODE_DONE) break

                    when (i) {
                        // Decoded as nullable so that a missing or null songID can be caught after
                        // the loop instead of inside the decoder.
                        0 -> songID = decodeSerializableElement(DESCRIPTOR, i, AudioSongId::class.serializer().nullable)
                        1 -> inputStructure = decodeSerializableElement(DESCRIPTOR, i, MusicStructure::class.serializer().nullable)
                        2 -> analysisConfig = decodeSerializableElement(DESCRIPTOR, i, MusicStructureAnalysisConfig::class.serializer().nullable)
                        3 -> analyzerVersion = decodeSerializableElement(DESCRIPTOR, i, String::class.serializer().nullable)
                        4 -> chordAndKeyResult = decodeSerializableElement(DESCRIPTOR, i, ChordAndKeyCorrectorResult::class.serializer().nullable)
                        5 -> barlineResult = decodeSerializableElement(DESCRIPTOR, i, BarlineCorrectorResult::class.serializer().nullable)

                        6 -> useRecommendedPattern = decodeSerializableElement(DESCRIPTOR, i, Boolean.serializer())

                        7 -> chordSimplifierResult = decodeSerializableElement(DESCRIPTOR, i, ListSerializer(ChordWithTatum.serializer()).nullable)?.toDeepCopyableMutableList()
                        // The two edit maps are decoded as non-nullable maps, and when their
                        // elements are absent they stay as the empty maps created above.
                        8 -> userChordEdits = decodeSerializableElement(DESCRIPTOR, i, MapSerializer(Tatum.serializer(), UserChordEdit2.serializer())).toDeepCopyableMutableMap()
                        9 -> sectionSegmenterResult = decodeSerializableElement(DESCRIPTOR, i, ListSerializer(SectionWithRange.serializer()).nullable)?.toDeepCopyableMutableList()
                        10 -> userSectionEdits = decodeSerializableElement(DESCRIPTOR, i, MapSerializer(Tatum.serializer(), SectionType.serializer())).toDeepCopyableMutableMap()

                        11 -> recommendedStyles = decodeSerializableElement(DESCRIPTOR, i, ListSerializer(StyleCandidate.serializer()).nullable)?.toDeepCopyableMutableList()
                        12 -> recommendedPatterns = decodeSerializableElement(DESCRIPTOR, i, ListSerializer(ArrangePatternInfo.serializer()).nullable)?.toDeepCopyableMutableList()
                        13 -> audioFineTune = decodeSerializableElement(DESCRIPTOR, i, MasterTune::class.serializer().nullable)
                        14 -> arrangePatternID = decodeSerializableElement(DESCRIPTOR, i, Long::class.serializer().nullable)
                        15 -> beatShift = decodeSerializableElement(DESCRIPTOR, i, Long::class.serializer().nullable)
                        16 -> predominantKey = decodeSerializableElement(DESCRIPTOR, i, Key::class.serializer().nullable)
                        17 -> userEditedPredominantKey = decodeSerializableElement(DESCRIPTOR, i, Key::class.serializer().nullable)
                        18 -> lyric = decodeSerializableElement(DESCRIPTOR, i, String::class.serializer().nullable)

                        // If this element is absent, useMixedMeters keeps its local default of
                        // false.
                        19 -> useMixedMeters = decodeSerializableElement(DESCRIPTOR, i, Boolean.serializer())
                        else -> error("unexpected index: $i")
                    }
                }
            }

            // songID is the only element the decoder insists on. Every other field may be absent
            // and stays at its local default.
            if(songID == null) throw AssertionError("failed to decode songID")

            val audioAnalysisData = AudioAnalysisData(songID!!)
            audioAnalysisData.inputStructure = inputStructure
            audioAnalysisData.analysisConfig = analysisConfig
            audioAnalysisData.analyzerVersion = analyzerVersion
            audioAnalysisData.chordAndKeyResult = chordAndKeyResult
            audioAnalysisData.barlineResult = barlineResult
            audioAnalysisData.useRecommendedPattern = useRecommendedPattern
            audioAnalysisData.useMixedMeters = useMixedMeters
            audioAnalysisData.chordSimplifierResult = chordSimplifierResult
            audioAnalysisData.userChordEdits = userChordEdits
            audioAnalysisData.sectionSegmenterResult = sectionSegmenterResult
            audioAnalysisData.userSectionEdits = userSectionEdits
            audioAnalysisData.recommendedStyles = recommendedStyles
            audioAnalysisData.recommendedPatterns = recommendedPatterns
            audioAnalysisData.audioFineTune = audioFineTune
            audioAnalysisData.arrangePatternID = arrangePatternID
            audioAnalysisData.beatShift = beatShift
            audioAnalysisData.predominantKey = predominantKey
            audioAnalysisData.userEditedPredominantKey = userEditedPredominantKey
            audioAnalysisData.lyric = lyric

            // Recomputes analyzedStructure and tempoMap from the decoded input, results and edits.
            // If inputStructure is present but both keys are null, this throws through the
            // force-unwrap in rebuildAnalysis.
            audioAnalysisData.rebuildAnalysis()

            return audioAnalysisData
        }
    }

    /**
     * Prints only the song id, not the analysis contents.
     */
    override fun toString(): String {
        return "AudioAnalysisData(songID=$songId)"
    }

    // The key the user chose over the analysed one, under the names the chord view's key signature use case uses: set,
    // drop (back to the analysed key) and read
    fun updateKey(key: Enum<*>) { userEditedPredominantKey = key as Key; rebuildAnalysis() }
    /**
     * Has the same effect as resetUserEditedPredominantKey but skips its analyzedStructure check.
     */
    fun resetKey() { userEditedPredominantKey = null; rebuildAnalysis() }
    /**
     * Uses the same precedence as rebuildAnalysis: the user's key if one is set, otherwise the
     * analysed key. It returns null only when neither is set.
     */
    fun key(): Key? = userEditedPredominantKey ?: predominantKey
}
