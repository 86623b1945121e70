/*
 * Connects Kotlin callers to a native SMF data engine through JNI. Each public method takes the
 * SmfDataObjWrapper's nativeHandle, a Long, and passes it with the other arguments to a private
 * external function, which reads or edits the object behind that handle. Control methods map the
 * native Int result to a ScoreCreatorResCode through toResCode. Get methods return the native
 * value unchanged, and most of them can return null. An external call throws UnsatisfiedLinkError
 * unless its library has been loaded.
 */
package jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific

import android.util.ArrayMap
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.MidiEditQuantizeType
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper

/**
 * Holds no fields, so one instance can serve any number of SMF objects through their handles.
 */
class SmfDataEngineIf {

    // ========== Control Method. ==========

    fun analyzeSmfFile(tgPath: String, tgSmfData: SmfDataObjWrapper): ScoreCreatorResCode {
        // The native side analyses the file at tgPath into the object behind the handle, and the
        // Int result is then mapped by ordinal.
        return toResCode(native_exeAnaSmfFil(tgPath, tgSmfData.nativeHandle))
    }

    fun createSmfFile(tgPath: String, tgSmfData: SmfDataObjWrapper): ScoreCreatorResCode {
        return toResCode(native_exeCreateSmfFil(tgPath, tgSmfData.nativeHandle))
    }

    fun makeSmfDataForScore(tgSmfData: SmfDataObjWrapper, reqLang: Int): ScoreCreatorResCode {
        return toResCode(native_exeMakeSmfDataForScore(tgSmfData.nativeHandle, reqLang))
    }

    fun deleteMidiEditCh(tgEditSmfData: SmfDataObjWrapper, targetChNo: Int): ScoreCreatorResCode {
        return toResCode(native_exeMidiEditChDelete(tgEditSmfData.nativeHandle, targetChNo))
    }

    fun mixMidiEditCh(tgEditSmfData: SmfDataObjWrapper, targetChNo: Int, baseChNo: Int, mixChNoAry: List<Int>): ScoreCreatorResCode {
        // toIntArray copies mixChNoAry because JNI takes a primitive int array here, so an empty
        // list arrives as a zero-length array.
        return toResCode(native_exeMidiEditChMix(tgEditSmfData.nativeHandle, targetChNo, baseChNo, mixChNoAry.toIntArray()))
    }

    fun quantizeMidiEdit(tgEditSmfData: SmfDataObjWrapper, targetChNo: Int, reqQtType: MidiEditQuantizeType, reqStrength: Int): ScoreCreatorResCode {
        // Only the type's divisionCode reaches native code, not the enum itself.
        return toResCode(native_exeMidiEditQuantize(tgEditSmfData.nativeHandle, targetChNo, reqQtType.divisionCode, reqStrength))
    }

    fun setupMidiEdit(tgEditSmfData: SmfDataObjWrapper, prmDic: Map<String, Any>): ScoreCreatorResCode {
        // Each key must be present with the type shown: a missing key yields null, and casting
        // null to a non-null type throws before any native call. The List casts are unchecked, so
        // a non-Int element fails only at toIntArray.
        val panValAry = prmDic["Pan"] as List<Int>
        val volumeValAry = prmDic[("Volume")] as List<Int>
        val reverbTypeVal = prmDic[("ReverbType")] as Int
        val reverbDepthValAry = prmDic[("ReverbDepth")] as List<Int>
        val tempoVal = prmDic[("Tempo")] as Int
        val tempoMaxVal = prmDic[("TempoMax")] as Int
        val tempoMinVal = prmDic[("TempoMin")] as Int
        // The arguments go to native code in the order pan, volume, reverb type, reverb depth,
        // tempo, maximum tempo, minimum tempo.
        return toResCode(native_exeMidiEditSetup(tgEditSmfData.nativeHandle, panValAry.toIntArray(), volumeValAry.toIntArray(), reverbTypeVal, reverbDepthValAry.toIntArray(), tempoVal, tempoMaxVal, tempoMinVal))
    }

    // Maps a native result code (ordinal) to its ScoreCreatorResCode entry.
    fun toResCode(value: Int): ScoreCreatorResCode {
        // Maps by declaration order, so 0 gives the first ScoreCreatorResCode entry and 1 the
        // second. A negative or too-large code makes getOrNull return null, and then !! throws
        // NullPointerException.
        return ScoreCreatorResCode.values().getOrNull(value)!!
    }

    // ========== Get Method. ==========

