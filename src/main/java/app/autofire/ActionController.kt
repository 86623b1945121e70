package app.autofire

import app.action2.SPAction
import ze.o_2

/**
 * Every action pushed into currentState is passed on to each sub-controller in list order.
 */
class ActionController(
    subControllers: List<StateSource>
) : StateSource {

    private val actionSubject = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    override val currentState: o_2<SPAction>
        get() = actionSubject

    // 受け取ったアクションをすべてのサブコントローラへ転送する
    private class ActionForwarder(
        private val subControllers: List<StateSource>
    ) : cf.d_2<SPAction> {

        override fun accept(action: SPAction) {
            dispatch(action)
        }

        private fun dispatch(action: SPAction) {
            subControllers.forEach { controller ->
                controller.currentState.g(action)
            }
        }
    }

    /**
     * The forwarding subscription is made once, at construction, and kept in disposables.
     */
    init {
        val forwardDisposable = actionSubject
            .e0(ActionForwarder(subControllers))
            .N0()

        qf.a_2.a(forwardDisposable, disposables)
    }
}
