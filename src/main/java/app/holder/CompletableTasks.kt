package app.holder

import io.reactivex.Completable
import io.reactivex.Single

fun Completable.runAfter(process: () -> Unit): Completable = andThen(fromTask(process))

fun fromTask(task: () -> Unit): Completable = Completable.create { emitter ->
    try {
        task()
        emitter.onComplete()
    } catch (e: Throwable) {
        emitter.onError(e)
    }
    emitter.setDisposable(io.reactivex.disposables.Disposables.disposed())
}

fun <T> Single<T>.flatMapTasks(process: (T) -> Unit): Completable {
    return flatMapCompletable {
        fromTask { process(it) }
    }
}
