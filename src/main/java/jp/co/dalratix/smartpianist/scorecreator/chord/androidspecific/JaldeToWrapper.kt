/*
 * Wraps one native analysis object, reached through a Long handle, behind Kotlin methods and
 * properties; each call forwards to a JNI external function with that handle as the first
 * argument. The no-argument constructor allocates the native object and the other constructor
 * adopts an existing handle; destruction frees it and sets the handle to zero. Chord queries
 * return maps from keys to native pointers, each wrapped in AnalyzedChordDataWrapper;
 * destructChords releases such a map's wrappers. Other calls convert between samples, ticks, beats
 * and measures, or read and write settings stored natively. Native results that may be null are
 * forced with !!, so a null from native throws NullPointerException.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import android.util.ArrayMap
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaTempoType
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIChordRoot
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIKeySignatureType

/**
 * スコア生成用オーディオ解析データをJavaからハンドリングするためのクラス
 */
class JaldeToWrapper {
    companion object {
        /**
         * Zero means "no native object": destruction stores it, isNotDestructed compares against
         * it, and the single-object lookups treat a returned zero pointer as absent.
         */
        private const val NULL_HANDLE = 0L
    }

    /**
     * The native pointer sent with every external call; only the constructors and destruction
     * assign it, so outside code can read it but not replace it.
     */
    var handle: Long = 0L
        private set

    constructor() {
        // Allocates a new native object, which this instance then owns until destruction is
        // called.
        this.handle = native_initJaldeToWrapper()
    }

    constructor(jaldeToWrapper: Long) {
        // Adopts the given pointer as is; calling destruction on this instance deletes that native
        // object even though another party created it.
        this.handle = jaldeToWrapper
    }

    /**
     * 全stdの譜割りコードをソートして、渡される2つのTickの間のコード情報、タイミング情報を取得する
     */
    @SuppressWarnings("unused")
    fun midiChords(fromTick: Int, toTick: Int): ArrayMap<Long, AnalyzedChordDataWrapper> {
        // The native map pairs each key with a pointer to native chord data; a null result throws
        // NullPointerException here.
        val arr = native_midiChordsFromTicks(handle, fromTick, toTick)!!
        val result = ArrayMap<Long, AnalyzedChordDataWrapper>()
        // Wraps each pointer one-for-one under the same key, so a native map of three entries
        // gives three wrappers.
        arr.forEach { (t, u) ->
            (u).let {
                result[t] = AnalyzedChordDataWrapper(it)
            }
        }
        return result
    }

    /**
     * 全stdの譜割りコードをソートして、渡される2つのBeatの間のコード情報、タイミング情報を取得する
     */
    fun midiChordsFromBeats(fromBeat: Int, toBeat: Int): ArrayMap<Long, AnalyzedChordDataWrapper> {
        // Same key-to-wrapper conversion as midiChords, with the range given in beats instead of
        // ticks.
        val arr = native_midiChordsFromBeats(handle, fromBeat, toBeat)!!
        return ArrayMap<Long, AnalyzedChordDataWrapper>().also {map ->
            arr.forEach { (t, u) ->
                map[t] = AnalyzedChordDataWrapper(u)
            }
        }
    }

    fun createChords() : ArrayMap<Long, AnalyzedChordDataWrapper> {
        // Same conversion again; the wrappers in the returned map can be released together through
        // destructChords.
        val arr = native_createChords(handle)!!
        return ArrayMap<Long, AnalyzedChordDataWrapper>().also {map ->
            arr.forEach { (t, u) ->
                map[t] = AnalyzedChordDataWrapper(u)
            }
        }
    }

    fun destructChords(chords : ArrayMap<Long, AnalyzedChordDataWrapper>) {
        // Calls destruction on every wrapper but removes nothing, so the map still holds the
        // released wrappers afterwards.
        chords.forEach { (_, pAnalyzedChordDataWrapper) ->
            pAnalyzedChordDataWrapper.destruction()
        }
    }

    fun midiEventQuantize() {
        native_midiEventQuantize(handle)
    }

    /**
     * 全stdの区間コード情報をソートして渡される2つのTickの間のコード情報を取得する
     */
    @SuppressWarnings("unused")
    fun midiSections(fromTick: Int, toTick: Int) : Map<*, *> {
        // Returned without conversion; the declared Map<*, *> hides that native gives
        // ArrayMap<Long, Short>.
        val arr = native_midiSectionsFromTicks(handle, fromTick, toTick)!!
        return arr
    }

