/*
 * Shows or hides the new-recording button, hiding it only when the device spec reports no MIDI
 * song overdub ability and the recording status asks for it to be hidden.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.view.View

import java.lang.ref.WeakReference

import app.common.util.view.ViewUtils
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.MIDISongOverDubAbility

class NewRecordingIconUpdateAction(private val fragmentRef: WeakReference<RecordingMainFragment>) : (() -> Unit) {
    override fun invoke() {
        val fragment = fragmentRef.get() ?: return
        val button = fragment.binding.newRecButton
        var isHidden = false
        // The cast throws if the current state is not an AppState; the selector is only read, and
        // only needs to be set, in the no-overdub branch, and every other spec leaves the button
        // visible.
        val appState = ViewUtils.currentAppState(DependencySetup.Companion) as AppState
        if (appState.spec.mIDISongOverDubAbility == MIDISongOverDubAbility.no) {
            val controller = SongRecController.instance.recordingControlSelector!!
            isHidden = controller.recordingStatus().isNewRecHidden
        }
        button.visibility = if (isHidden) View.GONE else View.VISIBLE
    }
}
