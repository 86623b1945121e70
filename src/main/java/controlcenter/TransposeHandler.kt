/*
 * Reacts to ReorderControlCenter actions by passing their old and new indices to
 * RangeControl.setRange, processed through SerialProcessor. Actions arrive through the subject
 * that currentState returns. concatMap runs each processing to completion before starting the
 * next, so reorders are applied in arrival order.
 */
package controlcenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase2.RangeControl
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class TransposeHandler(changeControlCenterUC: RangeControl) : StateSource {

    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }
    /**
     * Must stay declared above init, which subscribes to it. Declared below, it would still be
     * uninitialized when init runs.
     */
    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    /**
     * Precondition: every ReorderControlCenter action must carry value10 with a non-null reorder.
     * Its indices are converted to Int before setRange is called.
     */
    init {
        // Listen for ReorderControlCenter actions and apply the new order
        val disposable = actionSubject.filter(TransposeActionFilter).concatMap { action: SPAction ->
            SerialProcessor.process(changeControlCenterUC.setRange(action.value10!!.reorder!!.oldIndex.toInt(), action.value10!!.reorder!!.newIndex.toInt())).toObservable<Any>()
        }.subscribe()

        disposable.addTo(disposables)
    }


    // Object containing the predicate
    object TransposeActionFilter : Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            // Return true if the action type is ReorderControlCenter
            return it.type == ActionType.ReorderControlCenter
        }
    }
}