    /**
     * 全stdの区間コード情報をソートして渡される2つのBeatの間の区間コード情報を取得する
     */
    fun midiSectionsFromBeats(fromBeat: Int, toBeat: Int) : ArrayMap<Long, Short> {
        // Section values stay raw Short codes per key, unlike the chord maps, whose values are
        // wrapped.
        val arr = native_midiSectionsFromBeats(handle, fromBeat, toBeat)!!
        return arr
    }

    /**
     * サンプル数を拍の数に変換する
     */
    fun beatIndex(sample: Int) : Int {
        // Both this conversion and beat below are computed natively from the object behind handle;
        // no arithmetic happens in Kotlin.
        return native_beatIndexOfSample(handle, sample)
    }

    /**
     * tick数を拍の数に変換する
     */
    fun beat(tick: Int): Int {
        return native_beatOfTick(handle, tick)
    }

    /**
     * 指定拍のコードデータを取得する
     */
    fun chordDataOfBeat(beatIndex: Int): AnalyzedChordDataWrapper? {
        val ptr = native_chordDataOfBeatAtIndex(handle, beatIndex)
        // A zero pointer means no chord data at that beat and yields null; otherwise each call
        // builds a new wrapper around the pointer.
        return if (ptr != NULL_HANDLE) AnalyzedChordDataWrapper(ptr) else null
    }

    /**
     * 指定拍に適用されるコードデータを取得する
     */
    fun chordDataAppliedToBeat(beatIndex: Int) : AnalyzedChordDataWrapper? {
        val ptr = native_chordDataAppliedToBeatAtIndex(handle, beatIndex)
        // Same null rule as chordDataOfBeat: zero from native gives null, anything else a new
        // wrapper.
        return if (ptr != NULL_HANDLE) AnalyzedChordDataWrapper(ptr) else null
    }

    /**
     * 指定拍のコードデータをセットする
     */
    fun setChordData(chordDataWrapper: AnalyzedChordDataWrapper, toBeatAtIndex: Int) {
        // The public form always passes true for isChangeNextChord.
        setChordData(chordDataWrapper, toBeatAtIndex, true)
    }

    private fun setChordData(chordDataWrapper: AnalyzedChordDataWrapper, toBeatAtIndex: Int, isChangeNextChord : Boolean) {
        // Only the wrapper's handler pointer crosses to native, so that wrapper must not have been
        // destructed before this call.
        native_setChordData(handle, chordDataWrapper.handler, toBeatAtIndex, isChangeNextChord)
    }

    /**
     * 指定拍のセクション情報を取得する
     */
    @SuppressWarnings("unused")
    fun sectionOfBeat(beatIndex: Int): Int {
        return native_sectionOfBeatAtIndex(handle, beatIndex)
    }

    /**
     * 拍からの区間コードデータを取得する
     */
    @SuppressWarnings("unused")
    fun sectionAppliedToBeat(index: Int): Int {
        return native_sectionAppliedToBeatAtIndex(handle, index)
    }

    /**
     * 指定拍のセクションデータをセットする
     */
    @SuppressWarnings("unused")
    fun setSection(section: MRSection, toBeatAtIndex: Int) {
        // The enum's value field is the int handed to native.
        native_setSection(handle, section.value, toBeatAtIndex)
    }

    /**
     * 指定拍の小節数を取得する
     */
    fun measureIndexOfBeat(beatIndex: Int): Int {
        // This and the next four methods convert between beat, measure and sample positions, each
        // answered natively from the same handle.
        return native_measureIndexOfBeatAtIndex(handle, beatIndex)
    }

    /**
     * 指定小節の拍インデックスを取得する
     */
    fun beatIndexOfMeasure(measureIndex: Int): Int {
        return native_beatIndexOfMeasureAtIndex(handle, measureIndex)
    }

    /**
     * 指定小節のサンプル数を取得する
     */
    fun sampleOfMeasure(measureIndex: Int): Int {
        return native_sampleOfMeasureAtIndex(handle, measureIndex)
    }

    /**
     * 指定拍のサンプル数を取得する
     */
    fun sampleOfBeat(beatIndex: Int): Int {
        return native_sampleOfBeatAtIndex(handle, beatIndex)
    }

