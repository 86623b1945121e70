/*
 * Feeds UI actions through a subject and runs the mic noise gate toggle use case for each
 * ToggleMicNoiseGate action, serially and in arrival order, ignoring every other type.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.processSerially
import app.autofire.StateSource
import io.reactivex.disposables.CompositeDisposable
import app.usecase2.ChangeMicNoiseGateOnOffUC
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class MicNoiseGatePresenter(changeMicNoiseGateOnOffUC: ChangeMicNoiseGateOnOffUC) : StateSource {
    private val disposables = CompositeDisposable()
    val actionSubject = PublishSubject.create<SPAction>()

    init {
        actionSubject.filter { it.type == ActionType.ToggleMicNoiseGate }
            .concatMap { changeMicNoiseGateOnOffUC.toggle().processSerially().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * The subject is exposed as input only; this presenter emits no state of its own.
     */
    override fun currentState(): Observer<SPAction> = actionSubject
}
