/*
 * Puts the preview slider into its MIDI-disabled state. It sets the slider to the default of a
 * song-position parameter, turns the MIDI preview slider off, then passes the fragment's root view
 * to MediaSessionCompat.x4.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * A class of a Fucntion interface to update the slider state which has been recently changed.
 */
internal class DisablePreviewSliderForMidiCallback constructor(private val fragmentRef: WeakReference<RecordingConfirmMainFragment>) : Function0<Unit> {
    override fun invoke() {
        // Does nothing once the fragment has been collected, since only a weak reference is held.
        val fragment = this.fragmentRef.get()
        if (fragment != null) {
            // The parameter is built fresh with three zero arguments, so the slider gets whatever
            // defaultValue this construction yields, converted to Double.
            val param = IntegerParamInfo(Pid.SONG_POSITION, 0, 0, 0)
            val value = param.defaultValue
            fragment.updateSliderValue(value.toDouble(), param)
            RecordingConfirmMainFragment.setEnablePreviewSliderForMidi(fragment, false)
            val view = fragment.rootView
            MediaSessionCompat.x4(view)
        }
    }

}
