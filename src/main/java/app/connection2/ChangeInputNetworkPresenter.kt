/*
 * Turns actions pushed into a PublishSubject into input-network use case calls. currentState
 * returns the subject itself, so whoever holds it can feed actions in. Two filtered chains
 * subscribed in init handle those actions: security picks run changeSecurity and OK runs
 * connectAfterPassword, each through SerialProcessor.process. Because both chains use concatMap,
 * each one-at-a-time in arrival order.
 */
package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.mapping.lookupSecurity
import app.settings7.WifiSecurity
import app.usecase.ChangeInputNetworkUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class ChangeInputNetworkPresenter(changeInputNetworkUC: ChangeInputNetworkUseCase) : StateSource {
    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        actionSubject
            .filter { it.type == ActionType.SecurityInputNetwork }
            .map {
                // value10.intValue is mapped to a WifiSecurity by lookupSecurity. A null value10
                // or intValue throws here and ends this chain, since it subscribes with no error
                // handler.
                val security = it.value10!!.intValue!!.let(WifiSecurity.Companion::lookupSecurity)
                security
            }
            .concatMap { requestSecurity ->
                SerialProcessor.process(changeInputNetworkUC.changeSecurity(requestSecurity)).toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.OkInputNetwork }
            .concatMap { SerialProcessor.process(changeInputNetworkUC.connectAfterPassword()).toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState() = actionSubject
}
