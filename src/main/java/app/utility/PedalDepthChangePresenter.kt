/*
 * Listens for SetPedalDepth actions on its subject and, for each one, scrolls the pedal depth use
 * case to the index carried in the action, handling requests one at a time in arrival order.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.processSerially
import app.autofire.StateSource
import io.reactivex.disposables.CompositeDisposable
import app.usecase2.PedalDepthChange as ChangePedalDepthUC
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class PedalDepthChangePresenter(changePedalDepthUC: ChangePedalDepthUC) : StateSource {
    private val disposables = CompositeDisposable()
    val actionSubject = PublishSubject.create<SPAction>()

    init {
        actionSubject.filter { it.type == ActionType.SetPedalDepth }
            .concatMap {
                // An action lacking value10 or its intValue throws here, which terminates the
                // subscription, so later actions are no longer handled.
                val index = it.value10!!.intValue!!
                // Under concatMap the next scroll waits until this one's stream completes.
                changePedalDepthUC.scrollTo(index).processSerially().toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction> = actionSubject
}
