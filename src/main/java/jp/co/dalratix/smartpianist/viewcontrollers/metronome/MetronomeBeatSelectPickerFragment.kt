/*
 * Holds one picker position that spans the metronome accent beat types followed by the rhythm
 * list, and inflates the picker layout. Helpers turn that position into a beat type or a rhythm
 * offset, and move the picker back to a chosen entry. `selectedIndex` is the shared state: values
 * below the beat type count name a beat type, and higher values name a rhythm shifted by that
 * count. `pickerView` must be assigned before `selectBeatType` or `selectRhythm` runs, and
 * `tooltip` before `hideTooltip`.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.RhythmDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.RhythmContentsGetter
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController.MetronomeBeatType
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker

class MetronomeBeatSelectPickerFragment : CommonFragment() {

    private val lifeDetector = LifeDetector("MetronomeBeatSelectPickerViewController")

    /**
     * Position in the combined list; with 3 beat types, 0 to 2 are beat types and 4 is rhythm 1.
     */
    var selectedIndex = 0
    private var _beatTypes: List<MetronomeBeatType> = MetronomeBeatType.accentBeats
    private var _rhythms: List<RhythmDataInfo> = RhythmContentsGetter.getRhythmDataList()
    lateinit var tooltip: SimpleTooltip
    lateinit var pickerContainer: View
    lateinit var pickerView: DrumPicker
    /** The view the picker's tooltip is anchored to. */
    lateinit var targetView: View
    /** Set once the picker has been closed. */
    var stopped = false
    var onBeatTypeSelected: ((MetronomeBeatType)-> Unit)? = null
    var onRhythmSelected: ((RhythmDataInfo)-> Unit)? = null

    init {
        val storage: ParameterStorage = parameterStorage
    }

    fun getBeatTypes() = _beatTypes

    fun getRhythms() = _rhythms

    /**
     * Only valid while `selectedIndex` is below the beat type count, otherwise the list lookup
     * throws.
     */
    fun getSelectedBeatType(): MetronomeBeatType = _beatTypes[selectedIndex]

    // Picker entries list the beat types first, then the rhythms
    fun getRhythmPosition(): Int = selectedIndex - _beatTypes.size

    fun markStopped() {
        stopped = true
    }

    fun selectBeatType(type: MetronomeBeatType) {
        val index = _beatTypes.indexOfFirst { it == type }
        // A type missing from the list leaves the picker where it was.
        if (index == -1) return

        // Moves only the picker; `selectedIndex` is left for the picker listener to update.
        pickerView.value = index
    }

    fun selectRhythm(index: Int) {
        // Offsets at or past the rhythm count are ignored; valid ones are placed after all beat
        // types.
        if(index < getRhythms().size) {
            pickerView.value = _beatTypes.size + index
        }
    }

    private var viewsById = mutableMapOf<Int, android.view.View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.view_metronome_beat_select_picker, container, false)
    }

    fun hideTooltip(animated: Boolean, completion: (() -> Unit)?) {
        // The completion runs straight after the dismiss call, whatever `animated` is.
        tooltip.dismiss()
        completion?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views so they are not held after the view is gone.
        viewsById.clear()
    }

    override fun onDetach() {
        super.onDetach()
        viewsById.clear()
    }

    companion object
}
