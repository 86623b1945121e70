package app.dialog2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.error.ErrorMapper
import app.mapping.fromOrdinal
import com.dalratix.sp_front.core.error.CoreError

class ConfirmErrorActions(
    confirmErrorUC: ErrorMapper
) : StateSource {
    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()
    override val currentState: ze.o_2<SPAction> get() = actionSubject
    private val disposables = af.a_2()
    init {
        // Each ConfirmError action must carry value1 with an intValue, and a missing one throws.
        // The int is read as a CoreError ordinal.
        qf.a_2.a(
            actionSubject.j0 { it.type == ActionType.ConfirmError }
                .map { action -> CoreError.fromOrdinal(action.value1!!.intValue!!) }
                .z { confirmErrorUC.map(it).process().M() }
                .subscribe(),
            disposables
        )
    }


}
