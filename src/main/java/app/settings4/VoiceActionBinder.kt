/*
 * Routes user actions to splitpoint, part on/off and voice-select use cases. Callers push each
 * SPAction into the Observer returned by currentState(). Every action reaches all of the pipelines
 * built in init, and each pipeline keeps only its own ActionType and hands the use case's result
 * to SerialProcessor.process. The default-splitpoint and voice-select pipelines use concatMap, so
 * their requests run one after another. The other pipelines pass through throttle() and then
 * flatMap, which lets requests overlap.
 */
package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.throttle
import app.mixing.ChangePartOnOffUseCase
import app.mixing.ChangeSplitpointUseCase
import app.mixing.SongPlayModeCheck
import app.settings7.MidiNote
import app.state.KeyboardPart
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class VoiceActionBinder constructor(
    changeSplitpointUC: ChangeSplitpointUseCase,
    changePartOnOffUC: ChangePartOnOffUseCase,
    changeVoiceSelectTargetPartAndChangeAppModeUC: SongPlayModeCheck
) : StateSource {
    /**
     * A PublishSubject only delivers to existing subscribers. Because all pipelines subscribe in
     * init, every action pushed after construction reaches each filter.
     */
    private val actionSubject = PublishSubject.create<SPAction>()
    /**
     * Holds every pipeline subscription created in init.
     */
    private val disposables = CompositeDisposable()

    init {
        // concatMap waits for each default-splitpoint request to complete before it subscribes to
        // the next one, so repeated actions queue instead of overlapping.
        actionSubject.filter { it.type == ActionType.SetDefaultSplitpoint }
            .concatMap { SerialProcessor.process(changeSplitpointUC.setDefaultSplitpoint()).toObservable<Any>() }
            .subscribe().addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SetSplitpoint }
            .throttle()
            .flatMap { action ->
                val sliderValue = action.payload!!.sliderValue!!
                // The payload, its sliderValue and the resulting MidiNote must all be non-null, or
                // !! throws. Because subscribe() has no error handler, that error ends this
                // pipeline, and later SetSplitpoint actions are ignored.
                val midiNote = MidiNote.fromValue(sliderValue.value.toLong())!!
                // The second argument to change is true only when the slider event is
                // DragCompleted. Intermediate drag updates pass false.
                SerialProcessor.process(
                    changeSplitpointUC.change(
                        midiNote, sliderValue.changeEvent == SliderChangeEvent.DragCompleted
                    ), false
                ).toObservable<Any>()
            }
            .subscribe().addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.LongPressedSplitpoint }
            .throttle()
            .flatMap {
                // A long press calls execute with true.
                SerialProcessor.process(
                    changeSplitpointUC.execute(true), false
                ).toObservable<Any>()
            }
            .subscribe().addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.ActionTypeTappedSplitpointDialog }
            .throttle()
            .flatMap {
                // A tap in the splitpoint dialog calls the same execute with false.
                SerialProcessor.process(
                    changeSplitpointUC.execute(false),
                    false
                ).toObservable<Any>()
            }
            .subscribe().addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SetLayerPartOnOff }
            .throttle()
            .flatMap {
                // Each SetLayerPartOnOff action toggles the layer part once.
                SerialProcessor.process(changePartOnOffUC.toggle(KeyboardPart.KeyboardLayer), false).toObservable<Any>()
            }
            .subscribe().addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SetLeftPartOnOff }
            .throttle()
            .flatMap {
                // Each SetLeftPartOnOff action toggles the left part.
                SerialProcessor.process(
                    changePartOnOffUC.toggle(KeyboardPart.KeyboardLeft), false
                ).toObservable<Any>()
            }
            .subscribe().addTo(disposables)

        // voice select
        actionSubject
            .filter { it.type == ActionType.OpenVoiceSelectMain }
            .concatMap { SerialProcessor.process(changeVoiceSelectTargetPartAndChangeAppModeUC.change(KeyboardPart.KeyboardMain)).toObservable<Any>() }
            .subscribe().addTo(disposables)

        // This pipeline matches the main one but targets the layer part.
        actionSubject
            .filter { it.type == ActionType.OpenVoiceSelectLayer }
            .concatMap { SerialProcessor.process(changeVoiceSelectTargetPartAndChangeAppModeUC.change(KeyboardPart.KeyboardLayer)).toObservable<Any>() }
            .subscribe().addTo(disposables)

        // This pipeline targets the left part.
        actionSubject
            .filter { it.type == ActionType.OpenVoiceSelectLeft }
            .concatMap { SerialProcessor.process(changeVoiceSelectTargetPartAndChangeAppModeUC.change(KeyboardPart.KeyboardLeft)).toObservable<Any>() }
            .subscribe().addTo(disposables)
    }

    /**
     * Typing the result as Observer lets callers push actions without subscribing to the subject.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject
}
