package app.dialog2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.message.ConfirmMessageUc
import app.message.ItemResolver

class MessageActions(
    showMessageUC: ItemResolver,
    confirmMessageUC: ConfirmMessageUc

) : StateSource {
    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()
    override val currentState: ze.o_2<SPAction> get() = actionSubject
    private val disposables = af.a_2()
    init {

        // Show and confirm actions run as separate chains on the same source. Both require
        // value1.simpleMessage, and a missing one throws.
        qf.a_2.a(
            actionSubject.j0 { it.type == ActionType.ActionTypeShowMessage }
                .map { action -> action.value1!!.simpleMessage!!.toModel() }
                .z { showMessageUC.execute(it).process().M() }
                .subscribe(),
            disposables
        )

        // Confirming goes to its own use case, so one failing chain leaves the show chain
        // subscribed.
        qf.a_2.a(
            actionSubject.j0 { it.type == ActionType.ConfirmMessage }
                .map { action -> action.value1!!.simpleMessage!!.toModel() }
                .z { confirmMessageUC.execute(it).process().M() }
                .subscribe(),
            disposables
        )
    }


}