    fun getFirstVoiceInfo(tgSmfData: SmfDataObjWrapper, targetChNo: Int): ArrayMap<String, Short>? {
        // The map and any null both come straight from native code, and the caller must handle the
        // null.
        return native_getFirstVoiceInfo(tgSmfData.nativeHandle, targetChNo)
    }

    fun getGuideTrackVal(tgSmfData: SmfDataObjWrapper): Pair<Int, Int>? {
        return native_getGuideTrackVal(tgSmfData.nativeHandle)
    }

    fun getKeySignatureVal(tgSmfData: SmfDataObjWrapper): Int? {
        return native_getKeySignatureVal(tgSmfData.nativeHandle)
    }

    fun getPanVal(tgSmfData: SmfDataObjWrapper, targetChNo: Int): Int? {
        return native_getPanVal(tgSmfData.nativeHandle, targetChNo)
    }

    fun getQuantizeVal(tgSmfData: SmfDataObjWrapper): Int? {
        return native_getQuantizeVal(tgSmfData.nativeHandle)
    }

    fun getReverbDepthVal(tgSmfData: SmfDataObjWrapper, targetChNo: Int): Int? {
        return native_getReverbDepthVal(tgSmfData.nativeHandle, targetChNo)
    }

    fun getScoreTrackVal(tgSmfData: SmfDataObjWrapper): Pair<Int, Int>? {
        return native_getScoreTrackVal(tgSmfData.nativeHandle)
    }

    /**
     * Unlike the other value getters, this one returns a primitive Int, so it never yields null.
     */
    fun getTempoVal(tgSmfData: SmfDataObjWrapper): Int {
        return native_getTempoVal(tgSmfData.nativeHandle)
    }

    fun getVolumeVal(tgSmfData: SmfDataObjWrapper, targetChNo: Int): Int? {
        return native_getVolumeVal(tgSmfData.nativeHandle, targetChNo)
    }

    /**
     * targetChNo is passed on without any range check on this side.
     */
    fun isNoteOnEventUse(tgSmfData: SmfDataObjWrapper, targetChNo: Int): Boolean {
        return native_isNoteOnEventUse(tgSmfData.nativeHandle, targetChNo)
    }

    fun isXgOnEventUse(tgSmfData: SmfDataObjWrapper): Boolean {
        return native_isXgOnEventUse(tgSmfData.nativeHandle)
    }

    // ========== [Privates] JNI All is Here. ==========

    private external fun native_convertGuideTrackCh(tgChVal: Short): Int
    private external fun native_convertScoreTrackCh(tgChVal: Short): Int
    /**
     * The handle arrives as a Long, and the raw Int results are what toResCode turns into result
     * codes.
     */
    private external fun native_exeAnaSmfFil(tgPath: String, tgSmfData: Long): Int
    private external fun native_exeCreateSmfFil(tgPath: String, tgSmfData: Long): Int
    private external fun native_exeMakeSmfDataForScore(tgSmfData: Long, reqLang: Int): Int
    private external fun native_exeMidiEditChDelete(tgEditSmfData: Long, targetChNo: Int): Int
    private external fun native_exeMidiEditChMix(tgEditSmfData: Long, targetChNo: Int, baseChNo: Int, mixChNoAry: IntArray): Int
    private external fun native_exeMidiEditQuantize(tgEditSmfData: Long, targetChNo: Int, reqQtType: Int, reqStrength: Int): Int
    private external fun native_exeMidiEditSetup(tgEditSmfData: Long, panValAry: IntArray, volumeValAry: IntArray, reverbTypeVal: Int, reverbDepthValAry: IntArray, tempoVal: Int, tempoMaxVal: Int, tempoMinVal: Int): Int
    private external fun native_getFirstVoiceInfo(tgSmfData: Long, targetChNo: Int): ArrayMap<String, Short>?
    private external fun native_getGuideTrackVal(tgSmfData: Long): Pair<Int, Int>?
    private external fun native_getKeySignatureVal(tgSmfData: Long): Int?
    private external fun native_getPanVal(tgSmfData: Long, targetChNo: Int): Int?
    private external fun native_getQuantizeVal(tgSmfData: Long): Int?
    private external fun native_getReverbDepthVal(tgSmfData: Long, targetChNo: Int): Int?
    private external fun native_getScoreTrackVal(tgSmfData: Long): Pair<Int, Int>?
    private external fun native_getTempoVal(tgSmfData: Long): Int
    private external fun native_getVolumeVal(tgSmfData: Long, targetChNo: Int): Int?
    private external fun native_isNoteOnEventUse(tgSmfData: Long, targetChNo: Int): Boolean
    private external fun native_isXgOnEventUse(tgSmfData: Long): Boolean
}
