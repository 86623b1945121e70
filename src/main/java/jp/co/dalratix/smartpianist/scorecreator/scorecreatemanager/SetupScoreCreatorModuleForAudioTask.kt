/*
 * Starts a fresh audio setup on a background-priority thread. It clears the shared controller,
 * then stores the song id, WAV URL, tempo and simplification data. It sets the kind to audio and
 * the state to chordAnalyze, then calls runNextStep. Progress and results go to the manager's
 * notifyResult as NtfName_SetupAudio, each from a new default-priority thread.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

import android.os.Process

import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.SimplificationData
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

internal class SetupScoreCreatorModuleForAudioTask(private val scoreCreatorManager: ScoreCreateManager,
                         private val songId: String,
                         private val wavUrl: String,
                         private val tempo: Double,
                         private val simplificationData: SimplificationData) : () -> Unit {

    override fun invoke() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        val c = scoreCreatorManager.seqCtr
        val resultListener = { resDic: Map<String, Any> ->
            CustomThread("setupSCModAudio 2") {
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
                scoreCreatorManager.notifyResult(resDic, "NtfName_SetupAudio")
            }.start()
        }
        c.clearAll()
        c.audioId = songId
        c.audioUrl = wavUrl
        c.tempo = tempo
        c.simplificationData = simplificationData
        c.progressListener = resultListener
        synchronized(c) { c.setupKind = ScoreCreateSeqCtrSetupKind.audio }
        // Setting chordAnalyze before runNextStep makes analyze(), updateJaldeTo and
        // getCurrentResult refuse until the state changes.
        synchronized(c) { c.state = ScoreCreateSeqCtrSts.chordAnalyze }
        c.runNextStep()
    }
}
