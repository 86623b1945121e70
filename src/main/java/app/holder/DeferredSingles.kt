package app.holder

import io.reactivex.Single
import ze.q_2

fun <T> deferSingle(task: () -> T): q_2<T> {
    // task() runs when the lambda passed to g is invoked, not when deferSingle is called.
    return q_2.g { q_2.x<T>(task()) }
}

object DeferredSingles {
    fun <T> deferSingle(task: () -> T): Single<T> = app.holder.deferSingle(task)
}
