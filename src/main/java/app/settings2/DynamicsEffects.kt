/*
 * Turns SetDynamicsControl actions into dynamics-control changes. Actions pushed into the subject
 * are filtered by type, and each value10 payload is mapped through WidthMode.toDynamicsRange. The
 * resulting use-case call is run through process, one after another.
 */
package app.settings2

import io.reactivex.disposables.CompositeDisposable
import app.mapping.toDynamicsRange
import app.autofire.StateSource
import app.autofire.process
import app.style2.GetMIDIChannelAssignedPartUC
import app.settings7.WidthMode
import io.reactivex.rxkotlin.addTo
import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Observer

class DynamicsEffects(
    changeStyleUC: GetMIDIChannelAssignedPartUC,
) : StateSource {
    val actionSubject = PublishSubject.create<SPAction>()
    val actions: Observer<SPAction> = actionSubject
    override fun currentState(): Observer<SPAction> = actions

    val disposables = CompositeDisposable()

    init {
        (actions as Observable<SPAction>)
            .filter { it.type == ActionType.SetDynamicsControl }
            .concatMap {
                // concatMap waits for each call to finish before starting the next. A null payload
                // or value10 throws here and ends the subscription.
                changeStyleUC.setDynamicsControl(
                    WidthMode.toDynamicsRange(it.payload!!.value10!!)
                ).process().toObservable<Any>()
            }
            .subscribe().addTo(disposables)
    }
}
