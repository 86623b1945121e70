/*
 * Reacts to a picker value change by writing the value into the fragment's `selectedIndex`. It
 * then moves the picker to the matching entry and passes the chosen beat type or rhythm to the
 * fragment's callback. Either callback may be unset.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker

import kotlin.Unit
import kotlin.jvm.functions.Function1

// Applies a picker value change as either a beat type or a rhythm selection
internal class PresentPickerListener(private val fragment:MetronomeBeatSelectPickerFragment): (DrumPicker) -> Unit {
    override fun invoke(picker: DrumPicker) {
        val dest = fragment
        val index = picker.value
        val beatTypesSize = dest.getBeatTypes().size
        // With 3 beat types, value 2 picks beat type 2 and value 5 picks rhythm 2.
        if (index < beatTypesSize) {
            dest.selectedIndex = index
            dest.selectBeatType(dest.getSelectedBeatType())
            dest.onBeatTypeSelected?.invoke(dest.getSelectedBeatType())
        } else {
            dest.selectedIndex = index
            dest.selectRhythm(dest.getRhythmPosition())
            // The rhythm passed is the one at the picker value minus the beat type count.
            dest.onRhythmSelected?.invoke(dest.getRhythms()[dest.getRhythmPosition()])
        }
    }
}
