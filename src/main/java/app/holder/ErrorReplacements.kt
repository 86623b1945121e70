package app.holder

import app.rx.function.i_2
import ze.b_2
import ze.f_2
import ze.q_2
import ze.u_2

/**
 * The original error is ignored; the given exception always replaces it.
 */
infix fun b_2.replaceError(error: Exception) =
    z(i_2<Throwable, f_2> { b_2.v(error) })

infix fun <T> q_2<T>.replaceErrorSingle(error: Exception) =
    A(i_2<Throwable, u_2<out T>> { q_2.r<T>(error) })
