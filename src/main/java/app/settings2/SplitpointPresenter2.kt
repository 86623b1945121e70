package app.settings2

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.mixing.ChangeSplitpointUseCase
import app.settings7.MidiNote
import app.state.NameLength
import app.style2.ChangeChordDetectionAreaUC

/**
 * Each init subscription handles one ActionType and is added to disposables.
 */
class SplitpointPresenter2(
    changeChordDetectionAreaUC: ChangeChordDetectionAreaUC,
    changeSplitpointUC: ChangeSplitpointUseCase
) : StateSource<SPAction> {

    private val actions = xf.c_2.p1<SPAction>()
    override fun currentState(): ze.o_2<SPAction?> = actions
    val disposables = af.a_2()

    init {
        qf.a_2.a(actions.j0 {
            it.type == ActionType.SetChordDetectionArea
        }.z { action ->
            val length = NameLength.fromValue(action.value!!.intValue!!)!!
            changeChordDetectionAreaUC.execute(length).process().M()
        }.N0(), disposables)

        qf.a_2.a(actions.j0 {
            it.type == ActionType.SetFingeringDefaultSplitpoint
        }.z {
            changeSplitpointUC.toggle().process().M()
        }.N0(), disposables)

        // Only this handler runs with isBackgroundOperation = false.
        qf.a_2.a(actions.j0 {
            it.type == ActionType.SetFingeringSplitpoint
        }.throttle().k0 { action ->
            changeSplitpointUC.setSplitpoint(
                midiNote = MidiNote.fromValue(action.value!!.sliderValue!!.value.toLong())!!,
                isDragCompleted = action.value.sliderValue!!.changeEvent == SliderChangeEvent.DragCompleted,
            ).process(isBackgroundOperation = false).M()
        }.N0(), disposables) // for multi call control

        qf.a_2.a(actions.j0 {
            it.type == ActionType.LongPressedFingeringSplitpoint
        }.z {
            // A long press resets the split point with notify = true rather than setting a new
            // note.
            changeSplitpointUC.reset(
                notify = true
            ).process().M()
        }.N0(), disposables)

        qf.a_2.a(actions.j0 {
            it.type == ActionType.ToggleChordDetectionArea
        }.z {
            changeChordDetectionAreaUC.toggle().process().M()
        }.N0(), disposables)
    }
}
