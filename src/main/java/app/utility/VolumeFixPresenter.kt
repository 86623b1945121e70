package app.utility

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.lookupValue
import app.settings7.VariableFixMode
import app.usecase2.AttachControl
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2
import ze.o_2

class VolumeFixPresenter(
    changeAUXOutVolumeFixUC: AttachControl,
) : StateSource<SPAction> {

    /**
     * currentState returns this same subject, and the pipeline in init reads from it.
     */
    private val actionSubject = c_2.p1<SPAction>()

    override fun currentState(): o_2<SPAction> =
        actionSubject

    private val disposables = a_2()

    init {
        // Only SetAuxOutVolume actions pass the filter and reach the use case. The subscription is
        // added to disposables.
        actionSubject
            .j0(ActionFilter)
            .z(VolumeFixMapper(changeAUXOutVolumeFixUC))
            .N0()
            .a(disposables)
    }

    private object ActionFilter : k_2<SPAction> {
        override fun test(t: SPAction): Boolean = isTargetAction(t)

        private fun isTargetAction(it: SPAction): Boolean =
            it.type == ActionType.SetAuxOutVolume
    }

    private class VolumeFixMapper(
        private val changeAUXOutVolumeFixUC: AttachControl,
    ) : i_2<SPAction, n_2> {

        override fun apply(t: SPAction): n_2 =
            mapToVolumeCommand(t)

        /**
         * value10 and its intValue must be non-null for this action type, or !! throws
         * NullPointerException.
         */
        private fun mapToVolumeCommand(action: SPAction) =
            changeAUXOutVolumeFixUC.attach(
                VariableFixMode.lookupValue(action.value10!!.intValue!!))
                .process()
                .M()
    }
}
