/*
 * Turns incoming `SPAction`s into wall-EQ toggles. Callers push actions into `actionSubject`
 * through `currentState`. Only `ToggleWallEq` actions pass the filter, and each one enqueues the
 * use case's `toggle()` on `SerialProcessor`. `concatMap` runs these one after another, so each
 * toggle completes before the next begins.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase2.ToggleControlH as ChangeWallEqUseCase
import io.reactivex.rxkotlin.addTo

class WallEqActionHandler(changeWallEQUC: ChangeWallEqUseCase) : StateSource {
    val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    /**
     * Owns the pipeline subscription made in `init`, which stays active until this container is
     * disposed.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        val subscription = actionSubject
            .filter(WallEqToggleFilter)
            .concatMap(WallEqToggleMapper(changeWallEQUC))
            .subscribe()
        subscription.addTo(disposables)
    }

    /**
     * Hands out the subject as the input, so every action sent here is checked against the
     * `ToggleWallEq` filter.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    private object WallEqToggleFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.ToggleWallEq
    }

    private class WallEqToggleMapper(private val wallEqUseCase: ChangeWallEqUseCase) :
        io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {

        /**
         * The action's contents are not read: every matching action triggers the same `toggle()`
         * call.
         */
        override fun apply(t: SPAction): io.reactivex.ObservableSource<*> {
            return SerialProcessor.enqueue(
                wallEqUseCase.toggle()
            ).toObservable<Any>()
        }
    }
}
