/*
 * Turns recording actions into ChangeMIDIRecordingUC calls. Callers push SPActions into the
 * subject returned by currentState. The init block subscribes nine pipelines to that subject. Each
 * pipeline keeps one action type and runs the matching use-case call through
 * SerialProcessor.process. All subscriptions are kept in one CompositeDisposable.
 */
package app.recording2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.recording.ChangeMIDIRecordingUC
import io.reactivex.subjects.PublishSubject
import app.state.KeyboardPart2
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RecordMIDIEffects(
    changeMIDIRecordingUC: ChangeMIDIRecordingUC,
) : StateSource {
    /**
     * A PublishSubject hands each action to every pipeline subscribed at that moment, so each
     * filter sees each action. Actions pushed before a pipeline subscribes are not replayed to it.
     */
    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()
    /**
     * The subject is exposed only as an Observer, so callers can push actions but cannot subscribe
     * to it.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }
    /**
     * Gathers every pipeline subscription so they can be disposed together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * has to stay below actionSubject and disposables, or it would read them before they are set.
     */
    init {
        val disposable1 = actionSubject
            .filter{ it.type == ActionType.ToggleRecordingStyle }
            .flatMap { SerialProcessor.process(
                changeMIDIRecordingUC.toggleRecordingTargetStyle()).toObservable<Any>() }
            .subscribe()
        disposable1.addTo(disposables)

        val disposable2 = actionSubject
            .filter{ it.type == ActionType.ToggleRecordingLeft }
            .flatMap { SerialProcessor.process(
                changeMIDIRecordingUC.toggleRecordingTargetPartLeft()).toObservable<Any>() }
            .subscribe()
        disposable2.addTo(disposables)

        val disposable3 = actionSubject
            .filter{ it.type == ActionType.ToggleRecordingMain }
            .flatMap { SerialProcessor.process(
                changeMIDIRecordingUC.toggleRecordingTargetPartMain()).toObservable<Any>() }
            .subscribe()
        disposable3.addTo(disposables)

        val disposable4 = actionSubject
            .filter{ it.type == ActionType.ToggleRecordingLayer }
            .flatMap { SerialProcessor.process(
                changeMIDIRecordingUC.toggleRecordingTargetPartLayer()).toObservable<Any>() }
            .subscribe()
        disposable4.addTo(disposables)

        val disposable5 = actionSubject
            .filter{ it.type == ActionType.SetRecordingChannel }
            .map { it.payload!!.intValue!! }
            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap { SerialProcessor.process(
                changeMIDIRecordingUC.setSelectedChannelIndex(it)).toObservable<Any>() }
            .subscribe()
        disposable5.addTo(disposables)

        // The three picker toggles differ only in which KeyboardPart2 they pass.
        val disposable6 = actionSubject
            .filter{ it.type == ActionType.ToggleDisplayPickerLeftRecordingChannel }
            .flatMap { SerialProcessor.process(
                changeMIDIRecordingUC.toggleDisplayedPicker(KeyboardPart2.Left)).toObservable<Any>() }
            .subscribe()
        disposable6.addTo(disposables)

        val disposable7 = actionSubject
            .filter{ it.type == ActionType.ToggleDisplayPickerMainRecordingChannel }
            .flatMap { SerialProcessor.process(
                changeMIDIRecordingUC.toggleDisplayedPicker(KeyboardPart2.Main)).toObservable<Any>() }
            .subscribe()
        disposable7.addTo(disposables)

        val disposable8 = actionSubject
            .filter{ it.type == ActionType.ToggleDisplayPickerLayerRecordingChannel }
            .flatMap { SerialProcessor.process(
                changeMIDIRecordingUC.toggleDisplayedPicker(KeyboardPart2.Layer)).toObservable<Any>() }
            .subscribe()
        disposable8.addTo(disposables)

        val disposable9 = actionSubject
            .filter{ it.type == ActionType.SetHideRecordingChannelPickers }
            .flatMap { SerialProcessor.process(
                changeMIDIRecordingUC.hideAllPicker()).toObservable<Any>() }
            .subscribe()
        disposable9.addTo(disposables)

    }
}
