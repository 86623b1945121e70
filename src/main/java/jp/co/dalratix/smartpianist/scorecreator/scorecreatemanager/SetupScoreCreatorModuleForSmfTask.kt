/*
 * Sets up the shared controller from a MIDI file on a background-priority thread. It clears the
 * controller, stores the path in previousId and marks the kind smf. It then parses the file into a
 * new SmfDataObjWrapper held as smfData and runs chord analysis on that data through
 * AudioDataControl. Progress 1 to 4 and the result go to a listener that forwards each dictionary
 * to the manager's notifyResult as NtfName_SetupSmf from a new thread.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

import android.os.Process

import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControlError
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

internal class SetupScoreCreatorModuleForSmfTask(private val scoreCreatorManager: ScoreCreateManager, private val tgPath: String) : () -> Unit {

    override fun invoke() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        val c = scoreCreatorManager.seqCtr
        val resultListener = { resDic: Map<String, Any> ->
            CustomThread("setupSCModSMF 2") {
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
                scoreCreatorManager.notifyResult(resDic, "NtfName_SetupSmf")
            }.start()
        }

        var resCode_: ScoreCreatorResCode
        c.clearAll()
        resCode_ = ScoreCreatorResCode.success
        c.previousId = tgPath
        c.progressListener = resultListener
        synchronized(c) { c.setupKind = ScoreCreateSeqCtrSetupKind.smf }
        // The loop body runs once; each break leaves resCode_ holding the code of the step that
        // stopped it, so one check afterwards covers every failure.
        while (true) {
            val path = c.previousId
            if (path == null) {
                resCode_ = ScoreCreatorResCode.notAcceptedErr
                break
            }
            c.notifyProgress(1, c.progressListener)
            // Analyze midi file
            val smfDataEngine = SmfDataEngineIf()
            var smfDataObj = SmfDataObjWrapper()
            // smfData is set before parsing, so after a parse failure the controller still holds
            // this wrapper.
            c.smfData = smfDataObj
            resCode_ = smfDataEngine.analyzeSmfFile(path, smfDataObj)
            if (!resCode_.isSuccess()) break
            c.notifyProgress(2, c.progressListener)
            // Analyze midi chord
            c.notifyProgress(3, c.progressListener)
            // Every AudioDataControlError other than success maps to otherErr.
            resCode_ = when (AudioDataControl.wrapper.analyzeMIDIFile(c.smfData!!)) {
                AudioDataControlError.AudioDataControlError_Success -> {
                    ScoreCreatorResCode.success
                }
                else -> {
                    ScoreCreatorResCode.otherErr
                }
            }
            if (!resCode_.isSuccess()) break
            c.notifyProgress(4, c.progressListener)
            break
        }
        // Failures go through finish; success is reported as result 0, after which the listener is
        // cleared.
        if (!resCode_.isSuccess()) {
            c.finish(resCode_)
        } else {
            c.notifyResult(0, resCode_, c.progressListener)
            c.progressListener = null
        }
    }
}
