/*
 * Turns actions pushed into the actions subject into body resonance use-case calls through two
 * chains built in init. SetBodyResonance slider actions go through throttle and then flatMap, so a
 * new change call can start while an earlier one is still running. SetDefaultBodyResonance actions
 * go through concatMap, so resets run one after another in arrival order. Both subscriptions are
 * held in disposables, and disposing it ends both chains.
 */
package piano.settings

import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import io.reactivex.rxkotlin.addTo
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import usecase.BodyResonanceUseCase

class BodyResonanceEffects(
    changeBodyResonanceUC: BodyResonanceUseCase
) : StateSource {
    /**
     * Callers push actions in through currentState. A PublishSubject passes on only actions sent
     * after the subscriptions in init, which are made during construction.
     */
    val actions : io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
    val disposables : io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        actions.filter(BodyResonanceFilter)
            .throttle()
            .flatMap(BodyResonanceMapper(changeBodyResonanceUC))
            .subscribe()
            .addTo(disposables)

        actions.filter(ResetBodyResonanceFilter)
            .concatMap(ResetBodyResonanceMapper(changeBodyResonanceUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> = actions

    object BodyResonanceFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetBodyResonance
    }

    class BodyResonanceMapper(private val useCase: BodyResonanceUseCase) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        /**
         * The slider's index and the final flag are passed to changeResonance. A null value or
         * divisionSliderValue throws here and terminates this chain.
         */
        override fun apply(action: SPAction): io.reactivex.ObservableSource<*> {
            // Any event other than an ongoing drag marks the value as final
            val isFinal = action.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.Dragging
            return useCase.changeResonance(action.value!!.divisionSliderValue!!.index, isFinal).process(false).toObservable<Any>()
        }
    }

    object ResetBodyResonanceFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultBodyResonance
    }

    class ResetBodyResonanceMapper(private val useCase: BodyResonanceUseCase) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        /**
         * The action's payload is ignored; only its type, checked by the filter, selects this
         * reset.
         */
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> = useCase.setDefaultResonance().process().toObservable<Any>()
    }
}
