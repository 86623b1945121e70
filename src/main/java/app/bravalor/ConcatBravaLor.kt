/*
 * Runs Observables strictly one after another on IO threads. Each call to applyBravaLor returns a
 * deferred Observable. On subscription it wraps the source so that values and errors reach that
 * subscriber's emitter and doFinally completes it, then queues the wrapped source on a subject
 * that init flattens with concatAll. A queued sequence starts only after every earlier one has
 * terminated.
 */
package app.bravalor

import app.holder.stripErrorNotifications
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.concatAll
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ConcatBravaLor : ObservableBravaLor {

    private val stopSubject = PublishSubject.create<Unit>()
    private val concatSubject = PublishSubject.create<Observable<Any>>()
    private val disposables = CompositeDisposable()
    private val lock = ReentrantLock()

    /**
     * Subscribed once at construction, so queuing never waits for a caller; the queue ends when
     * stopSubject emits.
     */
    init {
        // Runs the queued sequences one after another
        concatSubject
            .concatAll()
            .takeUntil(stopSubject)
            .subscribe()
            .addTo(disposables)
    }

    override fun <T : Any> applyBravaLor(sequence: Observable<T>): Observable<T> {
        return Observable.create<T> {
            subscribeSequence(sequence, it)
        }
    }

    private fun <T : Any> subscribeSequence(sequence: Observable<T>, observer: ObservableEmitter<T>) {
        // The lock stops concurrent subscribers from calling onNext on the subject at once, and Rx
        // requires those calls to be serialized.
        this.lock.withLock locker@{
            concatSubject.onNext(
                sequence
                    .map(IdentityMapper)
                    .doOnNext(ValueForwarder(observer))
                    .doOnError(ErrorForwarder(observer))
                    .doFinally { completeObserver(observer) }
                    .stripErrorNotifications()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            )
        }

        observer.setDisposable(Disposables.empty())
    }

    private fun completeObserver(observer: ObservableEmitter<*>) {
        observer.onComplete()
    }
}
