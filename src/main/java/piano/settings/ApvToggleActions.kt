package piano.settings

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.perform
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import usecase.ApvUseCase
import xf.c_2
import ze.n_2
import ze.o_2

/**
 * Turns SetApv actions into on/off changes through the use case.
 */
class ApvToggleActions(apvUC: ApvUseCase) : StateSource {

    private val actionSubject = c_2.p1<SPAction>()
    private val disposables = a_2()

    init {
        actionSubject.j0(ToggleActionFilter)
            .x0(ToggleValueMapper)
            .z(ToggleUseCaseMapper(apvUC))
            .N0()
            .a(disposables)
    }

    override fun currentState(): o_2<SPAction> = actionSubject

    private object ToggleActionFilter : k_2<SPAction> {
        /**
         * Every action type other than SetApv is dropped here.
         */
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetApv
        }
    }

    // A payload of 1 means the toggle is switched on
    private object ToggleValueMapper : i_2<SPAction, Boolean> {
        /**
         * Any other payload, including 0 or 2, maps to false. A missing value or longValue throws.
         */
        override fun apply(it: SPAction): Boolean {
            return it.value!!.longValue!! == 1L
        }
    }

    private class ToggleUseCaseMapper(private val apvUC: ApvUseCase) : i_2<Boolean, n_2<*>> {
        override fun apply(z: Boolean): n_2<*> {
            return apvUC.change(z).perform().M()
        }
    }

}
