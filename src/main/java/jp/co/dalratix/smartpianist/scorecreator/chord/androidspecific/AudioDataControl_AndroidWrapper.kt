/*
 * Connects a native analysis engine to Kotlin through an opaque handle that most native calls
 * below receive as their first argument. The audio, section and style jobs run asynchronously.
 * Each start method stores its callback in a per-job slot. The native side then calls the matching
 * ...ForNative methods, which forward progress and, on completion, notify and clear that slot. A
 * non-null slot means the job is running, so a second start is refused. The companion offers
 * static helpers the native side can call for text encoding, text measurement, directory paths,
 * locale and parameter access.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import android.graphics.Paint
import android.graphics.Typeface
import android.support.v4.media.session.MediaSessionCompat

import app.common.util.view.ViewUtils

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.Normalizer
import java.util.Locale

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.etc.ParameterManagerAccessWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRACATimeSignature
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaTempoType
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.SimplificationData
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorParamMngLib
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper
import jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.androidspecific.SmfDemoDataManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class AudioDataControl_AndroidWrapper private constructor() : GCAvoider {

    /**
     * Opaque native handle returned by init(). It is 0 until the init block runs, and it is then
     * passed to every instance native call that takes one.
     */
    private var mHandle: Long = 0
    /**
     * Callback of the running audio analysis. Non-null means an analysis is in progress, so
     * startAnalyzeAudio refuses a new one until the audio completion clears this slot.
     */
    private var mCompAudio: CompletionInterface? = null
    /**
     * LSS file writing callback, used by the LSS progress method and cleared by the LSS completion
     * method.
     */
    private var mCompLSSFile: CompletionInterface? = null
    /**
     * MIDI analysis callback, used by the MIDI progress method and cleared by the MIDI completion
     * method.
     */
    private var mCompMidi: CompletionInterface? = null
    /**
     * Section analysis callback, set by startAnalyzeSection and cleared when the section analysis
     * completes.
     */
    private var mCompSection: CompletionInterface? = null
    /**
     * Style recommendation callback, set by startAnalyzeRecommendedStyle and cleared when the
     * style recommendation completes.
     */
    private var mCompStyle: CompletionInterface? = null

    /**
     * avoidGC runs before the native object is created. The constructor is private, and the
     * companion's shared is the only instance created here.
     */
    init {
        avoidGC()

        mHandle = init()
    }

    /**
     * 「オーディオ解析」が完了したときにnativeから呼ばれる
     */

        fun analyzeCompletionAudioForNative(cppError: Int) {
        // The callback is notified before the slot is cleared. A start call made from inside
        // onCompletion therefore still sees the slot set and is answered with DuringAnalysis. A
        // completion that arrives with no callback registered is ignored.
        if (mCompAudio != null) {
            mCompAudio!!.onCompletion(AudioDataControlError.fromValue(cppError))
            mCompAudio = null
        }
    }

    /**
     * 【LSSファイル書き出し】が完了したときにnativeから呼ばれる
     */

        fun analyzeCompletionLSSFileForNative(cppError: Int) {
        // Same notify-then-clear order as the audio completion, applied to the LSS slot.
        if (mCompLSSFile != null) {
            mCompLSSFile!!.onCompletion(AudioDataControlError.fromValue(cppError))
            mCompLSSFile = null
        }
    }

    /**
     * 「MIDI解析」が完了したときにnativeから呼ばれる
     */

        fun analyzeCompletionMidiForNative(cppError: Int) {
        if (mCompMidi != null) {
            mCompMidi!!.onCompletion(AudioDataControlError.fromValue(cppError))
            mCompMidi = null
        }
    }

    /**
     * 「セクション解析」が完了したときにnativeから呼ばれる
     */

        fun analyzeCompletionSectionForNative(cppError: Int) {
        if (mCompSection != null) {
            mCompSection!!.onCompletion(AudioDataControlError.fromValue(cppError))
            mCompSection = null
        }
    }

    /**
     * 「スタイル推薦」が完了したときにnativeから呼ばれる
     */

        fun analyzeCompletionStyleForNative(cppError: Int) {
        if (mCompStyle != null) {
            mCompStyle!!.onCompletion(AudioDataControlError.fromValue(cppError))
            mCompStyle = null
        }
    }

    /**
     * Runs synchronously. The native result code is returned through fromValue, and no callback
     * slot is involved. The SMF object is passed by its native handle.
     */
    fun analyzeMIDIFile(smfObj: SmfDataObjWrapper): AudioDataControlError? {
        val err = native_analyzeMIDIFile(mHandle, smfObj.nativeHandle)
        return AudioDataControlError.fromValue(err)
    }

    /**
     * 「オーディオ解析」でプログレスが発生したときにnativeから呼ばれる
     *
     * @param progress
     */

        fun analyzeRunningAudioForNative(progress: Float) {
        // Precondition: this is only valid between startAnalyzeAudio and the audio completion. If
        // mCompAudio is null, the !! throws NullPointerException.
        mCompAudio!!.onProgress(progress)
    }

    /**
     * 【LSSファイル書き出し】でプログレスが発生したときにnativeから呼ばれる
     *
     * @param progress
     */

        fun analyzeRunningLSSFileForNative(progress: Float) {
        // Same precondition as the other progress methods: the LSS slot must be set, or the !!
        // throws.
        mCompLSSFile!!.onProgress(progress)
    }

    /**
     * 「MIDI解析」でプログレスが発生したときにnativeから呼ばれる
     *
     * @param progress
     */

        fun analyzeRunningMidiForNative(progress: Float) {
        // Needs mCompMidi to be set, or the !! throws.
        mCompMidi!!.onProgress(progress)
    }

    /**
     * 「セクション解析」でプログレスが発生したときにnativeから呼ばれる
     *
     * @param progress
     */

        fun analyzeRunningSectionForNative(progress: Float) {
        // Needs mCompSection, which is valid only while a section analysis started by
        // startAnalyzeSection is running.
        mCompSection!!.onProgress(progress)
    }

    /**
     * 「スタイル推薦」でプログレスが発生したときにnativeから呼ばれる
     *
     * @param progress
     */

        fun analyzeRunningStyleForNative(progress: Float) {
        // Needs mCompStyle, which is valid only while a style analysis started by
        // startAnalyzeRecommendedStyle is running.
        mCompStyle!!.onProgress(progress)
    }

    override fun avoidGC() {
        MediaSessionCompat.I(this)
    }

    /**
     * Works together with restoreJaldeToForReanalyze and clearBackupJaldeToForReanalyze. Kotlin
     * holds no copy, so the backup is native state.
     */
    fun backupJaldeToForReanalyze() {
        native_backupJaldeToForReanalyze(mHandle)
    }

    /**
     * This only forwards the request. The callback slots stay set until native code calls the
     * matching completion method, so new starts are refused until then.
     */
    fun cancelAnalyze() {
        native_cancelAnalyze(mHandle)
    }

    fun clearBackupJaldeToForReanalyze() {
        native_clearBackupJaldeToForReanalyze(mHandle)
    }

    /**
     * スタイル推薦リストを取得
     */
    fun currentRecommendedStyles(): IntArray? {
        // Returns whatever native code returns, which may be null.
        return native_currentRecommendedStyles(mHandle)
    }

    /**
     * アレンジ名一覧からオーディオ記譜で非対応のアレンジ名をリストより削除
     *
     * @param names 編曲名一覧
     */
    fun filterArrangeNames(names: Array<String>) {
        // The array is passed to native code, and nothing is returned here.
        native_filterArrangeNames(mHandle, names)
    }

    fun getCurrentAnalyzeTempWaveFilepath(): String {
        return native_getCurrentAnalyzeTempWaveFilepath(mHandle)
    }

    fun getTranspose(): Int {
        // Both the controller instance and its selector are force-unwrapped, so this must be
        // called only after they exist.
        val songCtrlSelector = SongRecController.instance!!.songControlSelector
        // SelectSongKind の序数 3 はオーディオ移調、1・2・4 はソング移調を返す
        return when (songCtrlSelector!!.songKind.ordinal) {
            // Matching on ordinals ties this code to the declaration order of the song-kind enum;
            // reordering the constants changes which parameter is read. Any other ordinal, such as
            // 0, yields 0, and a null parameter also yields 0. For example, an audio transpose
            // stored as -2 with ordinal 3 returns -2.
            3 -> {
                val transpose = ScoreCreatorParamMngLib
                    .getIntParamOrZero(Pid.AUDIO_TRANSPOSE.ordinal) ?: 0
                transpose
            }
            1, 2, 4 -> {
                val transpose = ScoreCreatorParamMngLib
                    .getIntParamOrZero(Pid.SONG_TRANSPOSE.ordinal) ?: 0
                transpose
            }
            else -> 0
        }
    }

    /**
     * 現在保持しているオーディオ解析情報にオーディオデータの解析が含まれているか判定する
     *
     * @return YES(解析済み) or NO(未解析)
     */
    fun isAnalyzedAudio(): Boolean {
        return native_isAnalyzedAudio(mHandle)
    }

    /**
     * スタイル推薦リストの解析が必要か？
     */
    val isNeedAnalyzeRecommendedStyle: Boolean
        get() = native_isNeedAnalyzeRecommendedStyle(mHandle)

    /**
     * セクション情報の解析が必要か？
     */
    val isNeedAnalyzeSection: Boolean
        get() = native_isNeedAnalyzeSection(mHandle)

    /**
     * Runs synchronously: the native load result comes back as an error value through fromValue.
     */
    fun loadAudioJaldeToFileWithSongID(
        songID: String,
        fullPath: String,
        url: String
    ): AudioDataControlError? {
        val err = native_loadAudioJaldeToFileWithSongID(
            mHandle,
            songID,
            fullPath,
            url
        )
        return AudioDataControlError.fromValue(err)
    }

    /**
     * A native handle of 0 means there is no analyzed data and gives null. Any other value is
     * wrapped in a new JaldeToWrapper.
     */
    fun newCurrentAnalyzedData(): JaldeToWrapper? {
        val handle = native_newCurrentAnalyzedData(mHandle)
        return if (handle != 0L) JaldeToWrapper(handle) else null
    }

    fun notifyDidEnterBackgroundToNative() {
        native_notifyDidEnterBackground(mHandle)
    }

    fun reset() {
        native_reset(mHandle)
    }

    fun restoreJaldeToForReanalyze() {
        native_restoreJaldeToForReanalyze(mHandle)
    }

    /**
     * Runs synchronously: the save result from native code is returned through fromValue.
     */
    fun saveAudioJaldeToFileWithFullPath(
        ver: String,
        infoFileFullPath: String,
        cacheFolderPath: String
    ): AudioDataControlError? {
        val err = native_saveAudioJaldeToFileWithFullPath(
            mHandle,
            ver,
            infoFileFullPath,
            cacheFolderPath
        )
        return AudioDataControlError.fromValue(err)
    }

    fun setupStyleRecommendation() {
        native_setupStyleRecommendation(mHandle)
    }

    fun startAnalyzeAudio(
        songID: String,
        url: String,
        duration: Double,
        tempoType: MahaTempoType,
        timeSignature: MRACATimeSignature,
        simplificationData: SimplificationData,
        comp: CompletionInterface
    ) {
        // Only one audio analysis can run at a time. A second start is answered at once, through
        // the new callback, with DuringAnalysis, and the running callback is kept.
        if (mCompAudio != null) {
            comp.onCompletion(AudioDataControlError.AudioDataControlError_DuringAnalysis)
            return
        }
        // The slot is filled before the native start, so progress or completion arriving during or
        // right after that call finds a callback.
        mCompAudio = comp

        // The tempo and time-signature enums are passed by their value fields, and the
        // simplification data by its native handle.
        native_startAnalyzeAudio(
            mHandle,
            songID,
            url,
            tempoType.value,
            timeSignature.value,
            simplificationData.nativeHandle
        )
    }

    /**
     * スタイル推薦リスト解析
     */
    fun startAnalyzeRecommendedStyle(comp: CompletionInterface) {
        // Same single-job guard as the audio start, applied to the style slot.
        if (mCompStyle != null) {
            comp.onCompletion(AudioDataControlError.AudioDataControlError_DuringAnalysis)
            return
        }
        mCompStyle = comp

        native_startAnalyzeRecommendedStyle(mHandle)
    }

    /**
     * セクション解析
     */
    fun startAnalyzeSection(comp: CompletionInterface) {
        // Same single-job guard, applied to the section slot.
        if (mCompSection != null) {
            comp.onCompletion(AudioDataControlError.AudioDataControlError_DuringAnalysis)
            return
        }
        mCompSection = comp

        native_startAnalyzeSection(mHandle)
    }

    /**
     * The new data is passed to native code by its handle, together with songID.
     */
    fun updateAnalyzedData(newInfo: JaldeToWrapper, songID: String) {
        native_updateAnalyzedData(mHandle, newInfo.handle, songID)
    }

    /**
     * Runs synchronously and returns the native result code directly. It does not touch the LSS
     * callback slot.
     */
    fun writeLSSFile(fullPath: String): AudioDataControlError? {
        val err = native_writeLSSFile(mHandle, fullPath)
        return AudioDataControlError.fromValue(err)
    }

    /**
     * Creates the native object and returns its handle. It is called from the init block.
     */
    external fun init(): Long

    external fun native_analyzeMIDIFile(audiodatacontrol: Long, smfdataobj: Long): Int

    external fun native_backupJaldeToForReanalyze(audiodatacontrol: Long)

    external fun native_cancelAnalyze(audiodatacontrol: Long)

    external fun native_clearBackupJaldeToForReanalyze(audiodatacontrol: Long)

    external fun native_currentRecommendedStyles(audiodatacontrol: Long): IntArray?

    external fun native_filterArrangeNames(
        handle: Long,
        names: Array<String>
    )

    external fun native_getCurrentAnalyzeTempWaveFilepath(audioDataControl: Long): String

    external fun native_getSmfDataObj(): Long

    external fun native_isAnalyzedAudio(audiodatacontrol: Long): Boolean

    external fun native_isNeedAnalyzeRecommendedStyle(audiodatacontrol: Long): Boolean

    external fun native_isNeedAnalyzeSection(audiodatacontrol: Long): Boolean

    external fun native_loadAudioJaldeToFileWithSongID(
        audiodatacontrol: Long,
        songID: String,
        fullPath: String,
        url: String
    ): Int

    external fun native_newCurrentAnalyzedData(audiodatacontrol: Long): Long

    external fun native_notifyDidEnterBackground(audiodatacontrol: Long)

    external fun native_reset(audiodatacontrol: Long)

    external fun native_restoreJaldeToForReanalyze(audiodatacontrol: Long)

    external fun native_saveAudioJaldeToFileWithFullPath(
        audiodatacontrol: Long,
        ver: String,
        infoFileFullPath: String,
        cacheFolderPath: String
    ): Int

    external fun native_setupStyleRecommendation(audiodatacontrol: Long)

    external fun native_startAnalyzeAudio(
        audiodatacontrol: Long,
        songID: String,
        url: String,
        tempoType: Int,
        timeSignature: Int,
        simplificationDataWrapper: Long
    )

    external fun native_startAnalyzeRecommendedStyle(audiodatacontrol: Long)

    external fun native_startAnalyzeSection(audiodatacontrol: Long)

    external fun native_updateAnalyzedData(
        audiodatacontrol: Long,
        newInfoWrapper: Long,
        songID: String
    )

    external fun native_writeLSSFile(audiodatacontrol: Long, fullPath: String): Int

    /**
     * Contract for the asynchronous jobs: onProgress may arrive any number of times, then
     * onCompletion arrives once, and after that the slot is free.
     */
    interface CompletionInterface {
        fun onProgress(progress: Float)
        fun onCompletion(err: AudioDataControlError?)
    }

    companion object {

        /**
         * The single instance. Creating it runs avoidGC and native init.
         */
        internal val shared = AudioDataControl_AndroidWrapper()

        @JvmStatic
        fun encodeLatin1(src: ByteArray): ByteArray {
            // Decodes the bytes as UTF-8 and composes them to NFC, so a base letter plus a
            // combining mark becomes one code point. It then encodes them as ISO-8859-1. For
            // example, e followed by a combining acute accent becomes the single byte 0xE9.
            // Characters outside Latin-1 are written as the encoder's replacement byte.
            val str = String(src, charset("UTF-8"))
            return normalizeNFC(str).toByteArray(StandardCharsets.ISO_8859_1)
        }

        @JvmStatic
        fun encodeLatin1ToUTF8(src: ByteArray): ByteArray {
            // Reverse of encodeLatin1: reads Latin-1 bytes, composes them to NFC and writes UTF-8.
            val str = String(src, StandardCharsets.ISO_8859_1)
            return normalizeNFC(str).toByteArray(charset("UTF-8"))
        }

        @JvmStatic
        fun encodeSJIS(src: ByteArray): ByteArray? {
            // Like encodeLatin1, but targets Shift_JIS. Characters that Shift_JIS lacks become the
            // encoder's replacement bytes.
            val str = String(src, charset("UTF-8"))
            return normalizeNFC(str).toByteArray(Charset.forName("Shift_JIS"))
        }

        @JvmStatic
        fun encodeShiftJISToUTF8(src: ByteArray): ByteArray {
            // Reads Shift_JIS bytes, composes them to NFC and writes UTF-8.
            val str = String(src, Charset.forName("Shift_JIS"))
            return normalizeNFC(str).toByteArray(charset("UTF-8"))
        }

        @JvmStatic
        fun encodeUTF8(src: ByteArray): String {
            // Decodes UTF-8 bytes into a String without NFC normalization, unlike the other
            // converters.
            return String(src, StandardCharsets.UTF_8)
        }

        @JvmStatic
        fun getBoolParameterVal(paramIDIndex: Int): Int {
            return ParameterManagerAccessWrapper.getBoolParameterVal(paramIDIndex)
        }

        @JvmStatic
        fun getCachePath(): String {
            // Force-unwrapped, so it throws if the caches directory path is null.
            // getTemporaryFolderPath returns the same directory.
            return FileLocation.getDirectoryPath(DirectoryType.caches)!!
        }

        @JvmStatic
        fun getDrawTextSizeWithTextH(text: String, fontSize: Float): Float {
            // The height is the absolute font top plus the absolute descent for the bold default
            // typeface, so the result depends only on fontSize.
            val paint = Paint()
            paint.textSize = fontSize
            paint.typeface = Typeface.DEFAULT_BOLD
            val metrics = paint.fontMetrics
            return Math.abs(metrics.top) + Math.abs(metrics.descent)
        }

        @JvmStatic
        fun getDrawTextSizeWithTextW(text: String, fontSize: Float): Float {
            // Uses the same bold typeface as the height helper, so the width and height match one
            // rendering.
            val paint = Paint()
            paint.textSize = fontSize
            paint.typeface = Typeface.DEFAULT_BOLD
            return paint.measureText(text)
        }

        @JvmStatic
        fun getFilesPath(): String {
            return SmartPianistApplication.getInstance().filesDir.absolutePath
        }

        @JvmStatic
        fun getGuideLampStepNum(): Int {
            // The stage count is derived from the spec of the current app state.
            val appState = ViewUtils.getAppState(DependencySetup.Companion)
            return ScoreCreatorParamMngLib.getStageCount(appState.spec)
        }

        @JvmStatic
        fun getIntegerParameterVal(paramIDIndex: Int): Int {
            return ParameterManagerAccessWrapper.getIntegerParameterVal(paramIDIndex)
        }

        @JvmStatic
        fun getLanguageString(): String {
            // Returns the default locale's language code, for example "ja" for Japanese.
            return Locale.getDefault().getLanguage()
        }

        @JvmStatic
        fun getSmfDemoEventList(): Long {
            val eventList = SmfDemoDataManager.defaultInstance.seqCtr.eventList
            // Returns 0 when the demo sequence has no event list, so native code receives a 0
            // handle instead of null.
            return eventList?.nativeHandle ?: 0L
        }

        @JvmStatic
        fun getSmfDemoInitializeEventList(): Long {
            // Returns 0 when there is no initialize event list.
            val initializeEventList = SmfDemoDataManager.defaultInstance.seqCtr.initializeEventList
            return initializeEventList?.nativeHandle ?: 0L
        }

        @JvmStatic
        fun getTemporaryFolderPath(): String {
            return FileLocation.getDirectoryPath(DirectoryType.caches)!!
        }

        @JvmStatic
        fun setIntegerParameterVal(paramIDIndex: Pid, param: Int) {
            // Writes through a newly created ParameterStorage, keyed by the Pid.
            ParameterStorage().updateValue(paramIDIndex, param)
        }

        @JvmStatic
        fun normalizeNFC(string: String): String {
            // Every encode helper above except encodeUTF8 passes its text through this NFC step.
            return Normalizer.normalize(string, Normalizer.Form.NFC)
        }
    }
}
