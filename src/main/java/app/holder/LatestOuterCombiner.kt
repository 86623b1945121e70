/*
 * Maps each outer value to an inner stream, but holds a new value back while an inner stream is
 * running. Outer values and held-back values flow through one merged stream into flatMap, and
 * state shared under one lock decides whether a value starts an inner stream or is held.
 */
package app.holder

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

// While an inner observable runs, outer values are held back and only the latest one is subscribed to afterwards.
fun <T, R> Observable<T>.combineLatestInner(
    selector: (T) -> Observable<R>
): Observable<R> {
    // Only the newest held-back value is kept, because each later one overwrites it, and it is
    // cleared when it is fed back.
    var latestOuterValue: T? = null
    val latestValueSubject = PublishSubject.create<T>()
    var innerExecuting = false
    var outerCompleted = false

    val lock = ReentrantLock()

    return Observable
        .merge(
            listOf(doOnComplete {
                lock.withLock {
                    outerCompleted = true

                    // If nothing is held, the subject ends now. Otherwise the inner stream ends it
                    // after feeding back the held value.
                    if (latestOuterValue == null) {
                        latestValueSubject.onComplete()
                    }
                }
            }, latestValueSubject)
        )
        .flatMap { value: T ->
            lock.withLock {
                // For example, if outer emits 1, 2 and 3 while the inner stream for 1 runs, 2 is
                // held and then replaced by 3, so only 3 starts an inner stream.
                if (innerExecuting) {
                    latestOuterValue = value
                    Observable.empty<R>()
                } else {
                    selector(value)
                        .doOnComplete {
                            lock.withLock {
                                innerExecuting = false
                                latestOuterValue?.let {
                                    latestOuterValue = null
                                    latestValueSubject.onNext(it)
                                }

                                if (outerCompleted) {
                                    latestValueSubject.onComplete()
                                }
                            }
                        }
                        .doOnSubscribe { lock.withLock { innerExecuting = true } }
                }
            }
        }
}
