/*
 * Sends the beat type chosen in the picker to the metronome controller, along with a completion
 * callback that reacts to the result.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

/**
 * PickerViewにおいて拍子を選択した際のアクション。
 *
 * @property fragmentRef [MetronomeFragment] への参照
 * @property pickerRef [MetronomeBeatSelectPickerFragment] への参照
 */
internal class BeatSelectAction(
    private val fragmentRef: WeakReference<MetronomeFragment>,
    private val pickerRef: WeakReference<MetronomeBeatSelectPickerFragment>
) : () -> Unit {

    override fun invoke() {
        // Both references are weak, so the action does nothing if either fragment has already been
        // released.
        val fragment = fragmentRef.get() ?: return
        val picker = pickerRef.get() ?: return

        val selectedBeatType = picker.getSelectedBeatType()
        // The completion gets the same weak fragment reference, so it does not keep the fragment
        // alive while the beat change is pending.
        fragment.metronomeController.setBeat(
            selectedBeatType,
            BeatSelectCompletion(fragmentRef = fragmentRef)
        )
    }
}
