package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

import android.content.Intent
import java.io.File
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControlError
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl_AndroidWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.StartAnalyzeAudioCompletion
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRACATimeSignature
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaTempoType
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.SimplificationData
import jp.co.dalratix.smartpianist.scorecreator.score.androidspecific.ScoreWrapper
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

/**
 * Sequence controller of the score creator: holds the current setup (an SMF file or an audio song
 * with its analysis settings) and, for audio, runs the analysis steps chord, section and style one
 * after another before the score files are written. Listeners get maps with "ProcessSts" (the step
 * number, 0 for the final result) and "ResultCode", as ScoreCreateManager.notifyResult reads them.
 * setupKind and state are changed under this object's lock.
 */
class ScoreCreateSeqCtr {
    var setupKind: ScoreCreateSeqCtrSetupKind = ScoreCreateSeqCtrSetupKind.notSet
    var state: ScoreCreateSeqCtrSts = ScoreCreateSeqCtrSts.complete
    var smfData: SmfDataObjWrapper? = null
    var smfBackup: SmfDataObjWrapper? = null
    var previousId: String? = null
    var audioId: String? = null
    var audioUrl: String? = null
    var tempo: Double = 0.0
    var tempoType: MahaTempoType = MahaTempoType.normalTempo
    var timeSignature: MRACATimeSignature = MRACATimeSignature._4_4
    var simplificationData: SimplificationData? = null
    var autoArrange: Boolean = false
    var isScoreReady: Boolean = false
    /** Set when the running analysis was asked to stop (SongSetupWrapper.cancelCurrentAnalyze). */
    var isCancelRequested: Boolean = false
    var outputPath: String? = null
    /** Channel of the left hand in an audio score (0-based); the right hand is channel 0. */
    var version: Int = 1
    var progressListener: ((Map<String, Any>) -> Unit)? = null
    var resultCallback: ((Map<String, Any>) -> Unit)? = null
    private var isReanalyzing = false

    /** A copy of the SMF data, to edit; the caller closes it. There must be SMF data (smfData). */
    fun copySmfData(): SmfDataObjWrapper = synchronized(this) { SmfDataObjWrapper(smfData!!) }

    /**
     * A MIDI edit's result: a copy of the edited SMF data becomes the song's data, and the data before
     * the first edit is kept as the backup (resetMidiEditSetting gives it back; clearSmfBackup drops it).
     */
    @JvmName("changeSmfBackup")
    fun setSmfBackup(data: SmfDataObjWrapper) = synchronized(this) {
        if (smfBackup == null) smfBackup = smfData
        smfData = SmfDataObjWrapper(data)
    }

    @JvmName("currentSetupKind")
    fun getSetupKind(): ScoreCreateSeqCtrSetupKind = synchronized(this) { setupKind }

    fun notifyProgress(processSts: Int, listener: ((Map<String, Any>) -> Unit)?) {
        listener?.invoke(mapOf("ProcessSts" to processSts))
    }

    fun notifyResult(processSts: Int, resCode: ScoreCreatorResCode, listener: ((Map<String, Any>) -> Unit)?) {
        listener?.invoke(mapOf("ProcessSts" to processSts, "ResultCode" to resCode))
    }

    /** Ends the running setup: the state goes back to complete and the result goes to the listener. */
    fun finish(resCode: ScoreCreatorResCode) {
        synchronized(this) { state = ScoreCreateSeqCtrSts.complete }
        if (isReanalyzing) {
            // A failed reanalysis gives back the analysis the song had before.
            if (resCode.isSuccess()) AudioDataControl.wrapper.clearBackupJaldeToForReanalyze()
            else AudioDataControl.wrapper.restoreJaldeToForReanalyze()
            isReanalyzing = false
        }
        notifyResult(0, resCode, progressListener)
        progressListener = null
    }