    /**
     * サンプル数から小節のインデックスを取得する
     */
    fun measureIndex(sample: Int): Int {
        return native_measureIndexOfSample(handle, sample)
    }

    /**
     * Javaでのメモリ解放、早めにエラーが起きるようにnullHandleをセット
     */
    fun destruction() {
        // Frees the native object first, then zeroes handle; a second call therefore passes zero
        // to native.
        native_deleteJaldeToWrapper(handle)
        // From here isNotDestructed is false, and every later call on this instance sends zero as
        // its handle.
        handle = NULL_HANDLE
    }

    /**
     * Unlike the other external functions these two are not private.
     */
    external fun native_initJaldeToWrapper(): Long
    external fun native_deleteJaldeToWrapper(handler: Long)
    /*midi*/
    private external fun native_midiChordsFromTicks(handler: Long, fromTick: Int, toTick: Int): ArrayMap<Long, Long>?
    private external fun native_midiChordsFromBeats(handler: Long, fromBeat: Int, toBeat: Int): ArrayMap<Long, Long>?
    private external fun native_createChords(handler: Long): ArrayMap<Long, Long>?
    private external fun native_midiEventQuantize(handler: Long)
    private external fun native_midiSectionsFromTicks(handler: Long, fromTick: Int, toTick: Int): ArrayMap<Long, Short>?
    private external fun native_midiSectionsFromBeats(handler: Long, fromBeat: Int, toBeat: Int): ArrayMap<Long, Short>?
    /*algorithm*/
    private external fun native_beatIndexOfSample(handler: Long, sample: Int): Int
    private external fun native_beatOfTick(handler: Long, tick: Int): Int
    /*Chord */
    private external fun native_chordDataOfBeatAtIndex(handler: Long, beatIndex: Int): Long
    private external fun native_chordDataAppliedToBeatAtIndex(handler: Long, beatIndex: Int): Long
    private external fun native_setChordData(handler: Long, chordData: Long, toBeatAtIndex: Int, isChangeNextChord : Boolean)
    /*Section */
    private external fun native_sectionOfBeatAtIndex(handler: Long, index: Int): Int
    private external fun native_sectionAppliedToBeatAtIndex(handler: Long, index: Int): Int
    private external fun native_setSection(handler: Long, section: Int, toBeatAtIndex: Int)
    /*Measure*/
    private external fun native_measureIndexOfBeatAtIndex(handler: Long, beatIndex: Int): Int
    private external fun native_beatIndexOfMeasureAtIndex(handler: Long, measureIndex: Int): Int
    private external fun native_sampleOfMeasureAtIndex(handler: Long, measureIndex: Int): Int
    private external fun native_sampleOfBeatAtIndex(handler: Long, beatIndex: Int): Int
    private external fun native_measureIndexOfSample(handler: Long, sample: Int): Int


    /**
     * Each property below calls native on every read; this class stores none of the values. String
     * results are forced with !!.
     */
    val featuresStr: String get() = native_getFeaturesStr(handle)!!
    val accelVersion: String get() = native_getAccelVersion(handle)!!
    val mahaVersion: String get() = native_getMahaVersion(handle)!!
    val timeSignatureNumerator: Int get() = native_getTimeSignatureNumerator(handle)
    val numberOfSamples: Double get() = native_getNumberOfSamples(handle)
    val samplingFreq: Int get() = native_getSamplingFreq(handle)
    val resolution: Int get() = native_getResolution(handle)
    val isTimesignature4_4: Boolean get() = native_isTimesignature4_4(handle)
    val isSkipSetup: Boolean get() = native_isSkipSetup(handle)
    val tempoType: MahaTempoType get() {
        val tempo = native_getTempoType(handle)
        // If no MahaTempoType has an intValue equal to the native code, firstOrNull gives null and
        // !! throws NullPointerException.
        return MahaTempoType.values().firstOrNull { it.intValue == tempo }!!
    }
    /**
     * Each read fetches the list from native again, so two reads may return different list
     * objects.
     */
    val tatums: ArrayList<Long> get() = native_getTatums(handle)!!
    val featureValues: ArrayList<ArrayList<Float>> get() = native_getFeatureValues(handle)!!
    val isNeedSAnalyzeSection : Boolean get() = native_isNeedSAnalyzeSection(handle)
    /**
     * Beat and measure counts are also asked of native on each call.
     */
    fun numberOfBeats() : Int {
        return native_numberOfBeats(handle)
    }
    fun numberOfMeasures() : Int {
        return native_numberOfMeasures(handle)
    }
    /**
     * False after destruction, and also from the start when the adopting constructor was given
     * zero.
     */
    val isNotDestructed: Boolean get() = handle != NULL_HANDLE

