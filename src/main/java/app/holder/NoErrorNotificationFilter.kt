package app.holder

import app.rx.function.k_2
import ze.j_2

internal object NoErrorNotificationFilter : k_2<j_2<*>> {

    /**
     * Only notifications whose d() is null pass through.
     */
    override fun test(it: j_2<*>) = it.d() == null
}