    /** Forgets the setup and removes the files that were made for it. */
    fun clearAll() {
        synchronized(this) {
            setupKind = ScoreCreateSeqCtrSetupKind.notSet
            state = ScoreCreateSeqCtrSts.complete
        }
        isScoreReady = false
        smfData = null
        clearSmfBackup(null)
        previousId = null
        deleteTempFile()
        outputPath = null
        getLssFilePath()?.let { deleteFileIfExists(it) }
        ScoreWrapper.instance.clearInstance()
        audioId = null
        audioUrl = null
        tempo = 0.0
        tempoType = MahaTempoType.normalTempo
        timeSignature = MRACATimeSignature._4_4
        simplificationData = null
        autoArrange = false
    }

    fun clearSmfBackup(backup: SmfDataObjWrapper?) {
        smfBackup = backup
    }

    fun deleteTempFile() {
        outputPath?.let { deleteFileIfExists(it) }
    }

    fun getScoreBasePath(): String? =
        FileLocation.getDirectoryPath(DirectoryType.temporary)?.let { "$it${File.separator}score.mid" }

    fun getLssFilePath(): String? =
        FileLocation.getDirectoryPath(DirectoryType.temporary)?.let { "$it${File.separator}score.lss" }

    fun deleteFileIfExists(path: String): ScoreCreatorResCode {
        val file = File(path)
        return if (!file.exists() || file.delete()) ScoreCreatorResCode.success else ScoreCreatorResCode.fileOpErr
    }

    /** True when no analysis of the song is saved, so it has to be analysed from the start. */
    fun isCacheMissing(songId: String, url: String): Boolean =
        url.isEmpty() || !File(AudioDataControl.getJaldeToFilePath(songId)).exists()

    /** The transposition the score is shown with: the song's, or the audio's for an audio song. */
    fun getTransposeDiff(): Int? = AudioDataControl.wrapper.getTranspose()

    /**
     * The score part for the right and left hand channels (0: none there): 0 both hands, 1 right,
     * 2 left, 255 none. A hand is shown when it has a channel and its score part is switched on.
     */
    fun getPartMode(rightCh: Int, leftCh: Int): Int? {
        val right = ScoreCreatorParamMngLib.getBooleanParam(Pid.SONG_SCORE_PART_RIGHT.ordinal) ?: return null
        val left = ScoreCreatorParamMngLib.getBooleanParam(Pid.SONG_SCORE_PART_LEFT.ordinal) ?: return null
        val hasRight = right && rightCh != 0
        val hasLeft = left && leftCh != 0
        return when {
            hasRight && hasLeft -> 0
            hasRight -> 1
            hasLeft -> 2
            else -> 255
        }
    }

    fun validateJaldeTo(): ScoreCreatorResCode =
        if (AudioDataControl.wrapper.isAnalyzedAudio()) ScoreCreatorResCode.success else ScoreCreatorResCode.otherErr

    /** Writes the analysed audio out as the score's SMF and reads it in as the score data. */
    fun prepareOutputFiles(): ScoreCreatorResCode {
        val path = getLssFilePath() ?: return ScoreCreatorResCode.otherErr
        var res = deleteFileIfExists(path)
        if (!res.isSuccess()) return res
        if (AudioDataControl.wrapper.writeLSSFile(path) != AudioDataControlError.AudioDataControlError_Success) {
            return ScoreCreatorResCode.fileWriteErr
        }
        val smfDataObj = SmfDataObjWrapper()
        res = SmfDataEngineIf().analyzeSmfFile(path, smfDataObj)
        if (!res.isSuccess()) return res
        smfData = smfDataObj
        outputPath = path
        isScoreReady = true
        return res
    }

    /** The score file, once there is score data to make it from. */
    fun exportScore(): Pair<ScoreCreatorResCode, String?> {
        val path = getScoreBasePath()
        if (smfData == null || path == null) return Pair(ScoreCreatorResCode.notAcceptedErr, null)
        return if (File(path).exists()) Pair(ScoreCreatorResCode.success, path)
        else Pair(ScoreCreatorResCode.fileOpErr, null)
    }