    private external fun native_getFeaturesStr(handler: Long): String?
    private external fun native_getAccelVersion(handler: Long): String?
    private external fun native_getMahaVersion(handler: Long): String?
    private external fun native_getTimeSignatureNumerator(handler: Long): Int
    private external fun native_getNumberOfSamples(handler: Long): Double
    private external fun native_getSamplingFreq(handler: Long): Int
    private external fun native_getResolution(handler: Long): Int
    private external fun native_isTimesignature4_4(handler: Long): Boolean
    private external fun native_isSkipSetup(handler: Long): Boolean
    private external fun native_isNeedSAnalyzeSection(handler: Long): Boolean
    private external fun native_getTatums(handler: Long): ArrayList<Long>?
    private external fun native_getTempoType(handler: Long): Int
    private external fun native_getFeatureValues(handler: Long): ArrayList<ArrayList<Float>>?
    private external fun native_chordAnalyzeTimeSig(handler: Long): Int
    private external fun native_tickOfBeat(handler: Long, beat : Int): Int
    private external fun native_timeSigNumOfMeasure(handler: Long, measure : Int): Int
    private external fun native_timeSigDenomOfMeasure(handler: Long, measure : Int): Int
    private external fun native_eotTick(handler: Long): Int
    private external fun native_numberOfBeats(handler: Long): Int
    private external fun native_numberOfMeasures(handler: Long): Int


    fun chordAnalyzeTimeSig(): Int{
        return native_chordAnalyzeTimeSig(handle)
    }

    /**
     * Converts a beat to a tick, the opposite direction of beat(tick).
     */
    fun tick(beat : Int): Int{
        return native_tickOfBeat(handle, beat)
    }

    /**
     * Numerator and denominator are read per measure, so each measure can report its own time
     * signature.
     */
    fun timeSigNum(measure : Int): Int{
        return native_timeSigNumOfMeasure(handle, measure)
    }

    fun timeSigDenom(measure : Int): Int{
        return native_timeSigDenomOfMeasure(handle, measure)
    }

    /**
     * Returned as the native code reports it; no conversion is applied here.
     */
    fun eotTick() : Int{
        return native_eotTick(handle)
    }


    /**
     * Each setter writes straight through to native and each getter reads back whatever native now
     * holds.
     */
    var arrangeType: Int
        get() = native_getArrangeType(handle)
        set(value) = native_setArrangeType(handle, value)
    var arrangePattern: Int
        get() = native_getArrangePattern(handle)
        set(value) = native_setArrangePattern(handle, value)
    var arrangeVariation: Int
        get() = native_getArrangeVariation(handle)
        set(value) = native_setArrangeVariation(handle, value)
    /**
     * Maps the native int to the AnalyzeType entry with that value; an unknown code throws
     * IllegalArgumentException, unlike tempoType, which throws NullPointerException.
     */
    var analyzeType: AnalyzeType
        get() = native_getAnalyzeType(handle).let{ analyzeType ->
            AnalyzeType.values().firstOrNull { it.value == analyzeType} ?: throw IllegalArgumentException()
        }
        set(type) = native_setAnalyzeType(handle, type.value)
    /**
     * Root and type travel to native as their id and value ints, and come back through fromId and
     * fromValue.
     */
    var keySignatureRoot: CIChordRoot
        get() = CIChordRoot.fromId(native_getKeySignatureRoot(handle))
        set(root) = native_setKeySignatureRoot(handle, root.id)
    var keySignatureType: CIKeySignatureType
        get() = CIKeySignatureType.fromValue(native_getKeySignatureType(handle))
        set(type) = native_setKeySignatureType(handle, type.value)
    /**
     * The Original pair has no setters here, so this class can only read those values while the
     * editable pair above can be changed.
     */
    val keySignatureRootOriginal: CIChordRoot
        get() = CIChordRoot.fromId(native_getKeySignatureRootOriginal(handle))
    val keySignatureTypeOriginal: CIKeySignatureType
        get() = CIKeySignatureType.fromValue(native_getKeySignatureTypeOriginal(handle))
    var beatShift: Int
        get() = native_getBeatShift(handle)
        set(value) = native_setBeatShift(handle, value)
    /**
     * A null native map throws NullPointerException here, as in midiSectionsFromBeats.
     */
    val sections: ArrayMap<Long, Short>
        get() = native_getSections(handle)!!
    /**
     * The getter throws NullPointerException if native returns null; the setter forwards the
     * string unchanged.
     */
    var lyrics: String
        get() { return native_getLyrics(handle)!! }
        set(value: String) = native_setLyrics(handle, value)
    /**
     * Both IDs follow the same pattern as lyrics: non-null getters forced with !!, setters passed
     * straight through.
     */
    var afpSongID: String
        get() { return native_getAfpSongID(handle)!! }
        set(value: String) = native_setAfpSongID(handle, value)
    var afpRecEntityID: String
        get() { return native_getAfpRecEntityID(handle)!! }
        set(value: String) = native_setAfpRecEntityID(handle, value)

