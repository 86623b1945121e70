/*
 * Turns incoming `SPAction`s into toggles of the mic keyboard part. Callers push actions into
 * `actionSubject` through `currentState`. Only `ToggleMicInput` actions pass the filter, and each
 * one enqueues the toggle use case on `SerialProcessor`. `concatMap` waits for each enqueued
 * result to complete before it starts the next, so rapid taps run in order and never overlap.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.mixing.ChangePartOnOffUseCase
import app.state.KeyboardPart
import io.reactivex.rxkotlin.addTo

class PartOnOffActionHandler(changePartOnOffUC: ChangePartOnOffUseCase) : StateSource {
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    /**
     * Holds the single pipeline subscription made in `init`. The pipeline keeps running until this
     * container is disposed.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        val subscription = actionSubject
            .filter(PartOnOffFilter)
            .concatMap(PartOnOffMapper(changePartOnOffUC))
            .subscribe()
        subscription.addTo(disposables)
    }

    /**
     * Returns the subject itself, so anything sent here goes straight into the filtered toggle
     * pipeline.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    private object PartOnOffFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean = t.type == ActionType.ToggleMicInput
    }

    private class PartOnOffMapper(private val partOnOffUseCase: ChangePartOnOffUseCase) :
        io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        /**
         * The action's payload is ignored: every matching action toggles `KeyboardPart.Mic`.
         */
        override fun apply(t: SPAction): io.reactivex.ObservableSource<*> =
            SerialProcessor.enqueue(
                partOnOffUseCase.toggle(KeyboardPart.Mic)
            ).toObservable<Any>()
    }
}
