package app.converter

import app.rx.function.i_2
import ze.b_2
import ze.f_2

/**
 * The same held instance serves every throwable passed to apply.
 */
class ThrowableToErrorResult(private val completable: b_2) : i_2<Throwable, f_2> {

    override fun apply(value: Throwable): f_2 {

        return completable.e(b_2.v(value))

    }

}