    /**
     * Getter and setter externals for the properties above; each takes the handle first, like
     * every other native call.
     */
    private external fun native_getArrangeType(handler: Long): Int
    private external fun native_getArrangePattern(handler: Long): Int
    private external fun native_getArrangeVariation(handler: Long): Int
    private external fun native_getAnalyzeType(handler: Long): Int
    private external fun native_getKeySignatureRoot(handler: Long): Int
    private external fun native_getKeySignatureType(handler: Long): Int
    private external fun native_getKeySignatureRootOriginal(handler: Long): Int
    private external fun native_getKeySignatureTypeOriginal(handler: Long): Int
    private external fun native_getBeatShift(handler: Long): Int
    private external fun native_getSections(handler: Long): ArrayMap<Long, Short>?
    private external fun native_getLyrics(handler: Long): String?
    private external fun native_setLyrics(handler: Long, lyric: String)
    private external fun native_setAfpSongID(handler: Long, songId: String)
    private external fun native_setAfpRecEntityID(handler: Long, recEntId: String)
    private external fun native_setArrangeType(handler: Long, value: Int)
    private external fun native_setArrangePattern(handler: Long, value: Int)
    private external fun native_setArrangeVariation(handler: Long, value: Int)
    private external fun native_getAfpSongID(handler: Long): String?
    private external fun native_getAfpRecEntityID(handler: Long): String?
    private external fun native_setAnalyzeType(handler: Long, value: Int)
    private external fun native_setKeySignatureRoot(handler: Long, value: Int)
    private external fun native_setKeySignatureType(handler: Long, value: Int)
    private external fun native_setBeatShift(handler: Long, value: Int)
    /*その他*/
    fun lyricInfos(lineNumber: Int): LineLyricsInfo? {
        val ptr = native_lyricInfosAtLine(handle, lineNumber)
        // A zero pointer for that line gives null; otherwise a new LineLyricsInfo wraps the
        // pointer on each call.
        return if (ptr != NULL_HANDLE) LineLyricsInfo(ptr) else null
    }
    fun lyricWipeOffset(): Int {
        return native_lyricWipeOffset(handle)
    }
    fun offsetMeasure(): Int {
        return native_offsetMeasure(handle)
    }
    fun lyricsLineCount(): Int {
        return native_lyricsLineCount(handle)
    }
    fun hasLyrics(): Boolean {
        return native_hasLyrics(handle)
    }
    fun getMidiLyrics(fromBeat: Int, toBeat: Int) : String {
        // The beat range goes to native as given; a null string result throws
        // NullPointerException.
        return native_getMidiLyrics(handle, fromBeat, toBeat)!!
    }

    /**
     * Lyric externals back the methods above, using the same handle-first convention.
     */
    private external fun native_lyricInfosAtLine(handler: Long, lineNumber: Int): Long
    private external fun native_lyricWipeOffset(handler: Long): Int
    private external fun native_offsetMeasure(handler: Long): Int
    private external fun native_lyricsLineCount(handler: Long): Int
    private external fun native_hasLyrics(handler: Long): Boolean
    private external fun native_getMidiLyrics(handler: Long, fromBeat: Int, toBeat: Int): String?
}
