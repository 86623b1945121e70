package app.holder

import ze.b_2
import ze.q_2

fun b_2.runAfter(process: () -> Unit): b_2 = e(fromTask(process))

fun fromTask(task: () -> Unit): b_2 = b_2.l { emitter ->
    try {
        task()
        emitter.a()
    } catch (e: Throwable) {
        emitter.onError(e)
    }
    emitter.c(af.b_2.m())
}

fun <T> q_2<T>.flatMapTasks(process: (T) -> Unit): b_2 {
    return t {
        fromTask { process(it) }
    }
}
