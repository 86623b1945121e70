/*
 * Decides whether a song selection needs follow-up work and reports the outcome through an
 * optional callback. The song counts as changed when the IDs differ, or, for an equal ID, when y2
 * holds for its song info. If it has not changed, or a run is already active, the callback gets
 * null at once. A changed song may trigger a play-status update and an AUTO_CHANNEL_SET PCR
 * request, whose error goes to the callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class AfterSongSelectProcess {
    private val lifeDetector = LifeDetector("AfterSongSelectProcess")

    companion object {
        // Set while a process is running; requests arriving meanwhile complete at once
        private var processing = false
    }

    fun doProcess(oldSongID: String, newSongID: String, function: ((KotlinErrorType?) -> Unit)?) {
        if (AfterSongSelectProcess.processing) {
            function?.invoke(null)
            return
        }
        var isSongChanged: Boolean
        if (oldSongID != newSongID) {
            isSongChanged = true
        } else {
            val info = MediaFileManager.sharedInstance.findSongDataInfo(newSongID)
            isSongChanged = if (info != null) {
                MediaSessionCompat.y2(info)
            } else {
                false
            }
        }
        if (!isSongChanged) {
            function?.invoke(null)
            return
        }
        // The flag is shared by all instances. It is set before the send can become asynchronous,
        // and each exit below clears it just before the callback, so calls that overlap a pending
        // PCR reply finish with null.
        Companion.processing = true
        val info2 = MediaFileManager.sharedInstance.findSongDataInfo(newSongID)
        if (info2 != null && MediaSessionCompat.y2(info2)) {
            val wrapper = AudioManagerWrapper
            wrapper.updatePlayStatus()
        }
        if (newSongID != "") {
            val pid = Pid.AUTO_CHANNEL_SET
            if (MediaSessionCompat.K2(pid, null, 2)) {
                DependencySetup.shared.highLevelPCRSender.sendWithResult(pid, true) sendPcrRequest@{ result: PCRResult ->
                    AfterSongSelectProcess.Companion.processing = false
                    function?.invoke(result.error)
                    return@sendPcrRequest
                }
                // The PCR reply, not this method, ends the run.
                return
            }
        }
        Companion.processing = false
        function?.invoke(null)
    }
}
