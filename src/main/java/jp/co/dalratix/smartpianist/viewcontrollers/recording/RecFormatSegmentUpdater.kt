/*
 * Refreshes the recording screen's format selector from the song recording controller's selector
 * each time it is invoked. It enables the audio and MIDI segments by format support, checks the
 * segment for the current format, sets both labels, then shows or hides the selector and its
 * separator. Finally it queues three more updaters, for the MIDI status area and the record icons.
 * The fragment is held weakly, so nothing is done once it is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.view.View
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class RecFormatSegmentUpdater(
    private val fragmentRef: WeakReference<RecordingMainFragment?>,
    fragment: RecordingMainFragment

) : () -> Unit {

    override fun invoke() {
        // The local named binding is the fragment itself, whose own binding field holds the views.
        val binding: RecordingMainFragment = fragmentRef.get() ?: return
        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val isAvailableAudio = recordingControlSelector.isFormatSupported(RecordingFormat.audio)
        val isAvailableMidi = recordingControlSelector.isFormatSupported(RecordingFormat.midi)

        binding.binding.firstSegment.setEnabled(isAvailableAudio)
        binding.binding.secondSegment.setEnabled(isAvailableMidi)
        // Detach the listener while the checked state is set programmatically
        binding.binding.radioGroup.setOnCheckedChangeListener(null)

        // Every format other than audio selects the second segment.
        if (recordingControlSelector.getRecordingFormat() == RecordingFormat.audio) {
            binding.binding.firstSegment.setChecked(true)
        } else {
            binding.binding.secondSegment.setChecked(true)
        }
        // Reattached only after the checked state is set, so the programmatic change above never
        // reaches the fragment's handler.
        binding.binding.radioGroup.setOnCheckedChangeListener(binding.onCheckedChangeListener)

        binding.binding.firstSegment.setText(Localize.getMessage(2131821637))
        binding.binding.secondSegment.setText(Localize.getMessage(2131821638))

        val abilitySpec = DependencySetup.shared.appStateStore.current.spec
        // True when at least one RecordingFormat value is supported. Example: the connection
        // allows song recording but no format is supported, so the group is set to GONE.
        val hasRecordingFormats = RecordingFormat.values().filter { recordingControlSelector.isFormatSupported(it) }.isEmpty().not()
        val songConnectionState = InstrumentConnection().getConnectionState()
        val isAvailableConnection = SongUtility.isSongConnectionAvailable(songConnectionState, abilitySpec)
        binding.binding.radioGroup.setVisibility(if (isAvailableConnection && hasRecordingFormats) View.VISIBLE else View.GONE)
        // The separator copies the group's visibility, so it must run after the line above.
        binding.binding.separatorView.setVisibility((binding.binding.radioGroup.getVisibility()))

        // Each follow-up updater gets its own weak reference to the fragment and is queued only
        // after the format state above is set.
        CommonUtility.runOnUiThread(MidiRecStatusAreaUpdateAction(WeakReference(binding)))
        CommonUtility.runOnUiThread(RecordingIconUpdater(WeakReference(binding)))
        CommonUtility.runOnUiThread(NewRecordingIconUpdateAction(WeakReference(binding)))
    }
}
