/*
 * Turns actions pushed into the actions subject into damper resonance use-case calls through two
 * chains built in init. SetDamperResonance slider actions pass through throttle and then flatMap,
 * so a later change call may start before an earlier one completes. SetDefaultDamperResonance
 * actions use concatMap, so resets run strictly in order, each after the previous one completes.
 * Both subscriptions go into disposables, and disposing it stops both chains together.
 */
package piano.settings

import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import io.reactivex.rxkotlin.addTo
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import usecase.ChangeDamperResonanceUseCase

class DamperResonanceEffects(
    changeDamperResonanceUC: ChangeDamperResonanceUseCase
) : StateSource {
    /**
     * Callers push actions in through currentState. Because it is a PublishSubject, only actions
     * sent after the init subscriptions reach the chains.
     */
    val actions: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        actions.filter(DamperResonanceFilter)
            .throttle()
            .flatMap(DamperResonanceMapper(changeDamperResonanceUC))
            .subscribe()
            .addTo(disposables)

        actions.filter(ResetDamperResonanceFilter)
            .concatMap(ResetDamperResonanceMapper(changeDamperResonanceUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> = actions

    object DamperResonanceFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDamperResonance
    }

    class DamperResonanceMapper(private val useCase: ChangeDamperResonanceUseCase) :
        io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        /**
         * The slider's index and the final flag go to changeDamperResonance. A null value or
         * divisionSliderValue throws here and terminates the chain.
         */
        override fun apply(action: SPAction): io.reactivex.ObservableSource<*> {
            // Any event other than an ongoing drag marks the value as final
            val isFinal = action.value!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.Dragging
            return useCase.changeDamperResonance(action.value!!.divisionSliderValue!!.index, isFinal)
                .process(false).toObservable<Any>()
        }
    }

    object ResetDamperResonanceFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultDamperResonance
    }

    class ResetDamperResonanceMapper(private val useCase: ChangeDamperResonanceUseCase) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        /**
         * Only the action's type, checked by ResetDamperResonanceFilter, matters; its payload is
         * not read.
         */
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> = useCase.setDefaultDamperResonance().process().toObservable<Any>()
    }
}
