/*
 * Prepares the preview slider for an audio recording through a weakly held fragment. It reads the
 * recorded duration, marks the fragment as having no data when that duration is zero, and
 * otherwise sets up the slider from the duration and enables the preview player.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class InitializePreviewSliderForAudioAction(
    private val fragmentReference: WeakReference<RecordingConfirmMainFragment>
) : () -> Unit {
    override fun invoke() {
        val fragment = fragmentReference.get() ?: return // Early return if fragment is null
        val audioManagerWrapper = AudioManagerWrapper.shared
        val durationMillis = audioManagerWrapper.getRecSongTimeJNI()
        // A zero duration counts as no recording: noExistingData is set, and the slider and player
        // are left untouched.
        if(durationMillis == 0){
            fragment.noExistingData = true
            return
        }
        // The parameter is built from 0 and durationMillis, and the slider is set to its
        // defaultValue converted to Double.
        val songPositionParam = IntegerParamInfo(Pid.SONG_POSITION, 0, durationMillis, 0)
        fragment.updateSliderValue(songPositionParam.defaultValue.toDouble(), songPositionParam)
        // enable player
        fragment.setEnablePreviewPlayer(true)
        MediaSessionCompat.x4(fragment.rootView)
    }
}
