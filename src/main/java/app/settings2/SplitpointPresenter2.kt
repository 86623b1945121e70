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
import io.reactivex.rxkotlin.addTo

/**
 * Each init subscription handles one ActionType and is added to disposables.
 */
class SplitpointPresenter2(
    changeChordDetectionAreaUC: ChangeChordDetectionAreaUC,
    changeSplitpointUC: ChangeSplitpointUseCase
) : StateSource<SPAction> {

    private val actions = io.reactivex.subjects.PublishSubject.create<SPAction>()
    override fun currentState(): io.reactivex.Observer<SPAction?> = actions
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actions.j0 {
            it.type == ActionType.SetChordDetectionArea
        }.z { action ->
            val length = NameLength.fromValue(action.value!!.intValue!!)!!
            changeChordDetectionAreaUC.execute(length).process().M()
        }.N0().addTo(disposables)

        actions.j0 {
            it.type == ActionType.SetFingeringDefaultSplitpoint
        }.z {
            changeSplitpointUC.toggle().process().M()
        }.N0().addTo(disposables)

        // Only this handler runs with isBackgroundOperation = false.
        actions.j0 {
            it.type == ActionType.SetFingeringSplitpoint
        }.throttle().k0 { action ->
            changeSplitpointUC.setSplitpoint(
                midiNote = MidiNote.fromValue(action.value!!.sliderValue!!.value.toLong())!!,
                isDragCompleted = action.value.sliderValue!!.changeEvent == SliderChangeEvent.DragCompleted,
            ).process(isBackgroundOperation = false).M()
        }.N0().addTo(disposables) // for multi call control

        actions.j0 {
            it.type == ActionType.LongPressedFingeringSplitpoint
        }.z {
            // A long press resets the split point with notify = true rather than setting a new
            // note.
            changeSplitpointUC.reset(
                notify = true
            ).process().M()
        }.N0().addTo(disposables)

        actions.j0 {
            it.type == ActionType.ToggleChordDetectionArea
        }.z {
            changeChordDetectionAreaUC.toggle().process().M()
        }.N0().addTo(disposables)
    }
}
