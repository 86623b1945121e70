/*
 * Writes the SMF data held by the shared score-create manager to a fixed temporary MIDI file. On
 * failure it shows a localized error with the result code's ordinal appended. Export is tried only
 * when the manager is idle and its sequence control was set up from SMF with data present; every
 * other case counts as notAcceptedErr.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.support.v4.media.session.MediaSessionCompat
import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateSeqCtrSetupKind
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class MidiEditController {
     companion object {
        /**
         * This is computed once, when the companion is initialised, so every export targets the
         * same path.
         */
        val tempFilePath:String =
            FileLocation.getDirectoryPath(DirectoryType.temporary) + "/midiedit_temp_file.mid"

        fun exportSmfToTempFile(
            activity: AppCompatActivity?
        ) {

            val manager = ScoreCreateManager.instance
            val pathAsString = tempFilePath
            val resultCode = if (manager.isIdle()) {
                val seqCtr = manager.seqCtr
                if (seqCtr.setupKind == ScoreCreateSeqCtrSetupKind.smf && seqCtr.smfData != null) {
                    val smfctr = SmfDataEngineIf()
                    // use closes the copied data once createSmfFile returns or throws.
                    val smfData = seqCtr.copySmfData()
                    smfData.use {
                        smfctr.createSmfFile(pathAsString, it)
                    }
                } else {
                    ScoreCreatorResCode.notAcceptedErr
                }
            } else {
                ScoreCreatorResCode.notAcceptedErr
            }

            if (resultCode.isError()) {
                var errorMessage = Localize.getString(2131820649)
                // For example, a result code whose ordinal is 3 appends " code = 3".
                val additionMsg = String.format(" code = %s", resultCode.ordinal)
                errorMessage += additionMsg
                // With a null activity the error is not shown anywhere.
                if (activity != null) {
                    MediaSessionCompat.U4(activity, errorMessage, null, 2)
                }
            }
        }
    }
}
