package app.utility

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.ChangeStereophonicOptimizerUC
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2
import ze.o_2

/**
 * ToggleStereophonicOptimizer actions are the only input handled here.
 */
class StereophonicOptimizerController(
    changeStereophonicOptimizerUC: ChangeStereophonicOptimizerUC
) : StateSource {
    private val actionSubject = c_2.p1<SPAction>()
    override val currentState: o_2<SPAction>
        get() = actionSubject

    private val disposables = a_2()

    init {
        actionSubject.j0(IsToggleStereophonicOptimizerFilter)
            .z(ToggleStereophonicOptimizerMapper(changeStereophonicOptimizerUC))
            .N0()
            .a(disposables)
    }

    private object IsToggleStereophonicOptimizerFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean = isToggleStereophonicOptimizer(action)

        private fun isToggleStereophonicOptimizer(action: SPAction): Boolean =
            action.type == ActionType.ToggleStereophonicOptimizer
    }

    private class ToggleStereophonicOptimizerMapper(
        private val changeStereophonicOptimizerUC: ChangeStereophonicOptimizerUC
    ) : i_2<SPAction, n_2> {
        override fun apply(t: SPAction): n_2 = toggleStereophonicOptimizer(t)

        /**
         * The action payload is ignored and each action flips the current setting, so two
         * identical actions cancel out.
         */
        private fun toggleStereophonicOptimizer(action: SPAction): n_2 =
            changeStereophonicOptimizerUC
                .toggle()
                .process()
                .M()
    }
}
