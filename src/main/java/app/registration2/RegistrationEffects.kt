/*
 * Receives SPActions through its subject and runs the matching SessionController operation.
 * SetRegistrationSelectApp attaches the AppType decoded from the payload, and
 * SetRegistrationRecall opens the decoded PartKind.
 */
package app.registration2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.registration.SessionController
import app.session3.AppType
import app.state.PartKind
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/** ユーザデータエフェクト */
internal class RegistrationEffects(saveRegistrationUC: SessionController) :
    StateSource {
    /**
     * A PublishSubject delivers each action only to the subscriptions present at that moment. The
     * two subscriptions from init are already in place when currentState is first called.
     */
    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create<SPAction>()

    override fun currentState(): Observer<SPAction>
        = actionSubject

    /**
     * Holds both subscriptions. Disposing it stops the handling of both action types.
     */
    val disposables = CompositeDisposable()

    init {
        // concatMap runs one operation at a time, in the order the actions arrive. value10 is read
        // as an ordinal. A null payload, a null value or an unknown ordinal throws, and this ends
        // the chain.
        actionSubject
            .filter { it.type == ActionType.SetRegistrationSelectApp }
            .concatMap {
                val appType = AppType.fromOrdinal(it.payload!!.value10!!)!!
                process(saveRegistrationUC.attach(appType)).toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SetRegistrationRecall }
            .concatMap {
                val partKind = PartKind.fromOrdinal(it.payload!!.value10!!)!!
                process(saveRegistrationUC.open(partKind)).toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
