/*
 * Connects actions pushed into one PublishSubject, which currentState() hands out as an Observer,
 * to use-case calls. Each init chain filters one ActionType, calls its use case and runs the
 * result through process(). The subject replays nothing, so only actions sent after construction
 * arrive. Disposing disposables stops every chain.
 */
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

class SplitpointPresenter2(
    changeChordDetectionAreaUC: ChangeChordDetectionAreaUC,
    changeSplitpointUC: ChangeSplitpointUseCase
) : StateSource {

    private val actions = io.reactivex.subjects.PublishSubject.create<SPAction>()
    override fun currentState(): io.reactivex.Observer<SPAction> = actions
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap runs chord-area changes one after another in arrival order. The action must
        // carry an intValue that NameLength.fromValue accepts; a null at any of the three !!
        // throws a NullPointerException inside this chain.
        actions.filter {
            it.type == ActionType.SetChordDetectionArea
        }.concatMap { action ->
            val length = NameLength.fromValue(action.value!!.intValue!!)!!
            changeChordDetectionAreaUC.changeChordDetectionArea(length).process().toObservable<Any>()
        }.subscribe().addTo(disposables)

        actions.filter {
            it.type == ActionType.SetFingeringDefaultSplitpoint
        }.concatMap {
            changeSplitpointUC.setDefaultSplitpoint().process().toObservable<Any>()
        }.subscribe().addTo(disposables)

        // Unlike the other chains, splitpoint moves pass through throttle() and then flatMap, so a
        // new setSplitpoint call does not wait for the previous one. isDragCompleted is true only
        // for the DragCompleted slider event.
        actions.filter {
            it.type == ActionType.SetFingeringSplitpoint
        }.throttle().flatMap { action ->
            changeSplitpointUC.setSplitpoint(
                midiNote = MidiNote.fromValue(action.value!!.sliderValue!!.value.toLong())!!,
                isDragCompleted = action.value.sliderValue!!.changeEvent == SliderChangeEvent.DragCompleted,
            ).process(false).toObservable<Any>()
        }.subscribe().addTo(disposables) // for multi call control

        actions.filter {
            it.type == ActionType.LongPressedFingeringSplitpoint
        }.concatMap {
            changeSplitpointUC.reset(
                notify = true
            ).process().toObservable<Any>()
        }.subscribe().addTo(disposables)

        actions.filter {
            it.type == ActionType.ToggleChordDetectionArea
        }.concatMap {
            changeChordDetectionAreaUC.toggleSoundOn().process().toObservable<Any>()
        }.subscribe().addTo(disposables)
    }
}
