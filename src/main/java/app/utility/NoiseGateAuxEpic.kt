/*
 * Turns ToggleAuxInNoiseGate actions pushed in through currentState into toggle calls on the
 * injected use case, ignoring every other action type. The pipeline is subscribed once in init.
 * concatMap runs each toggle to completion before starting the next, so toggles apply in arrival
 * order.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.ToggleControlH as ChangeAUXInNoiseGateUC
import io.reactivex.rxkotlin.addTo

class NoiseGateAuxEpic(
        changeAUXInNoiseGateUC: ChangeAUXInNoiseGateUC
) : StateSource {

    object NoiseGateAuxFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.ToggleAuxInNoiseGate
    }

    class NoiseGateAuxToggleMapper(
            private val changeAUXInNoiseGateUC: ChangeAUXInNoiseGateUC
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        /**
         * The payload is unused, so each matching action toggles once and two quick presses toggle
         * twice.
         */
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return changeAUXInNoiseGateUC
                    .toggle()
                    .process()
                    .toObservable<Any>()
        }
    }

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
                .filter(NoiseGateAuxFilter)
                .concatMap(NoiseGateAuxToggleMapper(changeAUXInNoiseGateUC))
                .subscribe().addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }
}
