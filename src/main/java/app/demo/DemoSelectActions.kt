/*
 * Turns SetCurrentDemo actions into demo selections, passing the action's long payload as the demo
 * index to the select use case, one selection at a time in arrival order.
 */
package app.demo

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.demo2.SelectDemoUC
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

internal class DemoSelectActions(
        selectDemoUC: SelectDemoUC
) : StateSource {
    private val actionSubject = PublishSubject.create<SPAction>()

    private val disposables = CompositeDisposable()

    init {
        // Actions of this type must carry a long payload; the non-null assertions throw otherwise.
        actionSubject.filter { it.type == ActionType.SetCurrentDemo }
                .map { it.payload!!.longValue!! }
                .concatMap { demoIndex ->
                    selectDemoUC.select(demoIndex).process().toObservable<Any>()
                }
                .subscribe()
                .addTo(disposables)
    }

    override fun currentState() = actionSubject
}
