/*
 * Wraps plain blocks as Completables that run the block when subscribed, completing after it
 * returns or failing with whatever it throws. The object offers the same calls with the
 * Completable passed as an argument; its three task methods all build the same Completable.
 */
package app.holder

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposables

/**
 * The process runs only after this Completable completes; if this one fails, the process is
 * skipped.
 */
fun Completable.runAfter(process: () -> Unit): Completable = andThen(fromTask(process))

fun fromTask(task: () -> Unit): Completable = Completable.create { emitter ->
    try {
        task()
        emitter.onComplete()
    } catch (e: Throwable) {
        emitter.onError(e)
    }
    emitter.setDisposable(Disposables.disposed())
}

fun <T> Single<T>.flatMapTasks(process: (T) -> Unit): Completable {
    return flatMapCompletable {
        fromTask { process(it) }
    }
}

object CompletableTasks {
    fun fromTask(task: () -> Unit): Completable = app.holder.fromTask(task)

    fun fromAction(task: () -> Unit): Completable = app.holder.fromTask(task)

    fun completableJustDo(task: () -> Unit): Completable = app.holder.fromTask(task)

    fun runAfter(completable: Completable, process: () -> Unit): Completable = completable.runAfter(process)
}
