/*
 * Sets the style-recording button's label and background frame from the style part state. When
 * song recording is available, the button shows the on label and the on frame only if style
 * recording is usable and the style part is on. Every other case shows the default label with the
 * off frame. setStyleRecButton writes both the label text and the background, so each branch
 * updates the pair together.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.graphics.drawable.Drawable
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.StyleRecIsAvailableInAnywhereAbility

class SelectStyleRecButtonUpdater(
    private val fragmentRef: WeakReference<RecordingMainFragment?>,
    private val fragment: RecordingMainFragment

) : () -> Unit {

    fun setStyleRecButton(recordingMainFragment: RecordingMainFragment, str: String?, drawable: Drawable?) {
        recordingMainFragment.binding.partChannelView.chButtonLabel.text = str
        recordingMainFragment.binding.partChannelView.chButtonLabel.setBackground(drawable)
    }

    override fun invoke() {
        val recordingMainFragment = fragmentRef.get() ?: return
        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val currentRecording = recordingControlSelector.partController

        // When song recording is unavailable, the label and frame are left as they were.
        if (RecordingPartUtility.isSongRecordingAvailable()) {
            val labelText = Localize.getMessage(2131821635)
            val drawable = this.fragment.bgFrameOff
            val abilitySpec = DependencySetup.shared.appStateStore.current.spec
            // safe is true when the spec allows style recording anywhere, which overrides the
            // selector's own availability check.
            val safe = abilitySpec.styleRecIsAvailableInAnywhereAbility == StyleRecIsAvailableInAnywhereAbility.yes
            // Example: the selector reports style recording unavailable and the spec is not yes,
            // so the off state is shown even if the style part is on.
            if (!recordingControlSelector.isStyleRecAvailable() && !safe) {
                setStyleRecButton(recordingMainFragment, labelText, drawable)
            } else if (currentRecording.stylePartState == PartState.on) {
                setStyleRecButton(recordingMainFragment, Localize.getMessage(2131821639), fragment.bgFrameOn)
            } else {
                setStyleRecButton(recordingMainFragment, labelText, drawable)
            }
        }
    }
}
