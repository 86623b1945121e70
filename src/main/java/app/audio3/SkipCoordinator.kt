/*
 * Runs submitted Completables one at a time through a single queue that lives as long as the
 * object. A skippable process is cut short as soon as another process is queued after it. A
 * non-skippable process always runs to its end. Errors never stop the queue.
 */
package app.audio3

import app.holder.CompletableTasks
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable

class SkipCoordinator : FlagSetter {
    enum class SkipType {
        Skippable, NonSkippable
    }

    private val skipSubject = PublishSubject.create<Pair<SkipType, Completable>>()

    init {
        val unitSubject = PublishSubject.create<Unit>()
        // Every queued process signals unitSubject; a running skippable process ends on that signal.
        skipSubject.doOnNext { unitSubject.onNext(Unit) }.concatMapCompletable { pair ->
            when (pair.first) {
                SkipType.Skippable -> pair.second.toObservable<Unit>().takeUntil(unitSubject).ignoreElements().onErrorComplete()
                SkipType.NonSkippable -> pair.second.onErrorComplete()
            }
        }.subscribe()
    }

    /**
     * When skip is true, the caller's Completable ends when process ends and receives its error.
     * When skip is false, it completes once process is queued.
     */
    override fun applyFlag(process: Completable, skip: Boolean): Completable {
        val skippedTask = CompletableTasks.fromTask {
            skipSubject.onNext(SkipType.Skippable to process)
        }
        val nonSkippedTask = Completable.create { observer ->
            val result = process.doOnError { observer.onError(it) }.doOnComplete {
                val observer1 = observer
                observer1.onComplete()
            }
            skipSubject.onNext(SkipType.NonSkippable to result)
        }

        return if (skip) nonSkippedTask else skippedTask
    }
}
