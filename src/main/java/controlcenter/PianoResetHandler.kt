/*
 * Listens for SetPianoReset actions and answers each one by clearing the range through
 * RangeControl, run via SerialProcessor. Actions are pushed in through the subject that
 * currentState returns. The filter and the subscription are set up once in init.
 */
package controlcenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.flatMapDropping
import app.usecase2.RangeControl
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

// Simple handler for SetPianoReset action
class PianoResetHandler(changeControlCenterUC: RangeControl) : StateSource {

    /**
     * Callers push actions into this observer, which is the handler's only input.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }
    /**
     * Must stay declared above init, because init subscribes to it and Kotlin runs initializers in
     * source order.
     */
    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    init {
        // The action's payload is ignored, since clearRange takes no argument. flatMapDropping is
        // used here where TransposeHandler uses concatMap.
        val disposable = actionSubject.filter(SetPianoResetFilter).flatMapDropping { action: SPAction ->

            SerialProcessor.process(changeControlCenterUC.clearRange()).toObservable<Any>()

        }.subscribe()
        disposable.addTo(disposables)
    }


    // Object containing the predicate
    object SetPianoResetFilter : Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            // Return true if the action type is SetPianoReset
            return it.type == ActionType.SetPianoReset
        }
    }
}
