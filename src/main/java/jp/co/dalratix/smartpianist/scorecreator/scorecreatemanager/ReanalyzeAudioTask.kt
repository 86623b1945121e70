/*
 * Runs a chord re-analysis of an audio song on a background-priority thread, using the sequence
 * controller that ScoreCreateManager shares. Progress and results go to the manager's notifyResult
 * as NtfName_SetupAudio, each from a new default-priority thread. If the controller's setup kind
 * is not audio, the task finishes at once with notAcceptedErr. Otherwise it drops the old SMF
 * data, backups, temp and LSS files and the ScoreWrapper instance, and stores the new song
 * parameters. It then derives autoArrange and marks the state chordAnalyze before requesting
 * re-analysis.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

import android.os.Process

import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRACATimeSignature
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaTempoType
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.SimplificationData
import jp.co.dalratix.smartpianist.scorecreator.score.androidspecific.ScoreWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

internal class ReanalyzeAudioTask(private val scoreCreatorManager: ScoreCreateManager,
                         private val songId: String,
                         private val tgUrl: String,
                         private val threshold: Double,
                         private val tempoType: MahaTempoType,
                         private val timeSignature: MRACATimeSignature,
                         private val simplificationData: SimplificationData) : () -> Unit {

    override fun invoke() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        val c = scoreCreatorManager.seqCtr
        val resultListener = { resDic: Map<String, Any> ->
            CustomThread("reanalyzeAudio 2") {
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
                scoreCreatorManager.notifyResult(resDic, "NtfName_SetupAudio")
            }.start()
        }

        c.progressListener = resultListener
        if (c.getSetupKind() != ScoreCreateSeqCtrSetupKind.audio) {
            c.finish(ScoreCreatorResCode.notAcceptedErr)
        } else {
            synchronized(c) { c.setupKind = ScoreCreateSeqCtrSetupKind.audio }
            c.isScoreReady = false
            // Clear SMF
            c.smfData = null
            c.clearSmfBackup(null)
            c.previousId = null
            // clear output files
            c.deleteTempFile()
            c.outputPath = null

            val path = c.getLssFilePath()
            // The LSS path is force-unwrapped, so getLssFilePath must return a path whenever the
            // controller is set up for audio.
            c.deleteFileIfExists(path!!)
            ScoreWrapper.instance.clearInstance()
            c.audioId = songId
            c.audioUrl = tgUrl
            c.tempo = threshold
            c.tempoType = tempoType
            c.timeSignature = timeSignature
            c.simplificationData = simplificationData
            val dicUrl = c.audioId!!
            val midUrl = c.audioUrl!!
            // autoArrange takes isCacheMissing's answer for the id and URL stored just above, both
            // of which come from non-null constructor parameters.
            c.autoArrange = c.isCacheMissing(dicUrl, midUrl)
            // The state becomes chordAnalyze before the request is made, so analyze(),
            // updateJaldeTo and getCurrentResult in the manager already refuse while it runs.
            synchronized(c) { c.state = ScoreCreateSeqCtrSts.chordAnalyze }
            c.requestChordReanalyze()
        }
    }
}
