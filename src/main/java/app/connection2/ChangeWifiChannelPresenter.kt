/*
 * Turns actions pushed into currentState() into runs of the channel use case. Each
 * ActionTypeSetWifiChannel action must carry an int value, which is mapped through
 * Channel.lookupValue. concatMap makes a later change wait until the previous process(...)
 * completes, so changes apply in arrival order.
 */
package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import app.mapping.lookupValue
import io.reactivex.rxkotlin.addTo
import app.settings7.Channel
import app.usecase.ChangeWifiChannelUC as ChangeWifiChannelUseCase
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class ChangeWifiChannelPresenter(changeWifiChannelUC: ChangeWifiChannelUseCase): StateSource {
    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    init {
        // run the use case for every channel change action
        actionSubject
            .filter { it.type == ActionType.ActionTypeSetWifiChannel }
            .map { it.value10!!.intValue!!.let { Channel.lookupValue(it) } }
            .concatMap { process(changeWifiChannelUC.execute(it)).toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Callers feed actions into this subject. Any other action type is dropped by the filter.
     */
    override fun currentState(): Observer<SPAction> = actionSubject
}
