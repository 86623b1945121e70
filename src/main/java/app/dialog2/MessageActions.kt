/*
 * Splits actions from one subject into two separate pipelines. Show-message actions go to the
 * resolver, and confirm-message actions go to the confirm use case. In each, the message state is
 * first converted to a model.
 */
package app.dialog2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.message.ConfirmMessageUc
import app.message.ItemResolver
import io.reactivex.rxkotlin.addTo

class MessageActions(
    showMessageUC: ItemResolver,
    confirmMessageUC: ConfirmMessageUc

) : StateSource {
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    init {

        actionSubject.filter { it.type == ActionType.ActionTypeShowMessage }
                .map { action -> action.value1!!.simpleMessage!!.toModel() }
                .concatMap { showMessageUC.resolve(it).process().toObservable<Any>() }
                .subscribe().addTo(disposables)

        // This filter sees the same actions as the first one, so the two pipelines run
        // independently.
        actionSubject.filter { it.type == ActionType.ConfirmMessage }
                .map { action -> action.value1!!.simpleMessage!!.toModel() }
                .concatMap { confirmMessageUC.execute(it).process().toObservable<Any>() }
                .subscribe().addTo(disposables)
    }


}