    fun requestChordReanalyze() {
        AudioDataControl.wrapper.backupJaldeToForReanalyze()
        isReanalyzing = true
        runNextStep()
    }

    /** Starts the analysis of the current state; each one that succeeds moves on to the next. */
    fun runNextStep() {
        val wrapper = AudioDataControl.wrapper
        when (synchronized(this) { state }) {
            ScoreCreateSeqCtrSts.chordAnalyze -> {
                notifyProgress(1, progressListener)
                val id = audioId
                val url = audioUrl
                val simplification = simplificationData
                if (id == null || url == null || simplification == null) {
                    finish(ScoreCreatorResCode.notAcceptedErr)
                    return
                }
                // A song analysed before comes back with its stored analysed data (and the user's edits in it).
                if (!isReanalyzing && !isCacheMissing(id, url)) {
                    val res = AudioDataControl.loadAnalyzedAudio(id, url)
                    if (res.isSuccess()) moveTo(ScoreCreateSeqCtrSts.sectionAnalyze) else finish(res)
                    return
                }
                // A new analysis' end names the song's analysed data and stores it (StartAnalyzeAudioCompletion).
                wrapper.startAnalyzeAudio(id, url, tempo, tempoType, timeSignature, simplification,
                    if (isReanalyzing) nextStep(ScoreCreateSeqCtrSts.sectionAnalyze)
                    else StartAnalyzeAudioCompletion(id) { res -> if (res.isSuccess()) moveTo(ScoreCreateSeqCtrSts.sectionAnalyze) else finish(res) })
            }
            ScoreCreateSeqCtrSts.sectionAnalyze -> {
                notifyProgress(2, progressListener)
                if (wrapper.isNeedAnalyzeSection) wrapper.startAnalyzeSection(nextStep(ScoreCreateSeqCtrSts.styleAnalyze))
                else moveTo(ScoreCreateSeqCtrSts.styleAnalyze)
            }
            ScoreCreateSeqCtrSts.styleAnalyze -> {
                notifyProgress(3, progressListener)
                if (wrapper.isNeedAnalyzeRecommendedStyle) wrapper.startAnalyzeRecommendedStyle(nextStep(ScoreCreateSeqCtrSts.completed))
                else moveTo(ScoreCreateSeqCtrSts.completed)
            }
            ScoreCreateSeqCtrSts.completed -> {
                notifyProgress(4, progressListener)
                finish(synchronized(this) { prepareOutputFiles() })
            }
            ScoreCreateSeqCtrSts.complete -> {}
        }
    }

    private fun moveTo(next: ScoreCreateSeqCtrSts) {
        synchronized(this) { state = next }
        runNextStep()
    }

    private fun nextStep(next: ScoreCreateSeqCtrSts) = object : AudioDataControl_AndroidWrapper.CompletionInterface {
        /** An analysis' progress goes to the progress view, as the analyses' own completions post it. */
        override fun onProgress(progress: Float) {
            NotificationCenter.shared.sendIntent(Intent("AudioDataControlUpdateAudioAnalyzeProgress").putExtra("IntentExtraChordProgress", progress))
        }

        override fun onCompletion(err: AudioDataControlError?) {
            when (err) {
                AudioDataControlError.AudioDataControlError_Success -> moveTo(next)
                AudioDataControlError.AudioDataControlError_AnalyzeCancel -> finish(ScoreCreatorResCode.cancelled)
                AudioDataControlError.AudioDataControlError_DuringAnalysis -> finish(ScoreCreatorResCode.notAcceptedErr)
                AudioDataControlError.AudioDataControlError_FileOpError -> finish(ScoreCreatorResCode.fileOpErr)
                AudioDataControlError.AudioDataControlError_FileWriteError,
                AudioDataControlError.AudioDataControlError_AnalyzeFailFromFullStorage -> finish(ScoreCreatorResCode.fileWriteErr)
                else -> finish(ScoreCreatorResCode.otherErr)
            }
        }
    }
}
