/*
 * Thread body run by SaveButtonTappedThreadStarter. It rechecks the weak fragment reference, since
 * the fragment may be gone by the time the thread runs, then calls executeAddUserSong.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat

/**
 * A class to invoke the executeAddUserSong function.
 */
internal class SaveButtonTappedThreadBody constructor(private val fragmentRef: WeakReference<RecordingConfirmMainFragment>, private val format: RecordingFormat, private val selector: RecordingControlSelector) : Function0<Unit> {
    override fun invoke() {
        val fragment = fragmentRef.get()
        if (fragment != null) {
            // Unlike SaveButtonTappedCallback, this path passes SaveButtonTappedDeepCallback,
            // which resets the selector but does not unlock.
            val callback = SaveButtonTappedDeepCallback(selector)
            RecordingConfirmMainFragment.executeAddUserSong(fragment, format, callback)
        }
    }

}
