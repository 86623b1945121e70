/*
 * Applies a volume to recording playback. Audio recordings set the wireless volume, and MIDI
 * recordings set the mixer volume of the overall song part. Any error goes to the matching error
 * handler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * 音量変更アクション
 * Volume change action
 */
internal class VolumeChangeAction(
        /**
         * 音量
         * Volume
         */
        private val volume: Double)
        : () -> Unit
{
    override fun invoke()
    {
        val songRecController = SongRecController.instance
        val recSelector = songRecController.recordingControlSelector!!
        val mixerController = MixerController.shared
        when (recSelector.getRecordingFormat())
        {
            RecordingFormat.audio ->
            {
                // With no instrument connected, the audio case does nothing and no error handler
                // is called.
                if (SongUtility.isInstrumentConnected())
                {
                    // toInt truncates the volume, so 80.7 becomes 80.
                    mixerController.setWirelessVolume(volume.toInt(), VolumeWirelessErrorHandler)
                }
            }
            RecordingFormat.midi -> mixerController.setVolume(Part.songOverall, volume.toInt(), VolumeMixerErrorHandler)
        }
    }
}
