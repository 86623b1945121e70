package app.holder

import app.rx.function.i_2
import ze.k_2
import ze.n_2

internal object OptionalUnwrapper : i_2<ChordInfo, n_2<out Any>> {

    override fun apply(element: ChordInfo): n_2<out Any> {
        // A null a() selects g0 instead of wrapping a value.
        return element.a()?.let { k_2.w0(it) } ?: k_2.g0<Any>()
    }
}
