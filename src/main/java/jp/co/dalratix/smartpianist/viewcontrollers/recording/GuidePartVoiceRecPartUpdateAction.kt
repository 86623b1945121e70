/*
 * Fills in the track and channel labels of one recording part (main, layer or left), picking the
 * text and the background frame from the part controller's channel lookups. The label views are
 * reached through the weakly held fragment, while the background drawables are read from the
 * fragment passed in directly. Nothing changes once the weak reference is cleared or when song
 * recording is not available.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.graphics.drawable.Drawable

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.ChIndex
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecParamID
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class GuidePartVoiceRecPartUpdateAction(
        private val fragmentRef: WeakReference<RecordingMainFragment>,
        private val fragment: RecordingMainFragment,
        private val partId: RecParamID
) : (() -> Unit) {
    override fun invoke() {
        val currentFragment = fragmentRef.get()
        if (currentFragment == null) {
            return
        }

        // The !! throws if the selector has not been set, and this happens before the availability
        // check below.
        val partController = SongRecController.instance.recordingControlSelector!!.partController
        if (RecordingPartUtility.isSongRecordingAvailable()) {
            val textViewChIndex: String
            val textViewTrack: String
            val backgroundDrawable: Drawable
            val chIndex = partController.findChIndexForSongCh(partId)
            val voiceChIndex = partController.chIndexOfVoice(partId)
            // A song channel wins over a voice channel: if findChIndexForSongCh gives any index
            // other than chNone, the voice index is ignored and both labels get bgFrameOn.
            if (chIndex !== ChIndex.chNone) {//Song
                textViewTrack = Localize.getMessage(2131821639)
                textViewChIndex = chIndex.displayName()
                backgroundDrawable = fragment.bgFrameOn
            } else if (voiceChIndex !== ChIndex.chNone) {//音色
                textViewTrack = Localize.getMessage(2131821635)
                textViewChIndex = voiceChIndex.displayName()
                backgroundDrawable = fragment.bgFrameOff
            } else {
                // Neither lookup found a channel, so the channel label shows a dash with the same
                // track text and off frame as a voice part.
                textViewChIndex = "-"
                textViewTrack = Localize.getMessage(2131821635)
                backgroundDrawable = fragment.bgFrameOff
            }
            // Both labels of a part share the same drawable; IDs other than the three parts fall
            // through without touching any view, and the values computed above are dropped.
            when (partId) {
                RecParamID.partMain -> {
                    currentFragment.binding.partChannelView.mainPartLabel.setText(textViewTrack)
                    currentFragment.binding.partChannelView.mainPartLabel.setBackground(backgroundDrawable)
                    currentFragment.binding.partChannelView.mainChannelLabel.setText(textViewChIndex)
                    currentFragment.binding.partChannelView.mainChannelLabel.setBackground(backgroundDrawable)
                }
                RecParamID.partLayer -> {
                    currentFragment.binding.partChannelView.layerPartLabel.setText(textViewTrack)
                    currentFragment.binding.partChannelView.layerPartLabel.setBackground(backgroundDrawable)
                    currentFragment.binding.partChannelView.layerChannelLabel.setText(textViewChIndex)
                    currentFragment.binding.partChannelView.layerChannelLabel.setBackground(backgroundDrawable)
                }
                RecParamID.partLeft -> {
                    currentFragment.binding.partChannelView.leftPartLabel.setText(textViewTrack)
                    currentFragment.binding.partChannelView.leftPartLabel.setBackground(backgroundDrawable)
                    currentFragment.binding.partChannelView.leftChannelLabel.setText(textViewChIndex)
                    currentFragment.binding.partChannelView.leftChannelLabel.setBackground(backgroundDrawable)
                }
                else -> {
                }
            }
        }
    }
}
