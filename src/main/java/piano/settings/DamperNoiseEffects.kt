/*
 * Turns SetDamperNoise actions into calls that switch damper noise on or off. Each matching action
 * is reduced to a Boolean and handed to changeDamperNoise through concatMap, so toggles run one at
 * a time in arrival order. The single subscription lives in disposables.
 */
package piano.settings

import app.autofire.StateSource
import app.autofire.process
import io.reactivex.rxkotlin.addTo
import app.action2.ActionType
import app.action2.SPAction
import usecase.DamperNoiseUseCase

class DamperNoiseEffects(
    damperNoiseUC: DamperNoiseUseCase
) : StateSource {
    val actions : io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
    val disposables : io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        actions.filter(DamperNoiseFilter)
            .map(DamperNoiseEnabledMapper)
            .concatMap(DamperNoiseToggleMapper(damperNoiseUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> = actions

    object DamperNoiseFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDamperNoise
    }

    object DamperNoiseEnabledMapper : io.reactivex.functions.Function<SPAction, Boolean> {
        /**
         * Only an intValue of exactly 1 gives true, so 0 and 2 both give false. A null value or
         * intValue throws and terminates the chain.
         */
        override fun apply(it: SPAction) = it.value!!.intValue!! == 1L
    }

    class DamperNoiseToggleMapper(private val useCase: DamperNoiseUseCase) : io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<*>> {
        override fun apply(it: Boolean): io.reactivex.ObservableSource<*> = useCase.changeDamperNoise(it).process().toObservable<Any>()
    }
}
