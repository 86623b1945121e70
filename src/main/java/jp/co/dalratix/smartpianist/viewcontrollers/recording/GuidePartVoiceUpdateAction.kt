/*
 * Refreshes the voice icon of one recording part by asking the part controller for that part's
 * icon and setting it on the matching image view. It does nothing once the fragment has been
 * released or when song recording is not available.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.graphics.drawable.Drawable

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecParamID
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

class GuidePartVoiceUpdateAction(private val fragmentRef: WeakReference<RecordingMainFragment>, private val partId: RecParamID) : (() -> Unit) {
    override fun invoke() {
        val fragment = fragmentRef.get()
        if (fragment == null) {
            return
        }

        val partController = SongRecController.instance.recordingControlSelector!!.partController
        if (RecordingPartUtility.isSongRecordingAvailable()) {
            // The icon may be null and is passed on as is to setImageDrawable; only main, layer
            // and left have an icon view here.
            val lastIconDrawable: Drawable? = partController.getPartIcon(partId)
            //音色アイコン更新
            when (partId) {
                RecParamID.partMain -> fragment.binding.partChannelView.mainVoiceIcon.setImageDrawable(lastIconDrawable)
                RecParamID.partLayer -> fragment.binding.partChannelView.layerVoiceIcon.setImageDrawable(lastIconDrawable)
                RecParamID.partLeft -> fragment.binding.partChannelView.leftVoiceIcon.setImageDrawable(lastIconDrawable)
                else -> {
                }
            }
        }
    }
}
