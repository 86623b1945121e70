/*
 * Starts a background CustomThread named onSaveButtonTapped to run the save, but only while the
 * fragment is alive. The thread body receives the same weak reference, format and selector.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

/**
 * A class which starts the save thread while the fragment is still alive.
 */
internal class SaveButtonTappedThreadStarter constructor(private val fragmentRef: WeakReference<RecordingConfirmMainFragment>, private val format: RecordingFormat, private val selector: RecordingControlSelector) : Function0<Unit> {
    override fun invoke() {
        val fragment = this.fragmentRef.get()
        // The fragment read here only gates the start and is not passed on, so the thread holds no
        // strong reference to it.
        if (fragment != null) {
            val body = SaveButtonTappedThreadBody(this.fragmentRef, this.format, this.selector)
            CustomThread("onSaveButtonTapped", body).start()
        }
    }

}
