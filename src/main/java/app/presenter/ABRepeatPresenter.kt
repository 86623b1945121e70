/*
 * Routes A-B repeat actions pushed into one shared subject to the range-control use case, with one
 * pipeline per action type. Each pipeline filters by ActionType and runs the matching use-case
 * call through process(). Because it uses concatMap, a repeated action of the same type waits
 * until the previous call finishes.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.SimpleControl
import io.reactivex.rxkotlin.addTo

class ABRepeatPresenter(changeABRepeatRangeUC: SimpleControl) : StateSource {

    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {

        // Setting point A calls stop() on the use case, setting point B calls start(), and a reset
        // calls reset().
        actionSubject.filter { action -> action.type == ActionType.SetABRepeatA }
                .concatMap { changeABRepeatRangeUC.stop().process().toObservable<Any>() }
                .subscribe().addTo(disposables)


        actionSubject.filter { action -> action.type == ActionType.SetABRepeatB }
                .concatMap { changeABRepeatRangeUC.start().process().toObservable<Any>() }
                .subscribe().addTo(disposables)


        actionSubject.filter { action -> action.type == ActionType.ResetABRepeat }
                .concatMap { changeABRepeatRangeUC.reset().process().toObservable<Any>() }
                .subscribe().addTo(disposables)
    }

    /**
     * Returned as an Observer so callers can only push actions into the subject and cannot
     * subscribe to it.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

}
