/*
 * Once the fragment is confirmed alive, runs executeAddUserSong with the chosen format and a
 * SaveButtonTappedInnerCallback, which resets the selector and releases the interaction lock.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat

/**
 * A Function interface as a parameter of the onSaveButtonTapped function.
 */
internal class SaveButtonTappedCallback constructor(private val fragmentRef: WeakReference<RecordingConfirmMainFragment>, private val format: RecordingFormat, private val selector: RecordingControlSelector) : Function0<Unit> {
    override fun invoke() {
        val fragment = this.fragmentRef.get()
        if (fragment != null) {
            // This finish callback only resets the selector and unlocks; it does not re-enable any
            // controls.
            val onFinish = SaveButtonTappedInnerCallback(this.selector)
            RecordingConfirmMainFragment.executeAddUserSong(fragment, this.format, onFinish)
        }
    }

}
