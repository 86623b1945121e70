/*
 * Listens on the observer returned by currentState and resets the each-key settings whenever a
 * ResetEachKeySetting action arrives. The pipeline is subscribed in init, so it is ready before
 * any caller can push actions.
 */
package piano.settings

import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import io.reactivex.rxkotlin.addTo
import usecase.ChangeEachKeySettingUC
import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class EachKeySettingEffects(
    changeEachKeySettingUC: ChangeEachKeySettingUC
): StateSource {

    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // The action's payload is never read. concatMap queues repeated resets so that each one
        // starts only after the previous one completes.
        actionSubject
            .filter { e -> e.type == ActionType.ResetEachKeySetting }
            .concatMap {
                process(changeEachKeySettingUC.reset())
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction>
        = actionSubject
}
