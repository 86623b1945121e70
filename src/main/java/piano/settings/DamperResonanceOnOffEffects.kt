/*
 * Turns each SetDamperResonanceOnOff action sent to the observer from currentState into a call
 * that switches damper resonance on or off. The pipeline is subscribed in init, before the subject
 * is handed out, so every action sent to it reaches the filter.
 */
package piano.settings

import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import io.reactivex.rxkotlin.addTo
import usecase.ChangeDamperResonanceOnOffUseCase
import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class DamperResonanceOnOffEffects(
    changeDamperResonanceOnOffUC: ChangeDamperResonanceOnOffUseCase
): StateSource {

    /**
     * A PublishSubject passes on only actions sent after subscription, so the init pipeline must
     * subscribe before anything is pushed here.
     */
    private val actionSubject = PublishSubject.create<SPAction>()

    private val disposables = CompositeDisposable()

    init {
        // Only an intValue of exactly 1 means on: 1L gives true, while 0L or 2L give false. A
        // missing value10 or intValue throws inside map and ends this subscription. concatMap runs
        // each change only after the previous one finishes, in arrival order.
        actionSubject
            .filter { e -> e.type == ActionType.SetDamperResonanceOnOff }
            // A value of 1 means on
            .map { e -> e.value10!!.intValue!! == 1L }
            .concatMap { isOn ->
                process(changeDamperResonanceOnOffUC.change(isOn))
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction>
        = actionSubject
}
