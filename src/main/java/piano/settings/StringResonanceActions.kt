/*
 * Routes string resonance actions into StringResonanceUseCase through two pipelines that share one
 * subject. Callers push SPAction values into the observer from currentState, and every action
 * reaches both filters, which keep SetStringResonance and SetDefaultStringResonance respectively.
 * Slider changes go through throttle and flatMap into changeResonance with a delay flag taken from
 * the slider event. Reset requests go through concatMap into setDefaultResonance. Both
 * subscriptions are created in init and held in disposables.
 */
package piano.settings

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.perform
import app.autofire.performSerially
import app.autofire.throttle
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import usecase.StringResonanceUseCase
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class StringResonanceActions(changeStringResonanceUC: StringResonanceUseCase) :
    StateSource {

    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // flatMap starts each use-case call at once, so several slider updates can be in flight
        // together instead of waiting for earlier ones.
        actionSubject.filter(StringResonanceFilter)
            .throttle()
            .flatMap(StringResonanceMapper(changeStringResonanceUC))
            .subscribe()
            .addTo(disposables)

        // concatMap queues resets so that each one finishes before the next begins.
        actionSubject.filter(StringQueryFilter)
            .concatMap(StringQueryMapper(changeStringResonanceUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction> = actionSubject

    private object StringResonanceFilter : Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetStringResonance
        }
    }

    private class StringResonanceMapper(private val changeStringResonanceUC: StringResonanceUseCase) : Function<SPAction, ObservableSource<*>> {
        override fun apply(action: SPAction): ObservableSource<*> {
            // value and divisionSliderValue must be non-null, or !! throws NullPointerException.
            // For example, a DragCompleted event yields needDelay false, and any other event
            // yields true.
            val lastChangeEvent = action.value!!.divisionSliderValue!!.changeEvent
            // Values are applied with a delay until the drag has completed
            val needDelay = lastChangeEvent != SliderChangeEvent.DragCompleted
            return changeStringResonanceUC.changeResonance(action.value.divisionSliderValue!!.index, needDelay)
                .performSerially(false)
                .toObservable<Any>()
        }
    }

    private object StringQueryFilter : Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultStringResonance
        }
    }

    private class StringQueryMapper(private val changeStringResonanceUC: StringResonanceUseCase) : Function<SPAction, ObservableSource<*>> {
        override fun apply(it: SPAction): ObservableSource<*> {
            return changeStringResonanceUC.setDefaultResonance()
                .perform()
                .toObservable<Any>()
        }
    }

}
