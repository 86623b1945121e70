/*
 * Turns SetApv actions pushed into its subject into changeApv calls. The filter keeps only SetApv,
 * ToggleValueMapper turns the long payload into a Boolean, and concatMap runs each use-case call
 * to completion before starting the next one.
 */
package piano.settings

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.perform
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import usecase.ApvUseCase
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class ApvToggleActions(apvUC: ApvUseCase) : StateSource {

    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        actionSubject.filter(ToggleActionFilter)
            .map(ToggleValueMapper)
            .concatMap(ToggleUseCaseMapper(apvUC))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Callers push actions into this observer to feed the pipeline built in init.
     */
    override fun currentState(): Observer<SPAction> = actionSubject

    private object ToggleActionFilter : Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetApv
        }
    }

    // A payload of 1 means the toggle is switched on
    private object ToggleValueMapper : Function<SPAction, Boolean> {
        /**
         * Only exactly 1L maps to true, so 0, 2 and -1 all give false. A null value or longValue
         * throws NullPointerException.
         */
        override fun apply(it: SPAction): Boolean {
            return it.value!!.longValue!! == 1L
        }
    }

    private class ToggleUseCaseMapper(private val apvUC: ApvUseCase) : Function<Boolean, ObservableSource<*>> {
        override fun apply(z: Boolean): ObservableSource<*> {
            return apvUC.changeApv(z).perform().toObservable<Any>()
        }
    }

}
